/*
 * Collects a driving-school enquiry form and posts it to a remote API. onCreate sets fonts and
 * listeners, then prefills the state, contact name, email and mobile from stored preferences.
 * Tapping the state field opens SelectionActivity with request code 401, and onActivityResult
 * writes the chosen id into stateId and the chosen name into the field. Send runs validateForm,
 * checks connectivity and then calls submitEnquiry, which builds a parameter map from the fields
 * and device data and enqueues it with Retrofit. On success the contact details are saved back to
 * preferences for the next visit, and a banner ad is loaded with a bounded number of retries.
 */
package com.symetra.rtoexam;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.JsonElement;
import com.symetra.rtoexam.model.SelectionModel;

import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.RtoPreferences;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;
import app.api.ApiBaseUrl;
import app.api.DrivingSchoolApi;
import app.databinding.SchoolEnquiryBinding;
import app.db.RtoDatabaseHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SchoolEnquiryActivity extends AppCompatActivity implements View.OnClickListener {

    SchoolEnquiryBinding binding;
    RtoDatabaseHelper db;
    RtoPreferences preferences;
    NetworkChecker networkChecker;
    private AnalyticsLogger eventTracker;

    AdView adView;

    /**
     * Value sent as "stateId". It is seeded from preferences in onCreate and overwritten only in
     * onActivityResult when SelectionActivity returns a state.
     */
    int stateId;

    /**
     * Routes the three tappable form views to this activity's onClick, which switches on the view
     * id; the toolbar back arrow behaves like the system back key.
     */
    private void setupListeners() {
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.edtState.setOnClickListener(this);
        binding.btnReset.setOnClickListener(this);
        binding.btnSend.setOnClickListener(this);
    }

    /**
     * Checks every field instead of stopping at the first failure, so all errors appear together.
     * State, city, school name, address, contact name and mobile must be non-blank after trimming.
     * Email is optional and is checked for format only when something was typed: a blank email
     * passes, while "abc" fails AppUtils.isValidEmail and gets an error.
     */
    private boolean validateForm() {
        boolean isValid = true;

        if (binding.edtState.getText().toString().trim().equals("")) {
            binding.edtState.setError(getString(R.string.state_is_required));
            isValid = false;
        }

        if (binding.edtCity.getText().toString().trim().equals("")) {
            binding.edtCity.setError(getString(R.string.city_is_required));
            isValid = false;
        }

        if (binding.edtSchoolName.getText().toString().trim().equals("")) {
            binding.edtSchoolName.setError(getString(R.string.driving_school_name_is_required));
            isValid = false;
        }

        if (binding.edtAddress.getText().toString().trim().equals("")) {
            binding.edtAddress.setError(getString(R.string.address_is_required));
            isValid = false;
        }

        if (binding.edtName.getText().toString().trim().equals("")) {
            binding.edtName.setError(getString(R.string.contact_person_is_required));
            isValid = false;
        }

        if (!binding.edtEmail.getText().toString().trim().equals("") && !AppUtils.isValidEmail(binding.edtEmail.getText().toString().trim())) {
            binding.edtEmail.setError(getString(R.string.invalid_email));
            isValid = false;
        }

        if (binding.edtMobile.getText().toString().trim().equals("")) {
            binding.edtMobile.setError(getString(R.string.mobile_is_required));
            isValid = false;
        }

        return isValid;
    }

    /**
     * Empties the typed fields and unticks the owner box but leaves the state text and stateId
     * untouched, so a reset keeps the chosen state.
     */
    private void clearForm() {
        binding.edtCity.setText("");
        binding.edtSchoolName.setText("");
        binding.edtAddress.setText("");
        binding.edtName.setText("");
        binding.edtEmail.setText("");
        binding.edtMobile.setText("");
        binding.edtMessage.setText("");
        binding.cbOwner.setChecked(false);
    }

    /**
     * Removes error markers so the next validation pass starts from a clean form; called before
     * validateForm and on reset.
     */
    private void clearErrors() {
        binding.edtState.setError(null);
        binding.edtCity.setError(null);
        binding.edtSchoolName.setError(null);
        binding.edtName.setError(null);
        binding.edtEmail.setError(null);
        binding.edtMobile.setError(null);
    }

    /**
     * Gives every label, input, checkbox and the toolbar title the same AppUtils typeface, and
     * gives the two buttons a bold variant of it.
     */
    private void applyTypefaces() {
        binding.toolbar.titleText.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilState.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilCity.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilSchoolName.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilAddress.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilName.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilEmail.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilMobile.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilMessage.setTypeface(AppUtils.getFontTypeface(this, 3));

        binding.edtState.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.edtCity.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.edtSchoolName.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.edtAddress.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.edtName.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.edtEmail.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.edtMobile.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.edtMessage.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.cbOwner.setTypeface(AppUtils.getFontTypeface(this, 3));

        binding.btnReset.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        binding.btnSend.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
    }

    /**
     * Shows a blocking progress dialog, builds the request map and posts it asynchronously. Only
     * the two callbacks can close the dialog, so each dismisses it first. Text values are trimmed,
     * the owner box becomes "1" or "0", and numbers are turned into strings by appending them to
     * "".
     */
    private void submitEnquiry() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getText(R.string.please_wait_));
        // Making the dialog non-cancellable stops the user from closing it and tapping Send again
        // while a request is in flight.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        Map<String, String> params = new HashMap<>();
        params.put("apikey", "YOUR_API_KEY");
        // ANDROID_ID from Settings.Secure identifies this device to the server.
        params.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        params.put("deviceType", "Android");
        params.put("gcmToken", preferences.getGcmToken());
        params.put("version", AppUtils.getVersionName(this));
        params.put("internalVersion", AppUtils.getVersionCode(this) + "");
        params.put("appid", "1");
        params.put("userId", preferences.getWebUserId());
        params.put("stateId", stateId + "");
        params.put("city", binding.edtCity.getText().toString().trim());
        params.put("schoolName", binding.edtSchoolName.getText().toString().trim());
        params.put("address", binding.edtAddress.getText().toString().trim());
        params.put("name", binding.edtName.getText().toString().trim());
        params.put("email", binding.edtEmail.getText().toString().trim());
        params.put("mobile", binding.edtMobile.getText().toString().trim());
        params.put("message", binding.edtMessage.getText().toString().trim());
        params.put("isOwner", binding.cbOwner.isChecked() ? "1" : "0");
        params.put("languageId", preferences.getLanguageId() + "");
        // One readable string, for example "Manufacturer: X, Model: Y, Product: Z, OS: 33", where
        // the last value is the SDK level.
        String deviceInfo = "Manufacturer: " + Build.MANUFACTURER +
                ", Model: " + Build.MODEL +
                ", Product: " + Build.PRODUCT +
                ", OS: " + Build.VERSION.SDK_INT;
        params.put("deviceInfo", deviceInfo);
        AppUtils.logMap(SchoolEnquiryActivity.class.getSimpleName(), params);

        // A Retrofit client with Gson conversion is built for each submission, and the reply is
        // taken as a generic JsonElement rather than a typed model. On Android, enqueue runs the
        // call in the background and delivers both callbacks on the main thread, so they can touch
        // views directly.
        new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://api.example/new_api/"))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(DrivingSchoolApi.class)
                .sendEnquiry(params)
                .enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        String logMsg;
                        // Retrofit fills body() only for successful HTTP statuses, so a null body
                        // covers both error statuses and empty replies; both end in the generic
                        // error snackbar.
                        if (response.body() != null) {
                            Logger.logInfo(SchoolEnquiryActivity.class.getSimpleName() + ": " + response.body().toString());
                            // Success means the "res" field, read as a string, equals "true"
                            // ignoring case, so "TRUE" also counts.
                            if (response.body().getAsJsonObject().get("res").getAsString().equalsIgnoreCase("true")) {
                                // Saves the contact details so onCreate prefills them next time.
                                // The name, email, mobile and state stay filled, while the
                                // school-specific fields are cleared for another enquiry.
                                preferences.setName(binding.edtName.getText().toString().trim());
                                preferences.setEmail(binding.edtEmail.getText().toString().trim());
                                preferences.setPhoneNo(binding.edtMobile.getText().toString().trim());
                                binding.edtCity.setText("");
                                binding.edtSchoolName.setText("");
                                binding.edtAddress.setText("");
                                binding.edtMessage.setText("");
                                binding.cbOwner.setChecked(false);
                                binding.edtCity.requestFocus();
                                binding.scrollView.fullScroll(ScrollView.FOCUS_UP);
                                eventTracker.logEvent("Enquiry Form", "School Enquiry", "Send");
                                AppUtils.showSuccessSnackbar(SchoolEnquiryActivity.this, binding.layoutRoot, getString(R.string.succ_school_enquiry), 3);
                                // Returning here skips the shared log line at the end, which is
                                // reached only on the two failure paths.
                                return;
                            } else {
                                String message;
                                // Uses the server's message only when the key exists, is not JSON
                                // null and is non-empty; otherwise the localized generic error is
                                // shown.
                                if (response.body().getAsJsonObject().has("message") && !response.body().getAsJsonObject().get("message").isJsonNull() && !response.body().getAsJsonObject().get("message").getAsString().isEmpty()) {
                                    message = response.body().getAsJsonObject().get("message").getAsString();
                                } else {
                                    message = getString(R.string.error_occurred);
                                }
                                AppUtils.showLongSnackbar(SchoolEnquiryActivity.this, binding.layoutRoot, message, 3);
                                logMsg = "Response false";
                            }
                        } else {
                            AppUtils.showLongSnackbar(SchoolEnquiryActivity.this, binding.layoutRoot, getString(R.string.error_occurred), 3);
                            logMsg = "Error: response null";
                        }
                        Logger.logInfo(logMsg);
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        // Any exception from dismissing the dialog or showing the snackbar is
                        // printed instead of propagating, so the failure message below is still
                        // logged.
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            AppUtils.showLongSnackbar(SchoolEnquiryActivity.this, binding.layoutRoot, getString(R.string.error_occurred), 3);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Logger.logInfo("Error: "+t.getMessage());
                    }
                });
    }

    /**
     * Shows a banner only when the remove-ads purchase is not owned, a network is available and
     * the banner preference equals 1; otherwise both banner containers are hidden. On a load
     * failure it calls itself with attempt + 1 while attempt is below the configured limit,
     * creating a new view each time. Starting at 1 with a limit of 3 gives attempts 1, 2 and 3,
     * and then stops because 3 < 3 is false.
     */
    private void loadAd(int attempt) {
        if (!db.isAllowed("rto_exam.iap.remove_ads") &&
                networkChecker.isNetworkAvailable() &&
                preferences.getBannerAdContact() == 1) {
            binding.layoutBannerAdMob.setVisibility(View.VISIBLE);
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdUnitId(preferences.getBannerAdsId());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    if (attempt < preferences.getAdCountBannerAmTryFailure()) {
                        loadAd(attempt + 1);
                    }
                }
            });
            AdViewHelper.attachBanner(this, binding.layoutBannerAdMob, adView);
            adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        } else {
            binding.layoutBannerAdMob.setVisibility(View.GONE);
            binding.layoutBannerFB.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 401 matches the request code used when the state field is tapped. If the user backs out
        // or the extra is missing, the previous stateId and text are kept.
        if (requestCode == 401 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("selectionModel")) {
                SelectionModel item = data.getParcelableExtra("selectionModel");
                stateId = item.getId();
                binding.edtState.setText(item.getName());
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.edtState:
                Intent intent = new Intent(SchoolEnquiryActivity.this, SelectionActivity.class);
                intent.putExtra("selectionType", 1);
                // selectionType 1 makes SelectionActivity list states; it returns the picked
                // SelectionModel under "selectionModel".
                startActivityForResult(intent, 401);
                break;

            case R.id.btnSend:
                AppUtils.hideKeyboard(this, view);
                clearErrors();

                if (validateForm()) {
                    // Validation runs before the network check, so field errors still show while
                    // offline.
                    if (networkChecker.isNetworkAvailable()) {
                        AppUtils.hideKeyboard(this, view);
                        clearErrors();
                        submitEnquiry();
                    } else {
                        AppUtils.showLongSnackbar(SchoolEnquiryActivity.this, binding.layoutRoot, getString(R.string.network_error_message), 3);
                    }
                }
                break;

            case R.id.btnReset:
                // Clears errors before the fields so no error marker stays on an emptied input;
                // focus goes back to city, the first field a user usually fills.
                clearErrors();
                clearForm();
                binding.edtCity.requestFocus();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SchoolEnquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        CrashReporter.Companion.setScreen("School Enquiry Activity");

        db = new RtoDatabaseHelper(this);
        preferences = new RtoPreferences(this);
        networkChecker = new NetworkChecker(this);
        eventTracker = new AnalyticsLogger(this);

        applyTypefaces();
        setupListeners();
        AppUtils.setBackNavigationIcon(this, binding.toolbar.toolbar);

        binding.toolbar.titleText.setText(getString(R.string.school_enquiry_title));

        // The state id comes from preferences and the state name from the database for the current
        // language. The contact fields come from an earlier successful send and may be empty.
        stateId = preferences.getStateId();
        binding.edtState.setText(db.getStateNameForLanguage(preferences.getLanguageId()));
        binding.edtName.setText(preferences.getName());
        binding.edtEmail.setText(preferences.getEmail());
        binding.edtMobile.setText(preferences.getPhoneNo());

        binding.edtCity.requestFocus();

        // Attempt numbering starts at 1, and this first try counts toward the retry limit.
        loadAd(1);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume as well as in onCreate, so returning from SelectionActivity
        // records the screen again.
        CrashReporter.Companion.setScreen("School Enquiry Activity");
    }


}
