/*
 * Shows the scorecard after an exam: the right and wrong counts and the question list arrive as
 * intent extras, and the questions are shown in a RecyclerView whose rows can be bookmarked. "Try
 * Again" either reopens ExamActivity directly or, once the skipped count reaches the allowed
 * attempts, offers a dialog to watch a rewarded ad or buy the remove-ads product. The rewarded ad
 * is held in a single field: it is loaded up front, cleared after each use or failure, and
 * reloaded. Billing runs as a chain of callbacks: start the connection, wait for products to load,
 * launch the purchase flow, then record the purchase and move on. onDestroy cancels pending
 * handler work and releases the ad and billing objects.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Question;

import java.util.ArrayList;

import adapters.QuestionAdapter;
import ui.binding.ReviewExamBinding;
import ui.binding.RewardDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import app.enquiry.DialogThemeProvider;
import app.util.AnalyticsLogger;
import utils.AppUtils;
import app.util.BillingManager;
import app.util.ConnectionDetector;
import app.util.CrashLogger;
import app.util.GoogleMobileAdsConsentManager;
import app.util.Logger;
import viewmodels.HomeViewModel;
import viewmodels.QuestionViewModel;

public final class ReviewExamActivity extends BaseActivity implements View.OnClickListener, QuestionAdapter.BookmarkListener {
    public ReviewExamBinding binding;
    private BillingManager billingHelper;
    public ConnectionDetector connectionDetector;
    private GoogleMobileAdsConsentManager consentManager;
    private int questionCount;
    public QuestionViewModel questionViewModel;
    private AnalyticsLogger analytics;
    /**
     * Holds the full list from the "quesList" extra; it stays empty when the extra is absent.
     */
    private ArrayList<Question> questions = new ArrayList();
    private QuestionAdapter adapter;
    /**
     * Holds the list the current adapter was built with, so bookmark positions from the adapter
     * index into the same rows.
     */
    private ArrayList<Question> displayedQuestions = new ArrayList();
    private HomeViewModel homeViewModel;
    private RewardedAd rewardedAd;
    /**
     * Set by the reward callback while the ad is on screen, and read and cleared when the ad is
     * dismissed; this decides whether the dismissal starts a new exam.
     */
    private boolean rewardEarned;
    /**
     * True only while a purchase started from the dialog is in flight, so a completed purchase
     * then continues straight into a new exam.
     */
    private boolean purchasePending;
    private Handler delayHandler;
    private Runnable delayRunnable;
    /**
     * Stops a second remove-ads dialog from being stacked on one that is already open.
     */
    private boolean adDialogShowing = false;
    /**
     * Runs the delayed click-listener binding; onDestroy clears every callback posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Receives the results of the billing flow that startBillingPurchase begins. Every path hides
     * the progress dialog it showed, except cancellation.
     */
    private final BillingManager.BillingCallback billingListener = new BillingManager.BillingCallback() {

        @Override
        public void onPurchaseCompleted(boolean isSuccessful) {
            hideProgressDialog();
            HomeViewModel homeViewModel = ReviewExamActivity.this.homeViewModel;
            if (homeViewModel == null) {
                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // below it never runs; the same pattern appears wherever a lateinit-style field is
                // read.
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                homeViewModel = null;
            }
            // Records the remove-ads product as owned through the home view model, so later
            // isProductPurchased checks skip both the ad gate and the question filter.
            homeViewModel.updatePurchaseState("rto_exam.iap.remove_ads", true);
            if (purchasePending) {
                ReviewExamActivity.this.openScreen2();
            }
            // The ad container is hidden on the UI thread because this callback may arrive from
            // the billing library off the main thread.
            runOnUiThread(() -> {
                ReviewExamActivity.this.getBinding().layoutAd.setVisibility(View.GONE);
            });
        }

        @Override
        public void onPurchaseError(String message) {
            hideProgressDialog();
            AppUtils.Companion.showError(ReviewExamActivity.this, ReviewExamActivity.this.getBinding().mainLayout, message, new DialogThemeProvider(ReviewExamActivity.this).getThemeMode());
        }

        @Override
        public void onPurchasePending() {
            hideProgressDialog();
            AppUtils.Companion.showError(ReviewExamActivity.this,
                    getBinding().mainLayout,
                    ReviewExamActivity.this.getString(R.string.pending_purchase_remove_ads_message),
                    new DialogThemeProvider(ReviewExamActivity.this).getThemeMode());
        }

        @Override
        public void onPurchaseCancelled() {
            purchasePending = false;
            Logger.error("IAP-NEW ReviewExamActivity onPurchaseCanceled() called");
        }

        // Fires once the billing connection has loaded its products; it is the second step after
        // startConnection.
        @Override
        public void onProductsLoaded() {
            Logger.info("BillingFlow ReviewExamActivity, onBillingSetupFinishedUI");
            // Waits 2000 ms before launching the purchase flow, so the progress dialog stays up
            // for at least that long.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                hideProgressDialog();
                BillingManager billingManager = billingHelper;
                if (billingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                    billingManager = null;
                }
                billingManager.launchPurchaseFlow(ReviewExamActivity.this, "rto_exam.iap.remove_ads", true);
            }, 2000L);
        }
    };

    /**
     * Bound one second after initialize, so taps on Try Again or Home during that first second do
     * nothing.
     */
    private void bindClickListeners() {
        getBinding().btnTryAgain.setOnClickListener(this);
        getBinding().btnHome.setOnClickListener(this);
    }

    private void applyTypefaces() {
        // Both counters use typeface index 3, with style 1 (bold in Typeface's constants).
        getBinding().toolbarLayout.tvRightCount.setTypeface(AppUtils.Companion.getTypeface(this, 3), 1);
        getBinding().toolbarLayout.tvWrongCount.setTypeface(AppUtils.Companion.getTypeface(this, 3), 1);
    }

    @Override
    public final void onClick(View view) {
        // Home just closes the screen. Try Again is gated and then starts a new exam, and any
        // other id is ignored.
        int id = view.getId();
        if (id != R.id.btnHome) {
            if (id == R.id.btnTryAgain) {
                // The dialog is shown only when all four hold: the product is not bought, a limit
                // is set, an ad is ready, and the skip count has reached the limit. For example,
                // with maxAttempts 3 a skip count of 3 opens the dialog, while 2 falls through. A
                // limit of 0 turns the gate off.
                if (!getQuestionViewModel().isProductPurchased("rto_exam.iap.remove_ads") && getQuestionViewModel().getMaxAttempts() != 0 && canShowRewardedAd() && getQuestionViewModel().getSkippedCount() >= getQuestionViewModel().getMaxAttempts()) {
                    showRemoveAdsDialog();
                    return;
                }
                // The practice index becomes the skip count plus one. For example, a skip count of
                // 2 stores 3 before the exam screen opens.
                getQuestionViewModel().setPracticeIndex(getQuestionViewModel().getSkippedCount() + 1);
                // A fresh ad is requested before this screen finishes and opens ExamActivity.
                loadRewardedAd();
                openScreen2();
                return;
            }
            return;
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setBinding(ReviewExamBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        RelativeLayout b = getBinding().getRoot();
        // Applies window insets to the root RelativeLayout through the base activity.
        applyInsetsTo(b);
        CrashLogger.INSTANCE.log("Review Exam Activity");
        initialize();
    }

    /**
     * Must run after setBinding. It creates the view models and helpers that every later method
     * reads through the throwing getters or the null checks.
     */
    public final void initialize() {
        setQuestionViewModel((QuestionViewModel) new ViewModelProvider(this).get(QuestionViewModel.class));
        this.homeViewModel = (HomeViewModel) new ViewModelProvider(this).get(HomeViewModel.class);
        setConnectionDetector(new ConnectionDetector(this));
        // The null and 4 arguments follow the Kotlin default-argument calling form: 4 is the mask
        // marking the third parameter as defaulted.
        this.billingHelper = new BillingManager(this, this.billingListener, null, 4, null);
        this.analytics = new AnalyticsLogger(this);
        this.consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
        this.questionCount = getQuestionViewModel().getUserScore();
        applyTypefaces();
        // The ad load starts early so an ad is usually ready by the time the user taps Try Again.
        loadRewardedAd();
        this.mainHandler.postDelayed(this::bindClickListeners, 1000L);
        getBinding().toolbarLayout.tvTitle.setText(getString(R.string.scorecard));
        getBinding().toolbarLayout.toolbar.setNavigationIcon(null);
        if (getIntent() != null) {
            if (getIntent().hasExtra("quesList")) {
                // checkNotNull throws if the extra exists but cannot be read as a parcelable list,
                // instead of storing null in questions.
                ArrayList parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("quesList");
                Intrinsics.checkNotNull(parcelableArrayListExtra);
                this.questions = parcelableArrayListExtra;
            }
            if (getIntent().hasExtra("rightCount")) {
                // A missing count leaves the toolbar text as the layout defines it; a present one
                // shows its int value, defaulting to 0.
                getBinding().toolbarLayout.tvRightCount.setText(String.valueOf(getIntent().getIntExtra("rightCount", 0)));
            }
            if (getIntent().hasExtra("wrongCount")) {
                getBinding().toolbarLayout.tvWrongCount.setText(String.valueOf(getIntent().getIntExtra("wrongCount", 0)));
            }
        }
        getBinding().rvQuestions.setLayoutManager(new LinearLayoutManager(this));
        ArrayList arrayList = this.displayedQuestions;
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this.consentManager;
        if (googleMobileAdsConsentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            googleMobileAdsConsentManager = null;
        }
        // This adapter wraps the still-empty displayedQuestions list and is replaced right away by
        // setupAdapter.
        this.adapter = new QuestionAdapter(this, arrayList, this, googleMobileAdsConsentManager);
        getBinding().rvQuestions.setAdapter(this.adapter);
        setupAdapter();
    }

    /**
     * Chooses which questions to show. Buyers of the remove-ads product get the full list, and so
     * does everyone when the paid question count is 0. Otherwise AppUtils.filterQuestions receives
     * 1 and that count, for example 1 and 20.
     */
    private void setupAdapter() {
        ArrayList filterQuestions;
        if (getQuestionViewModel().isProductPurchased("rto_exam.iap.remove_ads")) {
            filterQuestions = this.questions;
        } else if (getQuestionViewModel().getPaidQuestionCount() != 0) {
            filterQuestions = AppUtils.Companion.filterQuestions(this.questions, 1, getQuestionViewModel().getPaidQuestionCount());
        } else {
            filterQuestions = this.questions;
        }
        // displayedQuestions and the new adapter share the same list, which onBookmarkToggled
        // relies on when it indexes by adapter position.
        this.displayedQuestions = filterQuestions;
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this.consentManager;
        if (googleMobileAdsConsentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            googleMobileAdsConsentManager = null;
        }
        this.adapter = new QuestionAdapter(this, filterQuestions, this, googleMobileAdsConsentManager);
        getBinding().rvQuestions.setAdapter(this.adapter);
    }

    /**
     * Requires three things: the product not bought, a network connection, and a loaded ad. A null
     * rewardedAd, after dismissal, failure or before loading, always yields false.
     */
    private boolean canShowRewardedAd() {
        return !getQuestionViewModel().isProductPurchased("rto_exam.iap.remove_ads") && getConnectionDetector().isConnected() && this.rewardedAd != null;
    }

    private void showRemoveAdsDialog() {
        // Skipped while the activity is finishing or destroyed, which keeps Dialog.show from
        // running on a dead window, and skipped while another dialog is open.
        if (!isFinishing() && !isDestroyed() && !this.adDialogShowing) {
            this.adDialogShowing = true;
            Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
            RewardDialogBinding inflate = RewardDialogBinding.inflate(getLayoutInflater());
            dialog.setContentView(inflate.getRoot());
            inflate.tvMessage.setTypeface(AppUtils.Companion.getTypeface(this, 3));
            inflate.tvNoThanks.setTypeface(AppUtils.Companion.getTypeface(this, 3));
            inflate.btnRemoveAds.setText(getString(R.string.go_ad_free_at_just_price, getQuestionViewModel().getLastQuestionDate()));
            inflate.tvMessage.setMovementMethod(new ScrollingMovementMethod());
            // Buying needs a network connection. The dialog is dismissed either way, and without a
            // connection an error is shown instead.
            inflate.btnRemoveAds.setOnClickListener(v -> {
                if (getConnectionDetector().isConnected()) {
                    startBillingPurchase();
                } else {
                    AppUtils.Companion.showError(this, getBinding().mainLayout, this.getString(R.string.no_internet_message), new DialogThemeProvider(this).getThemeMode());
                }
                dialog.dismiss();
            });
            // If an ad is ready it plays at once. Otherwise the button shows a spinner and one
            // retry is scheduled 5000 ms later; if the ad is still not ready then, the dialog
            // stays open with the spinner.
            inflate.btnWatchAd.setOnClickListener(v -> {
                this.adDialogShowing = false;
                if (this.canShowRewardedAd()) {
                    showRewardedAd();
                    dialog.dismiss();
                } else {
                    inflate.btnWatchAd.setText("");
                    inflate.progressBar.setVisibility(View.VISIBLE);
                    this.delayHandler = new Handler(Looper.getMainLooper());
                    // Give the rewarded ad a few seconds to finish loading before trying again
                    this.delayRunnable = () -> {
                        // The retry checks the activity state because it can fire after the screen
                        // has gone, although onDestroy also removes it.
                        if (!this.isFinishing() && !this.isDestroyed()) {
                            if (this.canShowRewardedAd()) {
                                showRewardedAd();
                                if (dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    };
                    this.delayHandler.postDelayed(this.delayRunnable, 5000);
                }
            });
            // Every way of closing the dialog (back key, buttons, dismiss calls) clears the flag,
            // so the dialog can be shown again.
            dialog.setOnDismissListener(ii -> this.adDialogShowing = false);
            inflate.tvNoThanks.setOnClickListener(v -> {
                this.adDialogShowing = false;
                dialog.dismiss();
            });
            // Touches outside the dialog don't close it, but the back key does, through
            // setCancelable(true).
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.show();
        }
    }

    /**
     * Starts the billing chain. The purchase flow itself is launched later, from onProductsLoaded,
     * and the progress dialog is hidden by whichever callback ends it.
     */
    private void startBillingPurchase() {
        purchasePending = true;
        showProgressDialog();
        BillingManager billingManager = this.billingHelper;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
            billingManager = null;
        }
        billingManager.startConnection();
    }

    /**
     * Loads an ad only when the consent manager allows ad requests; otherwise rewardedAd keeps its
     * old value. The ad unit string comes from getLastSyncTime.
     */
    private void loadRewardedAd() {
        GoogleMobileAdsConsentManager googleMobileAdsConsentManager = this.consentManager;
        if (googleMobileAdsConsentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            googleMobileAdsConsentManager = null;
        }
        if (googleMobileAdsConsentManager.canRequestAds()) {
            AdRequest build = new AdRequest.Builder().build();
            RewardedAd.load(this, getQuestionViewModel().getLastSyncTime(), build, new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd rewardedAd) {
                    Logger.info("TAG" + "Ad was loaded.");
                    // Storing the loaded ad is what lets canShowRewardedAd return true.
                    ReviewExamActivity.this.rewardedAd = rewardedAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    Logger.info("TAG" + loadAdError);
                    // Clearing the field on failure keeps canShowRewardedAd false until a later
                    // load succeeds.
                    ReviewExamActivity.this.rewardedAd = null;
                }
            });
        }
    }

    /**
     * Plays the ad if canShowRewardedAd allows it, otherwise requests a new load so a later tap
     * may find one ready.
     */
    private void showRewardedAd() {
        if (canShowRewardedAd()) {
            RewardedAd rewardedAd = this.rewardedAd;
            Intrinsics.checkNotNull(rewardedAd);
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    Logger.info("TAG" + "Ad was clicked.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    Logger.info("TAG" + "Ad dismissed fullscreen content.");
                    // A rewarded ad is shown once, so the field is cleared on dismissal and a new
                    // load follows on both branches.
                    ReviewExamActivity.this.rewardedAd = null;
                    if (rewardEarned) {
                        // After an earned reward the practice index resets to 1, unlike the direct
                        // Try Again path, which uses the skip count plus one. The flag is then
                        // cleared and a new exam opens.
                        getQuestionViewModel().setPracticeIndex(1);
                        rewardEarned = false;
                        loadRewardedAd();
                        openScreen2();
                        return;
                    }
                    loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Logger.error("TAG" + "Ad failed to show fullscreen content.");
                    // No reload is requested here, so after a show failure canShowRewardedAd stays
                    // false until loadRewardedAd runs again.
                    ReviewExamActivity.this.rewardedAd = null;
                }

                @Override
                public void onAdImpression() {
                    Logger.info("TAG" + "Ad recorded an impression.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Logger.info("TAG" + "Ad showed fullscreen content.");
                }
            });
            rewardedAd = this.rewardedAd;
            Intrinsics.checkNotNull(rewardedAd);
            // The reward callback only sets the flag. The screen changes later, in
            // onAdDismissedFullScreenContent, once the ad has closed.
            rewardedAd.show(this, (it) -> {
                Logger.info("TAGThe user earned the reward.");
                this.rewardEarned = true;
            });
            return;
        }
        loadRewardedAd();
        Logger.info("TAGThe rewarded ad wasn't ready yet.");
    }

    /**
     * The position is an adapter position and indexes into displayedQuestions, the list the
     * adapter holds. The view model is updated first, then the in-memory question, then the row is
     * redrawn.
     */
    @Override
    public final void onBookmarkToggled(int position, boolean isBookmarked) {
        getQuestionViewModel().setQuestionLocked(((Question) this.displayedQuestions.get(position)).getQuesId(), isBookmarked);
        ((Question) this.displayedQuestions.get(position)).setBookmarked(isBookmarked);
        RecyclerView.Adapter adapterHandler = this.adapter;
        if (adapterHandler != null) {
            adapterHandler.notifyItemChanged(position);
        }
    }

    /**
     * Logs the Try Again event, starts ExamActivity and finishes this screen. checkNotNull throws
     * if it is called before initialize has created the analytics logger.
     */
    public final void openScreen2() {
        Logger.error("IAP-NEW ReviewExamActivity openScreen() called");
        AnalyticsLogger analyticsLogger = this.analytics;
        Intrinsics.checkNotNull(analyticsLogger);
        analyticsLogger.logEvent("Exam", "Review Exam", "Try Again");
        startActivity(new Intent(this, ExamActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every callback and message posted to mainHandler, including the
        // pending bindClickListeners.
        this.mainHandler.removeCallbacksAndMessages((Object) null);
        Runnable runnable = this.delayRunnable;
        if (runnable != null && this.delayHandler != null) {
            // Cancels the dialog's pending ad retry so it cannot run on a destroyed activity.
            this.delayHandler.removeCallbacks(runnable);
        }
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd != null) {
            // Detaches the full-screen callback, whose methods reach into this activity, before
            // the ad reference is dropped.
            rewardedAd.setFullScreenContentCallback((FullScreenContentCallback) null);
        }
        this.rewardedAd = null;
        BillingManager billingManager = this.billingHelper;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
            billingManager = null;
        }
        // Closes the billing connection before the superclass teardown.
        billingManager.disconnect();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the screen name again on each resume, as onCreate does.
        CrashLogger.INSTANCE.log("Review Exam Activity");
    }

    /**
     * Returns the binding, or throws UninitializedPropertyAccessException if setBinding has not
     * yet run; the other getters below follow the same rule for their fields.
     */
    public final ReviewExamBinding getBinding() {
        ReviewExamBinding reviewExamBinding = this.binding;
        if (reviewExamBinding != null) {
            return reviewExamBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ReviewExamBinding reviewExamBinding) {
        this.binding = reviewExamBinding;
    }

    public final ConnectionDetector getConnectionDetector() {
        ConnectionDetector connectionDetector = this.connectionDetector;
        if (connectionDetector != null) {
            return connectionDetector;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionDetector");
        return null;
    }

    public final void setConnectionDetector(ConnectionDetector connectionDetector) {
        this.connectionDetector = connectionDetector;
    }

    public final QuestionViewModel getQuestionViewModel() {
        QuestionViewModel questionViewModel = this.questionViewModel;
        if (questionViewModel != null) {
            return questionViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
        return null;
    }

    public final void setQuestionViewModel(QuestionViewModel questionViewModel) {
        this.questionViewModel = questionViewModel;
    }
}
