/*
 * Runs a general contact form (name, email, optional phone, city, message), plus shortcuts to a
 * social page and an email composer. onCreate prefills from preferences and starts a banner ad.
 * Send validates, checks the network and posts the form with device and app details through
 * Retrofit. Email is mandatory here, the state id comes straight from preferences, and the
 * server's "content" string is shown on both success and failure. On success city is stored as
 * well, and only the message is cleared.
 */
package com.symetra.rtoexam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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

import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.RtoPreferences;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;
import app.api.ApiBaseUrl;
import app.api.DrivingSchoolApi;
import ui.binding.ContactUsBinding;
import app.db.RtoDatabaseHelper;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ContactUsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Supplies the state name for the email body and the remove-ads check for loadAd.
     */
    RtoDatabaseHelper appSettings;
    RtoPreferences userPrefs;
    NetworkChecker networkHelper;
    ContactUsBinding binding;
    private AnalyticsLogger eventLogger;
    AdView adView;
    private com.google.android.gms.ads.AdView mAdMobBanner;

    /**
     * Both buttons and both icons go to onClick, which dispatches by view id.
     */
    private void setupListeners() {
        binding.toolbar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.resetButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.facebookIcon.setOnClickListener(this);
        binding.mailIcon.setOnClickListener(this);
    }

    /**
     * All four checks run so every error shows at once; phone is never checked. A blank email gets
     * the required error, and only a non-blank one is format-checked, so email must be both
     * present and valid.
     */
    private boolean validateForm() {
        boolean valid = true;

        if (binding.nameEdit.getText().toString().trim().equals("")) {
            binding.nameEdit.setError(getString(R.string.name_is_required));
            valid = false;
        }

        if (binding.emailEdit.getText().toString().trim().equals("")) {
            binding.emailEdit.setError(getString(R.string.email_is_required));
            valid = false;
        } else if (!AppUtils.isValidEmail(binding.emailEdit.getText().toString().trim())) {
            binding.emailEdit.setError(getString(R.string.invalid_email));
            valid = false;
        }

        if (binding.cityEdit.getText().toString().trim().equals("")) {
            binding.cityEdit.setError(getString(R.string.city_is_required));
            valid = false;
        }

        if (binding.messageEdit.getText().toString().trim().equals("")) {
            binding.messageEdit.setError(getString(R.string.message_is_required));
            valid = false;
        }

        return valid;
    }

    /**
     * Empties all five fields, phone included, although validation ignores phone.
     */
    private void clearForm() {
        binding.nameEdit.setText("");
        binding.emailEdit.setText("");
        binding.phoneEdit.setText("");
        binding.cityEdit.setText("");
        binding.messageEdit.setText("");
    }

    private void clearErrors() {
        binding.nameEdit.setError(null);
        binding.emailEdit.setError(null);
        binding.messageEdit.setError(null);
    }

    /**
     * Shows a progress dialog that cannot be cancelled by touch or back, builds the request map
     * and posts it asynchronously. Every callback path dismisses the dialog.
     */
    private void submitContact() {
        ProgressDialog progressDialog = new ProgressDialog(ContactUsActivity.this);
        progressDialog.setMessage(getText(R.string.please_wait_));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        final Map<String, String> postData = new HashMap<>();


        postData.put("apikey", "YOUR_API_KEY");
        postData.put("name", binding.nameEdit.getText().toString().trim());
        postData.put("email", binding.emailEdit.getText().toString().trim());
        postData.put("mobile", binding.phoneEdit.getText().toString().trim());
        postData.put("city", binding.cityEdit.getText().toString().trim());
        postData.put("message", binding.messageEdit.getText().toString().trim());
        postData.put("deviceId", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        postData.put("deviceType", "Android");
        postData.put("gcmToken", userPrefs.getGcmToken());
        postData.put("version", AppUtils.getVersionName(ContactUsActivity.this));
        postData.put("internalVersion", AppUtils.getVersionCode(ContactUsActivity.this) + "");
        postData.put("appid", "1");

        // The state id is read from preferences at send time, because this screen has no state
        // picker.
        postData.put("stateId", userPrefs.getStateId()+"");
        postData.put("languageId", userPrefs.getLanguageId() + "");
        postData.put("deviceInfo", "Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT + ", " + "OS: " + Build.VERSION.SDK_INT);

        // A new Retrofit client is built for each submission, and the Gson converter returns the
        // body as a raw JsonElement.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiBaseUrl.of("https://www.quizapp.example/new_api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        DrivingSchoolApi api = retrofit.create(DrivingSchoolApi.class);
        Call<JsonElement> call = api.sendContact(postData);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(@NonNull Call<JsonElement> call, @NonNull Response<JsonElement> response) {

                // Dismissed before the body is read, so the dialog closes in every branch.
                if (progressDialog.isShowing())
                    progressDialog.dismiss();

                // Retrofit gives a null body for a non-success HTTP code, and that path shows the
                // generic error.
                if (response.body() != null) {
                    // Success means "res", read as a string, equals "true" ignoring case.
                    if (response.body().getAsJsonObject().get("res").getAsString().equalsIgnoreCase("true")) {

                        // Saved so onCreate prefills them next time. Only the message is cleared
                        // afterwards, so name, email, phone and city stay for another message.
                        userPrefs.setName(binding.nameEdit.getText().toString().trim());
                        userPrefs.setEmail(binding.emailEdit.getText().toString().trim());
                        userPrefs.setPhoneNo(binding.phoneEdit.getText().toString().trim());
                        userPrefs.setCity(binding.cityEdit.getText().toString().trim());

                        binding.messageEdit.setText("");

                        eventLogger.logEvent("Contact Us", "Contact Form", "Send");

                        // Shows the server's "content" string, not a local text, here and in the
                        // failure branch.
                        AppUtils.showSuccessSnackbar(ContactUsActivity.this, binding.contentLayout, response.body().getAsJsonObject().get("content").getAsString(), 3);

                    } else {
                        AppUtils.showLongSnackbar(ContactUsActivity.this, binding.contentLayout, response.body().getAsJsonObject().get("content").getAsString(), 3);
                        Logger.logInfo("Response false");
                    }
                } else {
                    AppUtils.showLongSnackbar(ContactUsActivity.this, binding.contentLayout, getString(R.string.error_occurred), 3);
                    Logger.logInfo("Error: response null");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JsonElement> call, @NonNull Throwable t) {

                // A failure while dismissing the dialog or showing the snackbar is only printed,
                // and the error is logged afterwards in all cases.
                try {

                    if (progressDialog.isShowing())
                        progressDialog.dismiss();

                    AppUtils.showLongSnackbar(ContactUsActivity.this, binding.contentLayout, getString(R.string.error_occurred), 3);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                Logger.logInfo("Error: " + t.getMessage());
            }
        });
    }

    /**
     * Font style 3 from AppUtils goes on the title, input layouts, fields, the "or" label and the
     * buttons, and the buttons are also set bold.
     */
    private void applyTypeface() {
        binding.toolbar.tvTitle.setTypeface(AppUtils.getFontTypeface(this, 3));

        binding.tilName.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilPhone.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilEmail.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilCity.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tilMessage.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.nameEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.emailEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.phoneEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.cityEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.messageEdit.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.resetButton.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        binding.sendButton.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        binding.orText.setTypeface(AppUtils.getFontTypeface(this, 3));
    }

    /**
     * Shows an AdMob banner only when remove-ads is not allowed, the network is up and the contact
     * banner flag equals 1; otherwise both banner containers are hidden. Retries re-enter here, so
     * the conditions are checked again each time.
     */
    private void loadAd(final int attempt) {
        if (!appSettings.isAllowed("rto_exam.iap.remove_ads") && networkHelper.isNetworkAvailable() && userPrefs.getBannerAdContact() == 1) {
            binding.bannerAdMobLayout.setVisibility(View.VISIBLE);
            if (mAdMobBanner != null) {
                mAdMobBanner.destroy();
            }
            com.google.android.gms.ads.AdView mAdMobAdView = new com.google.android.gms.ads.AdView(this);
            mAdMobBanner = mAdMobAdView;
            mAdMobAdView.setAdUnitId(userPrefs.getBannerAdsId());
            mAdMobAdView.setAdListener(new AdListener() {

                // Each retry builds a new AdView and adds it through AdViewHelper. With a limit of
                // 3, attempts 1 and 2 retry and attempt 3 stops.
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReset:

                // Errors are cleared before the fields are emptied, and focus returns to name, the
                // first field.
                clearErrors();
                clearForm();
                binding.nameEdit.requestFocus();
                break;

            case R.id.btnSend:

                AppUtils.hideKeyboard(this, v);
                // submitContact returns at once because the call is queued asynchronously, so
                // clearErrors runs right after queueing, before any reply.
                if (validateForm()) {
                    if (networkHelper.isNetworkAvailable()) {
                        AppUtils.hideKeyboard(this, v);
                        submitContact();
                        clearErrors();
                    } else {
                        AppUtils.showLongSnackbar(this, binding.contentLayout, getString(R.string.network_error_message), 3);
                    }
                }
                break;

            case R.id.ivFacebook:
                // The event is logged before the network check, so taps made offline are counted
                // too. If no app can open the page, startActivity throws and the generic error is
                // shown.
                try {
                    eventLogger.logEvent("Contact Us", "Facebook", "Send");
                    if (networkHelper.isNetworkAvailable()) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/quizapp"));
                        startActivity(i);
                    } else {
                        AppUtils.showLongSnackbar(this, binding.contentLayout, getString(R.string.network_error_message), 3);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.showLongSnackbar(this, binding.contentLayout, getString(R.string.error_occurred), 3);
                }
                break;
            case R.id.ivMail:

                // ACTION_SENDTO with a mailto: URI plus a resolveActivity check shows the generic
                // error when no app can take it. The body template is filled with the current
                // state name and the language name.
                try {
                    eventLogger.logEvent("Contact Us", "Email", "Send");
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:")); // only email apps should handle this
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@quizapp.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.contact_email_subject));
                    intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.contact_email_default_text, appSettings.getStateNameForLanguage(userPrefs.getLanguageId()), AppUtils.getLanguageName(userPrefs.getLanguageId())));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        AppUtils.showLongSnackbar(this, binding.contentLayout, getString(R.string.error_occurred), 3);
                    }
                } catch (Exception e) {
                    AppUtils.showLongSnackbar(this, binding.contentLayout, getString(R.string.error_occurred), 3);
                }
                break;
        }
    }

    /**
     * The binding must be inflated before applyTypeface and setupListeners read its views.
     * Preferences are created before the prefill reads them, and the ad load starts at attempt 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContactUsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CrashReporter.Companion.setScreen("Contact Us Activity");
        appSettings = new RtoDatabaseHelper(this);
        userPrefs = new RtoPreferences(this);
        networkHelper = new NetworkChecker(this);
        eventLogger = new AnalyticsLogger(this);

        applyTypeface();
        setupListeners();
        AppUtils.setBackNavigationIcon(this,binding.toolbar.toolbar);

        binding.toolbar.tvTitle.setText(getString(R.string.contact_us_title));

        binding.nameEdit.setText(userPrefs.getName());
        binding.emailEdit.setText(userPrefs.getEmail());
        binding.phoneEdit.setText(userPrefs.getPhoneNo());
        binding.cityEdit.setText(userPrefs.getCity());
        binding.nameEdit.requestFocus();
        loadAd(1);
    }

    @Override
    protected void onDestroy() {

        if (adView != null) {
            adView.destroy();
        }
        if (mAdMobBanner != null) {
            mAdMobBanner.destroy();
        }
        super.onDestroy();

    }


    /**
     * Screen logging repeats on every resume, not only on creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Contact Us Activity");
    }


}
