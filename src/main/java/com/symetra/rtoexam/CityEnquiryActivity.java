/*
 * Collects a city enquiry (state, city, name, email or mobile, message), validates it, and posts
 * it with device and app details to a remote endpoint through Retrofit. onCreate builds the
 * helpers, prefills fields from stored preferences and starts a banner ad load. Tapping the state
 * field opens a picker with request code 401, and its result sets both the shown name and
 * selectedStateId. Send clears old errors, validates, checks the network, then submits. On success
 * the name, email and phone are stored for the next prefill, and city and message are cleared.
 */
package com.symetra.rtoexam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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
import ui.binding.CityEnquiryBinding;
import app.db.RtoDatabaseHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CityEnquiryActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * State id sent with the enquiry. onCreate sets it from the stored preference, and the picker
     * result replaces it, while the state field shows the matching name.
     */
    int selectedStateId;
    NetworkChecker networkHelper;
    /**
     * Used to look up the state name for the current language and to check whether the remove-ads
     * purchase key is allowed.
     */
    RtoDatabaseHelper appSettings;
    RtoPreferences userPrefs;
    CityEnquiryBinding binding;
    private AnalyticsLogger eventLogger;
    AdView adView;

    /**
     * The state field and both buttons go to onClick, which dispatches by view id; the toolbar
     * navigation icon acts as back.
     */
    private void setupListeners() {
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.stateEdit.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
    }


    /**
     * Runs every check without stopping at the first failure, so all field errors show at once;
     * any failure makes the result false. Blank means empty after trimming, so a field holding
     * only spaces counts as missing.
     */
    private boolean validateForm() {
        boolean valid = true;

        // Validate state
        if (binding.stateEdit.getText().toString().trim().equals("")) {
            binding.stateEdit.setError(getString(R.string.state_is_required));
            valid = false;
        }

        // Validate city
        if (binding.cityEdit.getText().toString().trim().equals("")) {
            binding.cityEdit.setError(getString(R.string.city_is_required));
            valid = false;
        }

        // Validate name
        if (binding.nameEdit.getText().toString().trim().equals("")) {
            binding.nameEdit.setError(getString(R.string.name_is_required));
            valid = false;
        }

        // Validate email or mobile
        if (binding.emailEdit.getText().toString().trim().equals("") && binding.mobileEdit.getText().toString().trim().equals("")) {
            binding.emailEdit.setError(getString(R.string.email_or_mobile_is_required));
            binding.mobileEdit.setError(getString(R.string.email_or_mobile_is_required));
            valid = false;
        } else if (!binding.emailEdit.getText().toString().trim().equals("") && !AppUtils.isValidEmail(binding.emailEdit.getText().toString().trim())) {
            binding.emailEdit.setError(getString(R.string.invalid_email));
            valid = false;
        }

        return valid;
    }

    /**
     * Shows a progress dialog, builds the request map and posts it asynchronously. The dialog
     * cannot be cancelled by touch or back, so it stays until one of the callbacks dismisses it.
     */
    private void submitEnquiry() {
        ProgressDialog progressDialog = new ProgressDialog(CityEnquiryActivity.this);
        progressDialog.setMessage(getText(R.string.please_wait_));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        final Map<String, String> postData = new HashMap<>();

        postData.put("apikey", "YOUR_API_KEY");
        // The device id comes from the system ANDROID_ID secure setting.
        postData.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        postData.put("deviceType", "Android");
        postData.put("gcmToken", userPrefs.getGcmToken());
        postData.put("version", AppUtils.getVersionName(CityEnquiryActivity.this));
        postData.put("internalVersion", AppUtils.getVersionCode(CityEnquiryActivity.this) + "");
        postData.put("appid", "1");
        postData.put("userId", userPrefs.getWebUserId());

        // Sends selectedStateId, not the text shown in the state field.
        postData.put("stateId", selectedStateId + "");
        postData.put("city", binding.cityEdit.getText().toString().trim());
        postData.put("name", binding.nameEdit.getText().toString().trim());
        postData.put("email", binding.emailEdit.getText().toString().trim());
        postData.put("mobile", binding.mobileEdit.getText().toString().trim());
        postData.put("message", binding.messageEdit.getText().toString().trim());
        postData.put("languageId", userPrefs.getLanguageId() + "");
        postData.put("deviceInfo", "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT + ", " + "OS: " + Build.VERSION.SDK_INT);

        // Logs the whole request map, contact details included, before sending.
        AppUtils.logMap(CityEnquiryActivity.class.getSimpleName(), postData);

        // A new Retrofit client is built for each submission. The Gson converter hands the body
        // back as a generic JsonElement, which the callback reads field by field.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://www.quizapp.example/new_api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DrivingSchoolApi api = retrofit.create(DrivingSchoolApi.class);
        Call<JsonElement> call = api.sendCityEnquiry(postData);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // Dismissed first, so the dialog closes whichever branch follows.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Retrofit gives a null body for a non-success HTTP code, and that path shows the
                // generic error.
                if (response.body() != null) {
                    Logger.logInfo(CityEnquiryActivity.class.getSimpleName() + ": " + response.body().toString());
                    // Success means the "res" field, read as a string, equals "true" ignoring
                    // case, so "TRUE" also passes; any other value takes the error branch.
                    if (response.body().getAsJsonObject().get("res").getAsString().equalsIgnoreCase("true")) {

                        // Stored so onCreate prefills them next time. Only city and message are
                        // cleared for another enquiry, so state, name, email and mobile stay in
                        // the form.
                        userPrefs.setName(binding.nameEdit.getText().toString().trim());
                        userPrefs.setEmail(binding.emailEdit.getText().toString().trim());
                        userPrefs.setPhoneNo(binding.mobileEdit.getText().toString().trim());

                        binding.cityEdit.setText("");
                        binding.messageEdit.setText("");
                        binding.cityEdit.requestFocus();

                        eventLogger.logEvent("Enquiry Form", "City Enquiry", "Send");

                        AppUtils.showSuccessSnackbar(CityEnquiryActivity.this, binding.contentLayout, getString(R.string.succ_city_enquiry), 3);
                    } else {
                        // Uses the server's "message" only when it is present, not JSON null and
                        // not empty; otherwise it falls back to the generic error string.
                        String errorMessage = response.body().getAsJsonObject().has("message") && !response.body().getAsJsonObject().get("message").isJsonNull() && !response.body().getAsJsonObject().get("message").getAsString().isEmpty() ?
                                response.body().getAsJsonObject().get("message").getAsString() : getString(R.string.error_occurred);

                        AppUtils.showLongSnackbar(CityEnquiryActivity.this, binding.contentLayout, errorMessage, 3);
                        Logger.logInfo("Response false");
                    }
                } else {
                    AppUtils.showLongSnackbar(CityEnquiryActivity.this, binding.contentLayout, getString(R.string.error_occurred), 3);
                    Logger.logInfo("Error: response null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

                // A failure while dismissing the dialog or showing the snackbar is only printed,
                // and the network error is logged either way.
                try {

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    AppUtils.showLongSnackbar(CityEnquiryActivity.this, binding.contentLayout, getString(R.string.error_occurred), 3);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Logger.logInfo("Error: " + t.getMessage());
            }
        });
    }

    /**
     * The state field and selectedStateId are kept, so a reset only empties the typed fields.
     */
    private void clearForm() {
        binding.cityEdit.setText("");
        binding.nameEdit.setText("");
        binding.emailEdit.setText("");
        binding.mobileEdit.setText("");
        binding.messageEdit.setText("");
    }

    /**
     * The message field is never validated, so its error is not touched.
     */
    private void clearErrors() {
        binding.stateEdit.setError(null);
        binding.cityEdit.setError(null);
        binding.nameEdit.setError(null);
        binding.emailEdit.setError(null);
        binding.mobileEdit.setError(null);
    }

    /**
     * Font style 3 from AppUtils goes on the title, input layouts, fields and buttons, and the
     * buttons are also set bold.
     */
    private void applyTypeface() {
        binding.toolbar.tvTitle.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilState.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilCity.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilName.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilEmail.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilMobile.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilMessage.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.stateEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.cityEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.nameEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.emailEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.mobileEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.messageEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.resetButton.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        binding.sendButton.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);

    }

    /**
     * Shows an AdMob banner only when the remove-ads item is not allowed, the network is up and
     * the contact banner flag equals 1; otherwise both banner containers are hidden. attempt
     * starts at 1, and every retry re-enters here, so all three conditions are checked again.
     */
    private void loadAd(final int attempt) {
        if (!appSettings.isAllowed("rto_exam.iap.remove_ads") && networkHelper.isNetworkAvailable() && userPrefs.getBannerAdContact() == 1) {

            binding.bannerAdMobLayout.setVisibility(View.VISIBLE);
            com.google.android.gms.ads.AdView mAdMobAdView = new com.google.android.gms.ads.AdView(this);
            mAdMobAdView.setAdUnitId(userPrefs.getBannerAdsId());
            mAdMobAdView.setAdListener(new AdListener() {

                // Each retry builds a new AdView and adds it through AdViewHelper. With a limit of
                // 3, attempts 1 and 2 retry and attempt 3 stops, giving three loads in all.
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    // Retry until the configured number of attempts is reached
                    if (attempt < userPrefs.getAdCountBannerAmTryFailure()) {
                        loadAd(attempt + 1);
                    }
                }
            });
            AdViewHelper.attachBanner(this, binding.bannerAdMobLayout, mAdMobAdView);
            mAdMobAdView.loadAd(new AdRequest.Builder().build());
        } else {

            binding.bannerAdMobLayout.setVisibility(View.GONE);
            binding.bannerFbLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 401 with RESULT_OK is handled. A null intent or a missing
        // "selectionModel" extra leaves the current state and id unchanged.
        if (requestCode == 401 && resultCode == RESULT_OK) {
            if (data != null) {
                if (data.hasExtra("selectionModel")) {
                    SelectionModel model = data.getParcelableExtra("selectionModel");
                    selectedStateId = model.getId();
                    binding.stateEdit.setText(model.getName());
                }
            }
        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:

                clearErrors();
                clearForm();
                binding.cityEdit.requestFocus();
                break;

            case R.id.btnSend:

                // Old errors are cleared before validation, so fields that are now correct lose
                // their markers.
                AppUtils.hideKeyboard(this, v);
                clearErrors();
                if (validateForm()) {
                    // The network is checked only after validation passes, so an offline user
                    // still sees field errors first.
                    if (networkHelper.isNetworkAvailable()) {
                        AppUtils.hideKeyboard(this, v);
                        clearErrors();
                        submitEnquiry();
                    } else {
                        AppUtils.showLongSnackbar(this, binding.contentLayout, getString(R.string.network_error_message), 3);
                    }
                }
                break;
            // Passes selection type 1 to the picker; the choice comes back through
            // onActivityResult under code 401.
            case R.id.edtState:
                Intent intent = new Intent(this, SelectionActivity.class);
                intent.putExtra("selectionType", 1);
                startActivityForResult(intent, 401);
                break;
        }
    }

    /**
     * The binding must be inflated before applyTypeface and setupListeners read its views. The
     * helpers are created before the prefill reads preferences and the database.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CityEnquiryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CrashReporter.Companion.setScreen("City Enquiry Activity");
        appSettings = new RtoDatabaseHelper(this);
        userPrefs = new RtoPreferences(this);
        networkHelper = new NetworkChecker(this);
        eventLogger = new AnalyticsLogger(this);
        applyTypeface();
        setupListeners();
        AppUtils.setBackNavigationIcon(this,binding.toolbar.toolbar);

        binding.toolbar.tvTitle.setText(getString(R.string.city_enquiry_title));
        // Prefills the state id and its name in the current language, so a user who never opens
        // the picker sends the stored state.
        selectedStateId = userPrefs.getStateId();
        binding.stateEdit.setText(appSettings.getStateNameForLanguage(userPrefs.getLanguageId()));
        binding.nameEdit.setText(userPrefs.getName());
        binding.emailEdit.setText(userPrefs.getEmail());
        binding.mobileEdit.setText(userPrefs.getPhoneNo());
        binding.cityEdit.requestFocus();

        // Ad loading starts at attempt 1.
        loadAd(1);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();


    }


    /**
     * Screen logging repeats on every resume, so returning from the state picker logs the screen
     * again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("City Enquiry Activity");
    }
}
