/*
 * Drives the settings screen: it shows the chosen state, language and dark-mode option, opens
 * pickers for each, and links out to web pages, other screens and the store. It also sells and
 * restores the ad-removal product through the billing client. The flow is connect, then query
 * product details, then launch the purchase, then verify the signature, then acknowledge, then
 * record it in the local purchase store. While that product is not owned, the screen loads banner
 * and interstitial ads, paced by a click counter kept in preferences. A language change saves
 * preferences, prepares that language's question bank off the main thread, and finishes with a
 * recreate flag in the result.
 */
package com.symetra.rtoexam;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.symetra.rtoexam.adapter.LanguageAdapter;
import com.symetra.rtoexam.adapter.StateAdapter;
import com.symetra.rtoexam.adapter.UIModeAdapter;
import com.symetra.rtoexam.model.Language;
import com.symetra.rtoexam.model.State;
import com.symetra.rtoexam.model.UIMode;

import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.NetworkChecker;
import app.ads.RsaSignatureVerifier;
import app.ads.RtoPreferences;
import app.databinding.DialogDisclaimerBinding;
import app.databinding.DialogDrivingSchoolBinding;
import app.databinding.DialogLangSelectorBinding;
import app.databinding.SettingsBinding;
import app.databinding.StateSelectorBinding;
import app.databinding.UiModeSelectorBinding;
import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, billing listener (PurchasesUpdatedListener and
 * BillingClientStateListener) and language-pick listener, so all dialog, billing and click
 * callbacks return to this one instance and share its fields.
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener, PurchasesUpdatedListener, BillingClientStateListener, LanguageAdapter.LanguageSelectListener {

    SettingsBinding binding;
    /**
     * Holds purchase flags, cached product prices, and state and language names; isAllowed on the
     * ad-removal id decides every ad branch in this class.
     */
    RtoDatabaseHelper purchaseStore;
    /**
     * Checks and builds the question bank for a newly picked language inside LanguageSaveTask.
     */
    QuestionRepository languageRepository;
    RtoPreferences appPreferences;
    NetworkChecker networkChecker;

    private ArrayList<String> productIds = new ArrayList<>();
    /**
     * Built lazily by startBillingConnection and reused for every later connection attempt;
     * onDestroy ends it only if it is still connected.
     */
    private BillingClient billingClient;
    /**
     * Holds the single product queried in onBillingSetupFinished; onProductDetailsLoaded accepts a
     * reply only when the number of returned details equals this list's size.
     */
    List<QueryProductDetailsParams.Product> productParams;
    /**
     * Replaced with a fresh list on every successful details query; launchPurchaseFlow searches it
     * by product id, so it stays empty until a query succeeds.
     */
    List<ProductDetails> productDetails = new ArrayList<>();
    /**
     * Set when the user taps the ad-removal row before the client is connected;
     * onProductDetailsLoaded then starts the purchase for pendingProductId once details arrive.
     */
    private boolean purchasePending = false;
    private String pendingProductId = "";
    /**
     * Set by applyRemoveAdsPurchase; it makes back navigation restart the home screen in a cleared
     * task instead of a plain back.
     */
    private boolean purchaseMade = false;
    /**
     * Comes from the saved state or the launching intent and is kept across recreation by
     * onSaveInstanceState; when true, back simply finishes.
     */
    boolean recreateRequested = false;
    /**
     * The language id read once at creation; it picks the snackbar font, the state and language
     * names and the l parameter of web page addresses, and it is not refreshed after a language
     * change because that path finishes the screen.
     */
    int languageIndex;

    AdView bannerAdView;
    InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;

    private AnalyticsLogger analytics;

    /**
     * An AdMob interstitial can be shown only if the product is not owned and a loaded ad is held;
     * interstitialAd is set by the load callback and cleared on load failure or once shown.
     */
    private boolean canShowInterstitial() {
        return !purchaseStore.isAllowed("rto_exam.iap.remove_ads") && interstitialAd != null;
    }

    /**
     * Wires the screen, then branches on ownership: owners get no ad or purchase rows, and
     * everyone else gets the purchase row, delayed billing setup, and ad loading.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CrashReporter.Companion.setScreen("Settings Activity");

        purchaseStore = new RtoDatabaseHelper(this);
        languageRepository = new QuestionRepository(this);
        appPreferences = new RtoPreferences(this);
        networkChecker = new NetworkChecker(this);
        analytics = new AnalyticsLogger(this);

        applyTypefaces();

        bindClickListeners();

        AppUtils.setBackNavigationIcon(this, binding.toolbarBinding.toolbar);
        binding.toolbarBinding.titleText.setText(getString(R.string.settings_and_help));

        // Read before the state and language names below because both lookups are keyed by this
        // id.
        languageIndex = appPreferences.getLanguageId();

        // The school enquiry row shows only when the current state id is in the comma-separated
        // list from preferences; for example "5, 12" with state 12 trims " 12", parses 12 and
        // matches.
        boolean showDsName = false;
        for (String id : appPreferences.getDsStates().split(",")) {
            if (appPreferences.getStateId() == Integer.parseInt(id.trim())) {
                showDsName = true;
                break;
            }
        }
        binding.layoutSchoolEnquiry.setVisibility(showDsName ? View.VISIBLE : View.GONE);

        binding.tvState.setText(purchaseStore.getStateNameForLanguage(languageIndex));
        binding.tvLanguage.setText(purchaseStore.getLanguageName(languageIndex));
        binding.tvDarkMode.setText(appPreferences.getAppUiMode());

        // A saved bundle wins over the intent, so after a rotation the flag keeps the value from
        // before rather than being read from the intent again.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("recreate")) {
                recreateRequested = savedInstanceState.getBoolean("recreate", true);
            }
        } else if (getIntent().hasExtra("recreate")) {
            recreateRequested = getIntent().getBooleanExtra("recreate", true);
        }

        productIds.add("rto_exam.iap.remove_ads");

        // Ownership is read from the local store, not from the billing client, so this works
        // offline once a purchase has been recorded.
        if (purchaseStore.isAllowed("rto_exam.iap.remove_ads")) {
            binding.layoutRemoveAds.setVisibility(View.GONE);
            binding.layoutBannerAdMob.setVisibility(View.GONE);
            binding.layoutBannerFB.setVisibility(View.GONE);

        } else {

            binding.layoutRemoveAds.setVisibility(View.VISIBLE);

            if (networkChecker.isNetworkAvailable()) {
                // Billing setup is deferred by 3000 ms on the main looper; a tap on the row before
                // then goes through launchPurchaseFlow, which connects at once and marks the
                // purchase as pending.
                new Handler(Looper.getMainLooper()).postDelayed(this::startBillingConnection, 3000);
            } else if (!purchaseStore.getIapPrice("rto_exam.iap.remove_ads").isEmpty()) {
                String txt = getString(R.string.remove_ads_price,
                        purchaseStore.getIapPrice("rto_exam.iap.remove_ads"));
                binding.tvRemoveAdsPrice.setText(txt);
            }

            // Created unconditionally here so that showInterstitialIfDue and onDestroy can use it
            // without a null check whenever the product is not owned.
            facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this,
                    getString(R.string.ad_id_interstitial_fb_settings));

            // An interval of 0 turns settings interstitials off; otherwise one ad is preloaded a
            // click early, so with interval 3 and count 2 it loads now, because 2 >= 3 - 1.
            if (appPreferences.getAdIntervalInterstitialSettings() != 0) {
                if (appPreferences.getAdCountInterstitialSettings() >= appPreferences.getAdIntervalInterstitialSettings() - 1) {
                    loadInterstitialAd();
                }
            }

            // Attempt numbering starts at 1, and the retry limit in loadBannerAd is compared
            // against it.
            loadBannerAd(1);
        }

        // The version label shows the version name and code from AppUtils in the form given by the
        // version_format string.
        binding.toolbarBinding.versionText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.versionText.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.toolbarBinding.versionText.setText(getString(R.string.version_format,
                AppUtils.getVersionName(this), AppUtils.getVersionCode(this)));

    }

    /**
     * Font index 3 is passed to AppUtils.getFontTypeface; the price label is also set bold.
     */
    private void applyTypefaces() {
        binding.tvRemoveAdsPrice.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        binding.tvState.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tvMathMaster.setTypeface(AppUtils.getFontTypeface(this, 3));
        binding.tvAToZConverter.setTypeface(AppUtils.getFontTypeface(this, 3));
    }

    /**
     * Every row routes to onClick, which branches on the view id; the toolbar's navigation icon
     * goes through onBackPressed so that the recreate and purchase rules apply.
     */
    private void bindClickListeners() {
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(this::onNavigationBack);
        binding.layoutRemoveAds.setOnClickListener(this);
        binding.layoutState.setOnClickListener(this);
        binding.layoutLanguage.setOnClickListener(this);
        binding.layoutDarkMode.setOnClickListener(this);
        binding.layoutForm.setOnClickListener(this);
        binding.layoutProcess.setOnClickListener(this);
        binding.layoutRTOList.setOnClickListener(this);
        binding.layoutContactUs.setOnClickListener(this);
        binding.layoutSchoolEnquiry.setOnClickListener(this);
        binding.schoolEnquiryInfoImage.setOnClickListener(this);
        binding.layoutDisclaimer.setOnClickListener(this);
        binding.layoutPrivacyPolicy.setOnClickListener(this);
        binding.layoutTermsAndConditions.setOnClickListener(this);
        binding.layoutMathMaster.setOnClickListener(this);
        binding.layoutAToZConverter.setOnClickListener(this);
        binding.layoutQuoted.setOnClickListener(this);
        binding.layoutShareApp.setOnClickListener(this);
        binding.layoutRateApp.setOnClickListener(this);
    }

    private void onNavigationBack(View v) {
        onBackPressed();
    }

    /**
     * Shows a modal with one close button and scrollable text, and logs a view event each time it
     * opens.
     */
    void showDisclaimer() {

        analytics.logEvent("Settings", "Disclaimer", "View");

        Dialog dialog = new Dialog(SettingsActivity.this, R.style.CustomDialogTheme);
        DialogDisclaimerBinding binding = DialogDisclaimerBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.tvDialogTitle.setText(R.string.disclaimer);
        binding.tvDialogNegative.setVisibility(View.GONE);
        binding.tvDialogMessage.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDialogMessage.setText(R.string.disclaimer_message);
        binding.tvDialogPositive.setText(R.string.close);
        binding.tvDialogPositive.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Returns early when the product is owned or the device is offline; the result arrives later
     * in the callback, so callers cannot show the ad in the same step.
     */
    private void loadInterstitialAd() {

        if (purchaseStore.isAllowed("rto_exam.iap.remove_ads")) {
            return;
        }

        if (networkChecker.isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(SettingsActivity.this, appPreferences.getInterstitialAdsId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            // A later showInterstitialIfDue reads this field; until the callback
                            // runs, canShowInterstitial stays false.
                            interstitialAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            loadAdError.getMessage();
                            // Clearing on failure lets the next eligible click in onClick try
                            // loadInterstitialAd again.
                            interstitialAd = null;
                        }
                    });
        }
    }

    /**
     * attempt counts the loads made so far; on failure the listener calls this method again with
     * attempt + 1 until the count reaches the limit from preferences.
     */
    private void loadBannerAd(int attempt) {

        if (purchaseStore.isAllowed("rto_exam.iap.remove_ads")) {
            binding.layoutBannerAdMob.setVisibility(View.GONE);
            binding.layoutBannerFB.setVisibility(View.GONE);
            return;
        }

        if (networkChecker.isNetworkAvailable()) {

            int bannerAdsSettings = appPreferences.getBannerAdSettings();
            // Only setting 1 loads an AdMob banner; any other value hides both banner containers,
            // so the Facebook container is never filled here.
            if (bannerAdsSettings == 1) {
                binding.layoutBannerAdMob.setVisibility(View.VISIBLE);

                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
                adView.setAdUnitId(appPreferences.getBannerAdsId());

                AdListener listener = new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With a limit of 3, attempts 1 and 2 each trigger a retry and attempt 3
                        // stops, so at most three loads are made per screen creation.
                        if (attempt < appPreferences.getAdCountBannerAmTryFailure()) {
                            loadBannerAd(attempt + 1);
                        }
                    }
                };
                adView.setAdListener(listener);

                // The view is attached to the container before loadAd, so a successful load
                // displays with no further step.
                AdViewHelper.attachBanner(this, binding.layoutBannerAdMob, adView);

                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            } else {
                binding.layoutBannerAdMob.setVisibility(View.GONE);
                binding.layoutBannerFB.setVisibility(View.GONE);
            }
        } else {
            binding.layoutBannerAdMob.setVisibility(View.GONE);
            binding.layoutBannerFB.setVisibility(View.GONE);
        }
    }

    /**
     * The positive button reuses the school enquiry row's click path, so opening that screen stays
     * in one place in onClick.
     */
    void showAddSchoolDialog() {
        Dialog dialog = new Dialog(SettingsActivity.this, R.style.CustomDialogTheme);

        DialogDrivingSchoolBinding binding = DialogDrivingSchoolBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.tvDialogTitle.setText(R.string.btn_add_driving_school);

        binding.tvDialogMessage.setMovementMethod(new ScrollingMovementMethod());
        binding.tvDialogMessage.setText(R.string.add_driving_school_info);

        binding.tvDialogPositive.setText(getString(R.string.btn_add_driving_school));
        binding.tvDialogPositive.setBackgroundResource(R.drawable.draw_dialog_back_action_button_primary);
        binding.tvDialogPositive.setOnClickListener(v -> {
            dialog.dismiss();
            // Uses the activity's binding, not the dialog's local binding that shadows it here.
            SettingsActivity.this.binding.layoutSchoolEnquiry.performClick();
        });

        binding.ivClose.setOnClickListener(v -> dialog.dismiss());

        dialog.setCanceledOnTouchOutside(true);

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Lists the languages for stateId; the adapter reports the pick back to onLanguageSelected on
     * this activity.
     */
    void showLanguageDialog(int stateId) {
        languageDialog = new Dialog(SettingsActivity.this, R.style.CustomDialogTheme);

        DialogLangSelectorBinding binding = DialogLangSelectorBinding.inflate(getLayoutInflater());
        languageDialog.setContentView(binding.getRoot());

        languageDialog.findViewById(R.id.ivClose).setOnClickListener(v -> languageDialog.dismiss());

        // The state id is passed so the adapter can offer that state's languages; a state picked
        // in showStateDialog is saved only after a language is chosen.
        binding.lvList.setAdapter(new LanguageAdapter(this, stateId, this));

        languageDialog.setCanceledOnTouchOutside(false);

        languageDialog.setCancelable(true);
        languageDialog.show();
    }

    Dialog languageDialog;

    @Override
    public void onLanguageSelected(int langId, int stateId, ArrayList<Language> languageList) {

        // Dismissed first so that the progress dialog from LanguageSaveTask is not stacked over
        // the picker.
        if (languageDialog != null && languageDialog.isShowing()) {
            languageDialog.dismiss();
        }

        // Captured before setStateId overwrites it, so the comparison below can tell whether the
        // state changed.
        int prevStateId = appPreferences.getStateId();

        appPreferences.setStateId(stateId);
        appPreferences.setLanguageId(languageList.get(langId).getLanguageId());

        CrashReporter.Companion.setLanguage(AppUtils.getLanguageName(languageList.get(langId).getLanguageId()));
        CrashReporter.Companion.setState(purchaseStore.getStateNameForLanguage(languageList.get(langId).getLanguageId()));

        // A language change resets practice to question 1 with the All filter and marks the
        // language details as not sent.
        appPreferences.setIsLanguageDetailSent(false);
        appPreferences.setPracticeLastQueNumber(1);
        appPreferences.setPracticeLastQueType(PracticeActivity.PracticeFilter.All);

        // A driving-school city belongs to a state, so the saved city id is reset to 0 only when
        // the state really changed.
        if (stateId != prevStateId) {
            appPreferences.setDsCityId(0);
        }

        int languageId = languageList.get(langId).getLanguageId();
        String label = purchaseStore.getStateNameForLanguage(languageId) + " >> " +
                AppUtils.getLanguageName(languageId) + " : " + languageId;
        analytics.logEvent("Settings", "Language", label);

        // The language id, not the list position, goes to the task; the task then finishes this
        // screen with the recreate flag.
        new LanguageSaveTask().execute(languageList.get(langId).getLanguageId());
    }

    /**
     * Shows a blocking progress dialog, prepares the chosen language's question bank off the main
     * thread, then returns RESULT_OK with "recreate" set to true and finishes.
     */
    class LanguageSaveTask extends AsyncTask<Integer, Void, Void> {

        ProgressDialog progressDialog;

        @Override
        protected Void doInBackground(Integer... integers) {

            try {
                if (!languageRepository.hasCompleteQuestionBank(integers[0])) {
                    languageRepository.prepareQuestionBank2(integers[0]);
                }
            } catch (Exception ignored) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);

            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                Intent intent = getIntent();
                intent.putExtra("recreate", true);
                SettingsActivity.this.setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception ignored) {
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressDialog = new ProgressDialog(SettingsActivity.this);
            progressDialog.setMessage(getText(R.string.please_wait_));
            progressDialog.setCancelable(false);

            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

        }
    }

    StateAdapter stateAdapter;
    Dialog stateDialog;

    /**
     * The client is built once and reused; each call starts a connection with this activity as
     * listener, and the result reaches onBillingSetupFinished.
     */
    private void startBillingConnection() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
        }
        billingClient.startConnection(this);
    }

    /**
     * Called through post in showStateDialog so the list has laid out before it scrolls.
     */
    private static void scrollToSelectedState(StateSelectorBinding binding, int position) {
        binding.itemList.smoothScrollToPosition(position);
    }

    /**
     * Reads the price from the store rather than from product details, so it shows whatever
     * onProductDetailsLoaded has just saved.
     */
    private void showRemoveAdsPrice() {
        binding.tvRemoveAdsPrice.setText(getString(R.string.remove_ads_price,
                purchaseStore.getIapPrice("rto_exam.iap.remove_ads")));
    }

    /**
     * Runs with the details-query result; response code 0 and a reply count equal to
     * productParams.size() are both required, otherwise nothing changes and a pending purchase
     * stays pending.
     */
    private void onProductDetailsLoaded(BillingResult billingResult, List productDetailsList) {
        // response code 0: OK
        if (billingResult.getResponseCode() == 0 &&
                productDetailsList != null && productDetailsList.size() == productParams.size()) {

            try {
                HashMap<String, String> productIdAndPrice = new HashMap<>();

                productDetails = new ArrayList<>();

                List<ProductDetails> productDetailsList1 = productDetailsList;

                for (ProductDetails productDetails1 : productDetailsList1) {
                    productDetails.add(productDetails1);

                    // Maps each product id to the formatted one-time price on its details, which
                    // is stored as that product's price.
                    productIdAndPrice.put(productDetails1.getProductId(),
                            productDetails1.getOneTimePurchaseOfferDetails().getFormattedPrice());
                }

                // Cached prices let onCreate show the price offline on later visits.
                purchaseStore.updateIapPrices(productIdAndPrice);

                if (!purchaseStore.getIapPrice("rto_exam.iap.remove_ads").isEmpty()) {
                    // Posted to the UI thread so the price label is touched only there.
                    runOnUiThread(this::showRemoveAdsPrice);
                }

                // Completes a tap made before the connection was ready; launchPurchaseFlow clears
                // purchasePending once the client is connected.
                if (purchasePending) {
                    launchPurchaseFlow(pendingProductId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Guards against a second state dialog; cleared by both the cancel and the dismiss listener.
     */
    boolean stateDialogOpen = false;

    void showStateDialog() {

        // A repeat tap while the dialog is open does nothing.
        if (!stateDialogOpen) {
            stateDialogOpen = true;
            StateSelectorBinding binding = StateSelectorBinding.inflate(getLayoutInflater());

            stateDialog = new Dialog(SettingsActivity.this, R.style.CustomDialogTheme);
            stateDialog.setContentView(binding.getRoot());

            binding.searchEdit.setTypeface(AppUtils.getFontTypeface(this, 3));

            binding.closeIcon.setOnClickListener(v -> stateDialog.dismiss());

            ArrayList<State> states = purchaseStore.getStates();

            // Marks the saved state as selected and remembers its index; -1 means it is not in the
            // list, and then no scroll happens.
            int selectedIndex = -1, stateId = appPreferences.getStateId();
            if (states.size() > 0) {
                for (int i = 0; i < states.size(); i++) {
                    if (states.get(i).getStateId() == stateId) {
                        states.get(i).setSelected(true);
                        selectedIndex = i;
                    } else {
                        states.get(i).setSelected(false);
                    }
                }
            }

            if (selectedIndex != -1) {
                int finalSelectedIndex = selectedIndex;
                // Copied to an effectively final local because the lambda cannot capture the
                // reassigned selectedIndex.
                binding.itemList.post(() -> scrollToSelectedState(binding, finalSelectedIndex));
            }

            // With no states, no adapter is set and stateAdapter keeps any earlier value, so the
            // filter and click handlers fall back to it.
            if (states.size() > 0) {
                stateAdapter = new StateAdapter(this, states);
                binding.itemList.setAdapter(stateAdapter);
            }

            binding.searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Typing filters the current adapter; clearing the text rebuilds the adapter
                    // from the full list instead of filtering with an empty string.
                    if (charSequence.length() > 0) {
                        if (stateAdapter != null) {
                            stateAdapter.getFilter().filter(charSequence);
                        }
                    } else {
                        // The same states list is reused, so the selection flags set above still
                        // mark the saved state.
                        stateAdapter = new StateAdapter(SettingsActivity.this, states);
                        binding.itemList.setAdapter(stateAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            binding.itemList.setOnItemClickListener((adapterView, view, i, l) -> {

                // Position i indexes the filtered list, so after a search the tapped row maps to
                // the correct state id.
                showLanguageDialog(stateAdapter.getFilteredStates().get(i).getStateId());

                stateDialog.dismiss();
            });

            stateDialog.setOnCancelListener(dialogInterface -> stateDialogOpen = false);
            stateDialog.setOnDismissListener(dialogInterface -> stateDialogOpen = false);

            stateDialog.setCanceledOnTouchOutside(false);

            stateDialog.setCancelable(true);
            stateDialog.show();
        }
    }

    Dialog uiModeDialog;

    /**
     * Builds three options in the order Auto, On, Off and marks the one matching the saved label;
     * any saved text other than On or Off counts as Auto.
     */
    void showDarkModeDialog() {
        uiModeDialog = new Dialog(SettingsActivity.this, R.style.CustomDialogTheme);

        UiModeSelectorBinding binding = UiModeSelectorBinding.inflate(getLayoutInflater());
        uiModeDialog.setContentView(binding.getRoot());

        ArrayList<UIMode> uiModes = new ArrayList<>();

        String savedMode = appPreferences.getAppUiMode();

        UIMode uiModeOn = new UIMode();
        uiModeOn.uiModeName = getString(R.string.on);

        UIMode uiModeOff = new UIMode();
        uiModeOff.uiModeName = getString(R.string.off);

        UIMode uiModeAuto = new UIMode();
        uiModeAuto.uiModeName = getString(R.string.auto);

        // Comparison is against localized strings, so the saved mode is the display text of the
        // language active when it was stored.
        if (savedMode.equals(getString(R.string.on))) {
            uiModeOn.isSelected = true;
        } else if (savedMode.equals(getString(R.string.off))) {
            uiModeOff.isSelected = true;
        } else {
            uiModeAuto.isSelected = true;
        }

        uiModes.add(uiModeAuto);
        uiModes.add(uiModeOn);
        uiModes.add(uiModeOff);

        binding.optionsList.setAdapter(new UIModeAdapter(this, uiModes));

        // The picker shares the language picker's layout, whose fixed title is "Select language".
        ((TextView) uiModeDialog.findViewById(R.id.tvTitle)).setText(R.string.dark_mode);
        uiModeDialog.findViewById(R.id.ivClose).setOnClickListener(v -> uiModeDialog.dismiss());

        // Saves the picked label, updates the row text and applies the theme through AppUtils
        // before closing.
        binding.optionsList.setOnItemClickListener((parent, view, position, id) -> {

            appPreferences.setAppUiMode(uiModes.get(position).uiModeName);

            SettingsActivity.this.binding.tvDarkMode.setText(uiModes.get(position).uiModeName);

            AppUtils.setAppTheme(getBaseContext(), uiModes.get(position).uiModeName);

            uiModeDialog.dismiss();
        });

        uiModeDialog.setOnCancelListener(dialog -> stateDialogOpen = false);
        uiModeDialog.setOnDismissListener(dialog -> stateDialogOpen = false);

        uiModeDialog.setCanceledOnTouchOutside(false);

        uiModeDialog.setCancelable(true);
        uiModeDialog.show();
    }

    /**
     * Shows an interstitial only when the click counter has reached the interval; for example,
     * with interval 3 the third counted click shows one and resets the counter to 0.
     */
    private void showInterstitialIfDue() {
        if (purchaseStore.isAllowed("rto_exam.iap.remove_ads")) {
            return;
        }

        if (appPreferences.getAdIntervalInterstitialSettings() != 0 &&
                appPreferences.getAdCountInterstitialSettings() >= appPreferences.getAdIntervalInterstitialSettings()) {

            // Type 1 uses the AdMob ad and type 2 the Facebook ad; the counter resets only when an
            // ad is actually shown, so the next click tries again.
            if (appPreferences.getInterstitialTypeSettings() == 1) {
                if (canShowInterstitial()) {
                    appPreferences.setAdCountInterstitialSettings(0);
                    interstitialAd.show(SettingsActivity.this);
                    interstitialAd = null;
                }
            } else if (appPreferences.getInterstitialTypeSettings() == 2) {
                if (facebookInterstitialAd.isAdLoaded()) {
                    appPreferences.setAdCountInterstitialSettings(0);
                    facebookInterstitialAd.show();
                }
            }
        }
    }

    /**
     * Receives the billing result for this listener; on code 0 it asks for details of the one
     * in-app product, and other codes leave the price and any pending purchase untouched.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // response code 0: OK
        if (billingResult.getResponseCode() == 0) {
            // A one-element list of the ad-removal product with type "inapp";
            // onProductDetailsLoaded compares its size to the reply size.
            productParams =
                    Collections.singletonList(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId("rto_exam.iap.remove_ads")
                                    .setProductType("inapp")
                                    .build());

            QueryProductDetailsParams queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                            .setProductList(productParams)
                            .build();

            // The reply is handled in onProductDetailsLoaded, which also finishes a purchase that
            // was waiting for these details.
            billingClient.queryProductDetailsAsync(queryProductDetailsParams,
                    (billingResult1, productDetailsList) -> onProductDetailsLoaded(billingResult1, productDetailsList)
            );
        }
    }

    /**
     * No reconnect is tried here; a later tap on the ad-removal row finds the client disconnected
     * in launchPurchaseFlow and starts a new connection.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Handles purchase updates: on code 0 each ad-removal purchase is checked, code 7 triggers a
     * query of owned in-app purchases, code 1 is silent and any other code shows an error.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // response codes: 0 OK, 7 item already owned, 1 user canceled
        if (billingResult.getResponseCode() == 0) {
            if (purchases != null && purchases.size() > 0) {
                for (Purchase purchase : purchases) {
                    // Each purchase may list several product ids; the inner loop stops at the
                    // ad-removal id, so one purchase is handled once.
                    for (String productId : purchase.getProducts()) {
                        if (productId.equals("rto_exam.iap.remove_ads")) {
                            // purchase state 1: purchased
                            if (purchase.getPurchaseState() == 1) {
                                // Only a purchase for which isAcknowledged() is false goes through
                                // verification and acknowledgement; when it is true this path does
                                // nothing.
                                if (!purchase.isAcknowledged()) {
                                    try {
                                        // The purchase data and signature are checked
                                        // against the embedded public key; any exception is
                                        // treated the same as a failed check.
                                        boolean isVerified = RsaSignatureVerifier.verifyWithKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj8bFiOL2kyiN/2khiUseqWxq6g2tmzEgoe5ZA/d3ZTPVb/9erDq3Ojk6mDmAxb2lZg46iBX4tFGS4ItLIuF8KcT7/21EIE9CcY0k/2o3kCs/Nc++jwIxAOTy7Rd8CUJVqQtEl5bg5IMiI9zmjgEhbS+oe+TiCW90TpsXWoR0ZpA99esqbNuVnkCaB8ksPNd9G7GJtwYqbUh1qu2KiGyQXjuFX3Ey8xhQl7+LgvQCfL7NEZj1tiQ6mb62+dcl+4dvR2v7b9Se8baObJ38Cw/E6uMUtqvgyZy+4qvX6sgAKoUtR60Qiql9d0Zs6ohCYpJJorOXZUNXwkCx8T1CExrebQIDAQAB",
                                                purchase.getOriginalJson(), purchase.getSignature());
                                        if (isVerified) {
                                            // Acknowledgement uses the purchase token;
                                            // the ad-removal flag is saved only in
                                            // onPurchaseAcknowledged after a code 0 reply.
                                            AcknowledgePurchaseParams acknowledgePurchaseParams =
                                                    AcknowledgePurchaseParams.newBuilder()
                                                            .setPurchaseToken(purchase.getPurchaseToken())
                                                            .build();

                                            billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                                    billingResult1 -> {
                                                        onPurchaseAcknowledged(billingResult1);
                                                    });
                                        } else {
                                            AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                                    getString(R.string.invalid_purchase), languageIndex);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                                getString(R.string.invalid_purchase), languageIndex);
                                    }
                                }
                            } else {
                                // -2: indefinite duration
                                Snackbar snackbar = Snackbar.make(binding.rootLayout,
                                        getString(R.string.pending_purchase_remove_ads_message),
                                        -2);
                                // A non-purchased state leads to a snackbar that stays until
                                // dismissed, styled with the app colors and the current language's
                                // font.
                                snackbar.getView().setBackgroundColor(getResources().getColor(R.color.snackbar_background_color));

                                TextView mainTextView = snackbar.getView().findViewById(R.id.snackbar_text);
                                mainTextView.setTypeface(AppUtils.getFontTypeface(SettingsActivity.this, languageIndex));
                                mainTextView.setTextColor(getResources().getColor(R.color.snackbar_text_color));
                                mainTextView.setMaxLines(3);
                                snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_text_color));

                                // The OK action only closes the snackbar; the empty method
                                // supplies the required click listener.
                                snackbar.setAction(getString(R.string.ok), SettingsActivity::dismissSnackbarAction);

                                snackbar.show();
                            }
                            // Leaves the inner loop after the ad-removal id so the same purchase
                            // is not handled twice.
                            break;
                        }
                    }
                }
            }
        } else if (billingResult.getResponseCode() == 7) {
            // For code 7 the owned in-app purchases are queried and handed to onPurchasesRestored,
            // which verifies and records them.
            billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                            .setProductType("inapp")
                            .build(),
                    (billingResult1, purchases1) -> onPurchasesRestored(billingResult1, purchases1)
            );
        } else if (billingResult.getResponseCode() != 1) {
            AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                    getString(R.string.error_occurred), languageIndex);
        }
    }

    private static void dismissSnackbarAction(View view) {
    }

    private static void ignoreSnackbarAction(View view) {
    }

    /**
     * Records the requested id, then launches the flow if connected; otherwise it marks the
     * purchase as pending and reconnects so onProductDetailsLoaded can finish it.
     */
    private void launchPurchaseFlow(String productId) {
        pendingProductId = productId;
        if (billingClient != null && billingClient.isReady()) {

            ProductDetails productDetail = null;

            // A linear scan in which the last matching id wins; with no loaded details,
            // productDetail stays null and no flow starts.
            for (ProductDetails productDetails1 : productDetails) {
                if (productDetails1.getProductId().equals(productId)) {
                    productDetail = productDetails1;
                }
            }
            if (productDetail != null) {
                List<BillingFlowParams.ProductDetailsParams> paramsList =
                        Collections.singletonList(
                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetail)
                                        .build());

                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(paramsList)
                        .build();

                billingClient.launchBillingFlow(SettingsActivity.this, billingFlowParams);
            }
            // Cleared even when no details matched, so a missing product does not start a purchase
            // on a later reconnect.
            purchasePending = false;
        } else {
            purchasePending = true;
            startBillingConnection();
        }
    }

    /**
     * Response code 0 from acknowledgement records a new purchase with the success message.
     */
    private void onPurchaseAcknowledged(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            applyRemoveAdsPurchase("rto_exam.iap.remove_ads", true);
        }
    }

    /**
     * The restore path shows the restore message instead of the purchase one.
     */
    private void onRestoreAcknowledged(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            applyRemoveAdsPurchase("rto_exam.iap.remove_ads", false);
        }
    }

    /**
     * Sets purchaseMade for back navigation, saves ownership in the store, hides the ad views on
     * the UI thread and shows the matching success message.
     */
    void applyRemoveAdsPurchase(String productId, boolean showSuccess) {
        purchaseMade = true;
        purchaseStore.setPurchased(productId, true);

        if (productId.equals("rto_exam.iap.remove_ads")) {
            runOnUiThread(this::hideAdViews);
        }

        int messageRes = showSuccess
                ? R.string.success_purchase_remove_ads_message
                : R.string.restore_success_purchase_remove_ads_message;
        AppUtils.showSuccessSnackbar(SettingsActivity.this, binding.rootLayout,
                getString(messageRes), languageIndex);
    }

    private void hideAdViews() {
        binding.layoutRemoveAds.setVisibility(View.GONE);
        binding.layoutBannerAdMob.setVisibility(View.GONE);
        binding.layoutBannerFB.setVisibility(View.GONE);
    }

    /**
     * Walks owned purchases like onPurchasesUpdated does, but when isAcknowledged() is true it
     * records ownership straight away instead of skipping, so a purchase returned in this state
     * still unlocks.
     */
    private void onPurchasesRestored(BillingResult billingResult, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            for (String productId : purchase.getProducts()) {
                if (productId.equals("rto_exam.iap.remove_ads")) {
                    // purchase state 1: purchased
                    if (purchase.getPurchaseState() == 1) {
                        // A purchase for which isAcknowledged() is false is verified and
                        // acknowledged first; its flag is saved in onRestoreAcknowledged.
                        if (!purchase.isAcknowledged()) {
                            try {
                                boolean isVerified = RsaSignatureVerifier.verifyWithKey("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAj8bFiOL2kyiN/2khiUseqWxq6g2tmzEgoe5ZA/d3ZTPVb/9erDq3Ojk6mDmAxb2lZg46iBX4tFGS4ItLIuF8KcT7/21EIE9CcY0k/2o3kCs/Nc++jwIxAOTy7Rd8CUJVqQtEl5bg5IMiI9zmjgEhbS+oe+TiCW90TpsXWoR0ZpA99esqbNuVnkCaB8ksPNd9G7GJtwYqbUh1qu2KiGyQXjuFX3Ey8xhQl7+LgvQCfL7NEZj1tiQ6mb62+dcl+4dvR2v7b9Se8baObJ38Cw/E6uMUtqvgyZy+4qvX6sgAKoUtR60Qiql9d0Zs6ohCYpJJorOXZUNXwkCx8T1CExrebQIDAQAB",
                                        purchase.getOriginalJson(), purchase.getSignature());
                                if (isVerified) {

                                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                                            AcknowledgePurchaseParams.newBuilder()
                                                    .setPurchaseToken(purchase.getPurchaseToken())
                                                    .build();

                                    billingClient.acknowledgePurchase(acknowledgePurchaseParams,
                                            billingResult1 -> {
                                                onRestoreAcknowledged(billingResult1);
                                            });
                                } else {
                                    // The snackbar font comes from the saved language id here, not
                                    // from languageIndex.
                                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                            getString(R.string.invalid_purchase), appPreferences.getLanguageId());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                        getString(R.string.invalid_purchase), appPreferences.getLanguageId());
                            }
                        } else {
                            applyRemoveAdsPurchase(productId, false);
                        }
                    } else {
                        // -2: indefinite duration
                        Snackbar snackbar = Snackbar.make(binding.rootLayout,
                                getString(R.string.pending_purchase_remove_ads_message),
                                -2);
                        snackbar.getView().setBackgroundColor(getResources().getColor(R.color.snackbar_background_color));

                        TextView mainTextView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);

                        mainTextView.setTextColor(getResources().getColor(R.color.snackbar_text_color));
                        mainTextView.setMaxLines(3);
                        snackbar.setActionTextColor(getResources().getColor(R.color.snackbar_text_color));

                        snackbar.setAction(getString(R.string.ok), SettingsActivity::ignoreSnackbarAction);

                        snackbar.show();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Persists the recreate flag so that a rebuilt screen still finishes plainly on back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("recreate", recreateRequested);
        super.onSaveInstanceState(outState);
    }

    ////////////////// On back pressed
    @Override
    public void onBackPressed() {
        // With the recreate flag set, back only finishes; otherwise a recorded purchase restarts
        // the home screen in a cleared task before finishing, and with neither it falls back to
        // the default back behavior.
        if (!recreateRequested) {
            if (purchaseMade) {
                Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                super.onBackPressed();
                // Returns so finish is not called a second time after super has already handled
                // back.
                return;
            }
        }
        finish();
    }

    /**
     * Dispatches every row click by view id; web rows need a network connection, and the forms,
     * process and RTO list rows also advance the interstitial counter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutDisclaimer:
                showDisclaimer();
                break;

            case R.id.layoutLanguage:
                // Opens languages for the saved state directly, skipping the state picker.
                showLanguageDialog(appPreferences.getStateId());
                break;

            case R.id.layoutMathMaster:
                try {

                    if (networkChecker.isNetworkAvailable()) {
                        analytics.logEvent("Other Apps", "Math Master", "Redirected to Play Store");

                        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                        playStoreIntent.setData(Uri.parse("market://details?id=com.mathmaster"));
                        startActivity(playStoreIntent);
                    } else {
                        AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                getString(R.string.no_internet_message), languageIndex);
                    }
                } catch (Exception e) {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.play_store_error), languageIndex);
                }
                break;

            case R.id.layoutAToZConverter:
                try {

                    if (networkChecker.isNetworkAvailable()) {
                        analytics.logEvent("Other Apps", "A to Z Converter", "Redirected to Play Store");

                        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                        playStoreIntent.setData(Uri.parse("market://details?id=com.atoz.unitconverter"));
                        startActivity(playStoreIntent);
                    } else {
                        AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                getString(R.string.no_internet_message), languageIndex);
                    }
                } catch (Exception e) {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.play_store_error), languageIndex);
                }
                break;

            case R.id.layoutQuoted:
                try {

                    if (networkChecker.isNetworkAvailable()) {
                        analytics.logEvent("Other Apps", "Quoted", "Redirected to Play Store");

                        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                        playStoreIntent.setData(Uri.parse("market://details?id=com.quoted"));
                        startActivity(playStoreIntent);
                    } else {
                        AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                getString(R.string.no_internet_message), languageIndex);
                    }
                } catch (Exception e) {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.play_store_error), languageIndex);
                }
                break;

            case R.id.layoutForm:
                // The counter rises before the network check, so offline taps still count toward
                // the next interstitial.
                appPreferences.setAdCountInterstitialSettings(appPreferences.getAdCountInterstitialSettings() + 1);

                analytics.logEvent("Settings", "Forms", purchaseStore.getStateNameForLanguage(languageIndex) + " >> " +
                        AppUtils.getLanguageName(languageIndex) + " : " + languageIndex);

                if (networkChecker.isNetworkAvailable()) {
                    Intent intent = new Intent(SettingsActivity.this, WebViewActivity.class);
                    intent.putExtra("title", getString(R.string.forms));
                    // The page address carries the state id, languageIndex, the version name and
                    // the dark-mode flag as query parameters.
                    intent.putExtra("url", "https://www.appsite.example/forms?type=Android&s="
                            + appPreferences.getStateId() + "&l=" + languageIndex +
                            "&version=" + AppUtils.getVersionName(this) +
                            "&isDarkMode=" + AppUtils.isDarkModeEnabled(this));
                    intent.putExtra("screenId", 1);
                    startActivity(intent);

                    // With an ad ready, showInterstitialIfDue decides whether the counter is due;
                    // without one, an ad is preloaded when the counter is one click short of the
                    // interval, as in onCreate.
                    if (canShowInterstitial()) {
                        showInterstitialIfDue();
                    } else {
                        if (appPreferences.getAdIntervalInterstitialSettings() != 0) {
                            if (appPreferences.getAdCountInterstitialSettings() >= appPreferences.getAdIntervalInterstitialSettings() - 1) {
                                loadInterstitialAd();
                            }
                        }
                    }
                } else {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.no_internet_message), languageIndex);
                }
                break;

            case R.id.layoutProcess:
                appPreferences.setAdCountInterstitialSettings(appPreferences.getAdCountInterstitialSettings() + 1);

                analytics.logEvent("Settings", "Licence Process", purchaseStore.getStateNameForLanguage(languageIndex) + " >> " +
                        AppUtils.getLanguageName(languageIndex) + " : " + languageIndex);

                if (networkChecker.isNetworkAvailable()) {
                    Intent intent = new Intent(SettingsActivity.this, WebViewActivity.class);
                    intent.putExtra("title", getString(R.string.process_of_driving_licence));
                    intent.putExtra("url", "https://www.appsite.example/process?type=Android&s="
                            + appPreferences.getStateId() + "&l=" + languageIndex +
                            "&version=" + AppUtils.getVersionName(this) +
                            "&isDarkMode=" + AppUtils.isDarkModeEnabled(this));
                    intent.putExtra("screenId", 2);
                    startActivity(intent);

                    if (canShowInterstitial()) {
                        showInterstitialIfDue();
                    } else {
                        if (appPreferences.getAdIntervalInterstitialSettings() != 0) {
                            if (appPreferences.getAdCountInterstitialSettings() >= appPreferences.getAdIntervalInterstitialSettings() - 1) {
                                loadInterstitialAd();
                            }
                        }
                    }
                } else {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.no_internet_message), languageIndex);
                }
                break;

            case R.id.layoutRTOList:
                appPreferences.setAdCountInterstitialSettings(appPreferences.getAdCountInterstitialSettings() + 1);

                analytics.logEvent("Settings", "RTO List", purchaseStore.getStateNameForLanguage(languageIndex) + " >> " +
                        AppUtils.getLanguageName(languageIndex) + " : " + languageIndex);

                if (networkChecker.isNetworkAvailable()) {
                    Intent intent = new Intent(SettingsActivity.this, WebViewActivity.class);
                    intent.putExtra("title", getString(R.string.rto_offices));
                    intent.putExtra("url", "https://www.appsite.example/rtolist?type=Android&s="
                            + appPreferences.getStateId() + "&l=" + languageIndex +
                            "&version=" + AppUtils.getVersionName(this) +
                            "&isDarkMode=" + AppUtils.isDarkModeEnabled(this));
                    intent.putExtra("screenId", 3);
                    startActivity(intent);

                    if (canShowInterstitial()) {
                        showInterstitialIfDue();
                    } else {
                        if (appPreferences.getAdIntervalInterstitialSettings() != 0) {
                            if (appPreferences.getAdCountInterstitialSettings() >= appPreferences.getAdIntervalInterstitialSettings() - 1) {
                                loadInterstitialAd();
                            }
                        }
                    }
                } else {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.no_internet_message), languageIndex);
                }
                break;

            // Shows the explanation dialog, whose positive button goes on to the school enquiry
            // screen.
            case R.id.ivSchoolEnquiryInfo:
                showAddSchoolDialog();
                break;

            case R.id.layoutSchoolEnquiry:
                Intent intent = new Intent(SettingsActivity.this, SchoolEnquiryActivity.class);
                startActivity(intent);
                break;

            case R.id.layoutContactUs:
                Intent intent1 = new Intent(SettingsActivity.this, ContactUsActivity.class);
                startActivity(intent1);
                break;

            case R.id.layoutPrivacyPolicy:
                analytics.logEvent("Settings", "Privacy Policy", purchaseStore.getStateNameForLanguage(languageIndex) + " >> " +
                        AppUtils.getLanguageName(languageIndex) + " : " + languageIndex);

                if (networkChecker.isNetworkAvailable()) {
                    Intent intent2 = new Intent(SettingsActivity.this, WebViewActivity.class);
                    intent2.putExtra("title", getString(R.string.privacy_policy));
                    intent2.putExtra("url", "https://www.appsite.example/privacy-policy?type=Android&s="
                            + appPreferences.getStateId() + "&l=" + languageIndex +
                            "&version=" + AppUtils.getVersionName(this) +
                            "&isDarkMode=" + AppUtils.isDarkModeEnabled(this));
                    intent2.putExtra("screenId", 4);
                    startActivity(intent2);
                } else {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.no_internet_message), languageIndex);
                }
                break;

            case R.id.layoutTermsAndConditions:
                analytics.logEvent("Settings", "Terms and Conditions", purchaseStore.getStateNameForLanguage(languageIndex) + " >> " +
                        AppUtils.getLanguageName(languageIndex) + " : " + languageIndex);

                if (networkChecker.isNetworkAvailable()) {
                    Intent intent3 = new Intent(SettingsActivity.this, WebViewActivity.class);
                    intent3.putExtra("title", getString(R.string.terms_and_conditions));
                    intent3.putExtra("url", "https://www.appsite.example/terms-conditions?type=Android&s="
                            + appPreferences.getStateId() + "&l=" + languageIndex +
                            "&version=" + AppUtils.getVersionName(this) +
                            "&isDarkMode=" + AppUtils.isDarkModeEnabled(this));
                    intent3.putExtra("screenId", 5);
                    startActivity(intent3);
                } else {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.no_internet_message), languageIndex);
                }
                break;

            // Shares plain text with both store listings through a chooser, whether or not a
            // network is available.
            case R.id.layoutShareApp:
                analytics.logEvent("share", "Share App", "Send");

                Intent intent4 = new Intent();
                intent4.setAction(Intent.ACTION_SEND);

                intent4.setType("text/plain");
                intent4.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message)
                        + "\n" + getString(R.string.google_play) +
                        "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()
                        + "\n\n" + getString(R.string.app_store) + "https://apps.apple.com/in/app/rto-driving-licence-test-india/id1535426974");

                intent4 = Intent.createChooser(intent4, getString(R.string.share_rto_exam));
                startActivity(intent4);
                break;

            case R.id.layoutRateApp:
                try {

                    if (networkChecker.isNetworkAvailable()) {
                        analytics.logEvent("share", "Rate App", "Send");

                        Intent playStoreIntent = new Intent(Intent.ACTION_VIEW);
                        playStoreIntent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                        startActivity(playStoreIntent);
                    } else {
                        AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                                getString(R.string.no_internet_message), languageIndex);
                    }
                } catch (Exception e) {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.play_store_error), languageIndex);
                }
                break;

            case R.id.layoutDarkMode:
                showDarkModeDialog();
                break;

            case R.id.layoutState:
                showStateDialog();
                break;

            // The network is checked first; launchPurchaseFlow then either starts the purchase or
            // connects and defers it.
            case R.id.layoutRemoveAds:
                if (networkChecker.isNetworkAvailable()) {
                    launchPurchaseFlow("rto_exam.iap.remove_ads");
                } else {
                    AppUtils.showLongSnackbar(SettingsActivity.this, binding.rootLayout,
                            getString(R.string.no_internet_message), languageIndex);
                }
                break;

        }
    }

    /**
     * The crash reporter's screen name is set again on each resume, since other screens set their
     * own while this one is in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Settings Activity");
    }

    /**
     * Ends the billing connection only when it is connected and Play services report code 0, then
     * destroys the ad objects before calling super.
     */
    @Override
    protected void onDestroy() {

        // 0: Google Play services available
        if (billingClient != null && billingClient.isReady() && GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext()) == 0) {

            billingClient.endConnection();
        }

        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        super.onDestroy();
    }
}
