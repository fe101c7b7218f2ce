/*
 * Shows a contact form, checks and trims what the user typed, and passes it to ContactUsViewModel
 * for submission. The callback it passes reacts to the Loading, success and Failure states with a
 * progress dialog and snackbars. onCreate sets the binding before initialize runs, and every other
 * method depends on that order because the getters throw until their fields are set. initialize
 * also fills in the name, email, phone and city fields from the view model. The same click handler
 * opens an external web page or an email composer. A banner ad is requested after the banner
 * container's first layout, only when consent allows ads, and BannerAdListener retries failed
 * loads with a rising attempt number.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.symetra.rtoexam.R;

import databinding.ActivityContactUsBinding;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import state.NearbySearchState;

import utils.AdViewHelper;
import utils.AnalyticsHelper;
import utils.AnalyticsTracker;
import utils.AppUtils;
import utils.ConnectionDetector;
import utils.DebugLog;
import utils.GoogleMobileAdsConsentManager;

import viewmodel.ContactUsViewModel;

public final class ContactUsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in onCreate before initialize runs; reading it earlier through getBinding throws.
     */
    public ActivityContactUsBinding binding;
    /**
     * Created in initialize, and checked before sending, before opening the web page and before
     * each banner load.
     */
    public ConnectionDetector connectionDetector;
    public ContactUsViewModel contactUsViewModel;
    /**
     * Created in initialize. The success callback and the web and mail clicks throw an
     * uninitialized-property exception if it is still null.
     */
    private AnalyticsHelper fah;
    /**
     * Read only inside the global-layout callback, which runs after initialize has assigned it.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    /**
     * i is the attempt number handed to BannerAdListener: the first call passes 1, and each failed
     * load may call back here with i + 1. Both ad layouts are hidden when the ads-removal purchase
     * exists, when the device is offline, or when getAdsType() returns any value other than 1.
     */
    private void loadBannerAd(final int i) {
        // The purchase check runs first, so a buyer never gets a banner even while online.
        if (getContactUsViewModel().isProductPurchased("rto_exam.iap.remove_ads")) {
            getBinding().layoutBannerAdMob.setVisibility(View.GONE);
            getBinding().layoutAdContainer.setVisibility(View.GONE);
            return;
        }
        if (getConnectionDetector().isConnected() && getContactUsViewModel().getAdsType() == 1) {
            getBinding().layoutBannerAdMob.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdUnitId(getContactUsViewModel().getBannerAdUnitId());
            adView.setAdListener(new BannerAdListener(i, this));
            // Each attempt builds a new AdView with a new listener carrying its own attempt
            // number, and hands it to AdViewHelper with the banner layout.
            AdViewHelper.attachAdView(this, getBinding().layoutBannerAdMob, adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            getBinding().layoutBannerAdMob.setVisibility(View.GONE);
            getBinding().layoutAdContainer.setVisibility(View.GONE);
        }
    }

    // Lets BannerAdListener retry loading the banner with the next attempt number.
    public static final void retryBannerAd(ContactUsActivity activity, int attempt) {
        activity.loadBannerAd(attempt);
    }

    /**
     * The toolbar's navigation icon acts like the back button. The four buttons share onClick,
     * which tells them apart by view id.
     */
    private void setupListeners() {
        getBinding().toolbarInclude.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        getBinding().btnReset.setOnClickListener(this);
        getBinding().btnSend.setOnClickListener(this);
        getBinding().ivFacebook.setOnClickListener(this);
        getBinding().ivMail.setOnClickListener(this);
    }

    /**
     * Checks every required field instead of stopping at the first failure, so all errors appear
     * at once. For example, a blank name and the email "a@" both get marks and false is returned.
     * Each value is trimmed, so input made only of spaces counts as empty. Phone is never checked.
     */
    private boolean validateForm() {
        boolean valid = true;

        if (StringsKt.trim((CharSequence) getBinding().etName.getText().toString()).toString().length() == 0) {
            getBinding().etName.setError(ContextCompat.getString(this, R.string.name_is_required));
            valid = false;
        }

        // The format check runs only for a non-blank email, so a blank email gets the required
        // message and not the invalid one.
        if (StringsKt.trim((CharSequence) getBinding().etEmail.getText().toString()).toString().length() == 0) {
            getBinding().etEmail.setError(ContextCompat.getString(this, R.string.email_is_required));
            valid = false;
        } else if (!AppUtils.Companion.isValidEmail(StringsKt.trim((CharSequence) getBinding().etEmail.getText().toString()).toString())) {
            getBinding().etEmail.setError(ContextCompat.getString(this, R.string.invalid_email));
            valid = false;
        }

        if (StringsKt.trim((CharSequence) getBinding().etCity.getText().toString()).toString().length() == 0) {
            getBinding().etCity.setError(ContextCompat.getString(this, R.string.city_is_required));
            valid = false;
        }

        if (StringsKt.trim((CharSequence) getBinding().etMessage.getText().toString()).toString().length() == 0) {
            getBinding().etMessage.setError(ContextCompat.getString(this, R.string.message_is_required));
            valid = false;
        }

        return valid;
    }

    /**
     * Empties all five fields, phone included. The reset button calls it after clearErrors.
     */
    private void clearForm() {
        getBinding().etName.setText("");
        getBinding().etEmail.setText("");
        getBinding().etPhone.setText("");
        getBinding().etCity.setText("");
        getBinding().etMessage.setText("");
    }

    /**
     * Called after a send is handed off and on reset.
     */
    private void clearErrors() {
        getBinding().etName.setError(null);
        getBinding().etEmail.setError(null);
        getBinding().etMessage.setError(null);
    }

    /**
     * Reached from onClick only after validateForm passed and the device was online. The trimmed
     * values go to the view model with a callback that is invoked for each state. The callback
     * returns Unit because the view model takes a Kotlin function.
     */
    private void submitContactForm() {
        getContactUsViewModel().submitContact(
            StringsKt.trim((CharSequence) getBinding().etName.getText().toString()).toString(),
            StringsKt.trim((CharSequence) getBinding().etEmail.getText().toString()).toString(),
            StringsKt.trim((CharSequence) getBinding().etPhone.getText().toString()).toString(),
            StringsKt.trim((CharSequence) getBinding().etCity.getText().toString()).toString(),
            StringsKt.trim((CharSequence) getBinding().etMessage.getText().toString()).toString(),
            state -> {
                // Loading opens the progress dialog, and the success and Failure branches both
                // close it.
                if (Intrinsics.areEqual(state, NearbySearchState.Loading.INSTANCE)) {
                    showDialog();
                } else if (state instanceof NearbySearchState.NearbySearchSuccess) {
                    dismissDialog();
                    // Holds the response message and whether the submission succeeded.
                    Pair pair = (Pair) ((NearbySearchState.NearbySearchSuccess) state).getData();
                    // A true second element tracks the send and clears only the message, so name,
                    // email, phone and city stay ready for another message.
                    if ((Boolean) pair.getSecond()) {
                        AnalyticsHelper fah = ContactUsActivity.this.fah;
                        if (fah == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fah");
                            fah = null;
                        }
                        fah.trackEvent("Contact Us", "Contact Form", "Send");
                        ContactUsActivity.this.getBinding().etMessage.setText("");
                    } else {
                        DebugLog.log("Response false");
                    }
                    // The first element is shown in the success-style snackbar whether the flag
                    // was true or false.
                    AppUtils.Companion.showSuccessSnackbar(ContactUsActivity.this, ContactUsActivity.this.getBinding().rootView, (String) pair.getFirst(), 3);
                } else if (state instanceof NearbySearchState.Failure) {
                    ContactUsActivity.this.dismissDialog();
                    // A failure while showing the snackbar is caught, so the error below is still
                    // logged.
                    try {
                        AppUtils.Companion.showErrorSnackbar(ContactUsActivity.this, ContactUsActivity.this.getBinding().rootView, ContextCompat.getString(ContactUsActivity.this, R.string.error_occurred), 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DebugLog.log("Error: " + ((NearbySearchState.Failure) state).getError());
                }
                return Unit.INSTANCE;
            }
        );
    }

    /**
     * Gives every label, field and button the typeface AppUtils returns for argument 3. The two
     * buttons also get Typeface.BOLD.
     */
    private void applyTypefaces() {
        ((TextView) getBinding().toolbarInclude.toolbarTitle).setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().tvNameLabel.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().tvEmailLabel.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().tvPhoneLabel.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().tvCityLabel.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().tvMessageLabel.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().etName.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().etEmail.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().etPhone.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().etCity.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().etMessage.setTypeface(AppUtils.Companion.getTypeface(this, 3));
        getBinding().btnReset.setTypeface(AppUtils.Companion.getTypeface(this, 3), Typeface.BOLD);
        getBinding().btnSend.setTypeface(AppUtils.Companion.getTypeface(this, 3), Typeface.BOLD);
        getBinding().tvContactInfo.setTypeface(AppUtils.Companion.getTypeface(this, 3));
    }

    /**
     * Must run after setBinding, since almost every step reads the binding. The view model exists
     * before the fields are filled from it, fah is set before setupListeners lets clicks in, and
     * the consent manager is assigned before the layout listener that reads it is added.
     */
    public final void initialize() {
        setConnectionDetector(new ConnectionDetector(this));
        setContactUsViewModel((ContactUsViewModel) new ViewModelProvider(this).get(ContactUsViewModel.class));
        setProgressDialog(AppUtils.Companion.createProgressDialog(this, false));
        this.fah = new AnalyticsHelper(this);
        applyTypefaces();
        this.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
        setupListeners();
        AppUtils.Companion.setupToolbar(this, (Toolbar) getBinding().toolbarInclude.toolbar);
        ((TextView) getBinding().toolbarInclude.toolbarTitle).setText(ContextCompat.getString(this, R.string.contact_us_title));
        // Fills every field except the message from the view model's values, so the user does not
        // retype contact details.
        getBinding().etName.setText(getContactUsViewModel().getName());
        getBinding().etEmail.setText(getContactUsViewModel().getEmail());
        getBinding().etPhone.setText(getContactUsViewModel().getPhone());
        getBinding().etCity.setText(getContactUsViewModel().getCity());
        getBinding().etName.requestFocus();
        // The banner request waits until the banner container has been laid out once.
        getBinding().layoutBannerAdMob.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters itself first, so later layout passes do not start more banner loads.
                getBinding().layoutBannerAdMob.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Without consent to request ads, nothing loads and both ad layouts keep the
                // visibility the layout file gives them.
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    loadBannerAd(1);
                }
            }
        });
    }

    /**
     * Intrinsics throws UninitializedPropertyAccessException while the field is null, so the
     * trailing null is never returned.
     */
    public final ActivityContactUsBinding getBinding() {
        ActivityContactUsBinding activityContactUsBinding = this.binding;
        if (activityContactUsBinding != null) {
            return activityContactUsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Uses the same guard as getBinding; the field is set in initialize.
     */
    public final ConnectionDetector getConnectionDetector() {
        ConnectionDetector connectionDetector = this.connectionDetector;
        if (connectionDetector != null) {
            return connectionDetector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionDetector");
        return null;
    }

    /**
     * Uses the same guard; the view model is obtained from ViewModelProvider in initialize.
     */
    public final ContactUsViewModel getContactUsViewModel() {
        ContactUsViewModel contactUsViewModel = this.contactUsViewModel;
        if (contactUsViewModel != null) {
            return contactUsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("contactUsViewModel");
        return null;
    }

    /**
     * Rejects null through Kotlin's parameter check.
     */
    public final void setBinding(ActivityContactUsBinding activityContactUsBinding) {
        Intrinsics.checkNotNullParameter(activityContactUsBinding, "<set-?>");
        this.binding = activityContactUsBinding;
    }

    public final void setConnectionDetector(ConnectionDetector connectionDetector) {
        Intrinsics.checkNotNullParameter(connectionDetector, "<set-?>");
        this.connectionDetector = connectionDetector;
    }

    public final void setContactUsViewModel(ContactUsViewModel contactUsViewModel) {
        Intrinsics.checkNotNullParameter(contactUsViewModel, "<set-?>");
        this.contactUsViewModel = contactUsViewModel;
    }

    /**
     * For Send, the form is validated before connectivity is checked. So an offline user with a
     * blank name sees the field error but no network snackbar, and nothing is sent.
     */
    @Override
    public void onClick(View view) {
        getBinding();
        AnalyticsHelper analyticsHelper = null;
        int id = view.getId();
        if (id == R.id.btnSend) {
            AppUtils.Companion.hideKeyboard(this, view);
            if (validateForm()) {
                if (getConnectionDetector().isConnected()) {
                    AppUtils.Companion.hideKeyboard(this, view);
                    // Error marks are cleared only after the submission is handed off. The text
                    // stays until the callback reports success.
                    submitContactForm();
                    clearErrors();
                } else {
                    AppUtils.Companion.showErrorSnackbar(this, getBinding().rootView, ContextCompat.getString(this, R.string.network_error_message), 3);
                }
            }
        } else if (id == R.id.btnReset) {
            // Reset clears the error marks, then the text, and puts focus back on the first field.
            clearErrors();
            clearForm();
            getBinding().etName.requestFocus();
        } else if (id == R.id.ivFacebook) {
            // The tap is tracked before the connectivity check, so offline taps are counted too.
            // Any exception, such as no app being able to open the link, ends in the generic error
            // snackbar.
            try {
                AnalyticsHelper analyticsHelper2 = this.fah;
                if (analyticsHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fah");
                } else {
                    analyticsHelper = analyticsHelper2;
                }
                analyticsHelper.trackEvent("Contact Us", "Facebook", "Send");
                if (getConnectionDetector().isConnected()) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.facebook.com/examplepage")));
                } else {
                    AppUtils.Companion.showErrorSnackbar(this, getBinding().rootView, ContextCompat.getString(this, R.string.network_error_message), 3);
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.Companion.showErrorSnackbar(this, getBinding().rootView, ContextCompat.getString(this, R.string.error_occurred), 3);
            }
        } else if (id == R.id.ivMail) {
            try {
                AnalyticsHelper analyticsHelper3 = this.fah;
                if (analyticsHelper3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fah");
                } else {
                    analyticsHelper = analyticsHelper3;
                }
                analyticsHelper.trackEvent("Contact Us", "Email", "Send");
                // SENDTO with a bare mailto: URI resolves only to email apps. The recipient,
                // subject and body travel as extras.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@company.example"});
                intent.putExtra("android.intent.extra.SUBJECT", ContextCompat.getString(this, R.string.contact_email_subject));
                // The body string gets two format arguments: the user id after formatUserId, and
                // the same id after maskUserId.
                intent.putExtra("android.intent.extra.TEXT", getString(R.string.contact_email_default_text, getContactUsViewModel().formatUserId(getContactUsViewModel().getUserId()), AppUtils.Companion.maskUserId(getContactUsViewModel().getUserId())));
                // resolveActivity returns null when no app handles the intent, and then the error
                // snackbar is shown instead of starting it.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    AppUtils.Companion.showErrorSnackbar(this, getBinding().rootView, ContextCompat.getString(this, R.string.error_occurred), 3);
                }
            } catch (Exception e) {
                AppUtils.Companion.showErrorSnackbar(this, getBinding().rootView, ContextCompat.getString(this, R.string.error_occurred), 3);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be set and made the content view before initialize, which reads it
        // throughout.
        super.onCreate(savedInstanceState);
        ActivityContactUsBinding inflate = ActivityContactUsBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        AnalyticsTracker.Companion.trackScreen("Contact Us Activity");
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen is reported again on every resume, so a return to this screen counts as well
        // as the first creation.
        AnalyticsTracker.Companion.trackScreen("Contact Us Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
