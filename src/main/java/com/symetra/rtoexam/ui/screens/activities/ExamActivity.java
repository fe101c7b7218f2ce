/*
 * Runs one timed multiple-choice exam on a single screen, switching between instructions,
 * questions and a result view according to screenState (1 restarts the activity, 2 shows
 * questions, 3 shows the result). onCreate calls initialize, which sets up the view models and
 * helpers, takes examId from ExamViewModel, then fetchExam loads the Exam and generateQuestionSet
 * loads that many questions into the questions list, both asynchronously. The Start button begins
 * the timer and first question, Next records the answer and advances currentIndex, and
 * QuestionTimer.onFinish counts a timeout and advances the same way, so finishExam is reached from
 * either path. Try Again may first route through a remove-ads dialog that leads to billing or a
 * rewarded ad, and every path ends in retryExam, which relaunches the activity. The counters,
 * index, list, timer and ad fields are shared by these callbacks, and all of them run on the main
 * thread.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.material.appbar.MaterialToolbar;
import com.symetra.rtoexam.model.Exam;
import com.symetra.rtoexam.model.Option;
import com.symetra.rtoexam.model.Question;
import com.symetra.rtoexam.widget.ImageRadioButton;

import ui.binding.ActivityExamBinding;
import ui.binding.LayoutDialogAlertBinding;
import ui.binding.RewardDialogBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ads.RtoPreferences;

import rating.RateAppHelper;

import state.LocationState;

import app.util.AnalyticsLogger;
import app.util.BillingManager;
import util.CommonDataKt;
import app.util.ConnectionDetector;
import app.util.CrashLogger;
import app.util.GoogleMobileAdsConsentManager;
import app.util.Logger;

import app.viewmodel.ExamViewModel;
import app.viewmodel.StoreViewModel2;

/**
 * Implements View.OnClickListener so the start, next, bookmark and result buttons all route
 * through onClick, which tells them apart by view id.
 */
public final class ExamActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Raw list of Question objects indexed by currentIndex. It is cleared in generateQuestionSet
     * and then replaced wholesale, not filled in place, when onQuestionsLoaded receives the loaded
     * list, so it stays empty until that callback runs.
     */
    private ArrayList questions = new ArrayList();
    /**
     * Identifier of the exam being taken, read once in initialize from ExamViewModel.getUserScore
     * and then used to load the exam and its questions, to store the completed flag and to label
     * analytics events.
     */
    private int examId;
    /**
     * Filled by onExamLoaded. showQuestion, onClick and finishExam read this field directly, so
     * they must only run after the exam has loaded. getExam throws instead when it is still unset.
     */
    public Exam exam;
    public ActivityExamBinding binding;
    /**
     * 1 means restart, 2 means the question flow is on screen, 3 means the result is shown. It
     * starts at 1, and updateScreen and onBackPressed both branch on it.
     */
    private int screenState = 1;
    /**
     * Only recordAnswer increases correctCount, when the chosen option matches. wrongCount also
     * grows by one for each timer expiry in QuestionTimer.onFinish.
     */
    private int correctCount;
    private int wrongCount;
    /**
     * Tick interval in milliseconds passed to every QuestionTimer, so onTick refreshes the
     * countdown roughly ten times a second.
     */
    private final int tickIntervalMillis = 100;
    /**
     * Position of the question on screen. It may reach getTotalQuestionsCount(), and that value is
     * the signal to call finishExam instead of showing another question.
     */
    private int currentIndex;
    /**
     * In per-question mode showQuestion cancels and replaces this timer for each question.
     * Otherwise the Start button creates it once. finishExam cancels whichever timer is current.
     */
    private QuestionTimer countDownTimer;
    /**
     * Null until a load succeeds. It is set back to null after the ad is dismissed or fails to
     * show, so each loaded ad is shown at most once and must be loaded again.
     */
    private RewardedAd rewardedAd;
    /**
     * Holds the most recent stop-exam dialog, so the confirm and cancel handlers and finishExam
     * can dismiss it.
     */
    private Dialog stopExamDialog;
    /**
     * Set by the reward callback while the ad is still up, and read and cleared in
     * onAdDismissedFullScreenContent, which decides there whether to restart the exam.
     */
    private boolean rewardEarned;
    private ExamViewModel examViewModel;
    private StoreViewModel2 storeViewModel;
    private ConnectionDetector connectionDetector;
    /**
     * True from startPurchase until onPurchaseCanceled. While it is set, a successful purchase
     * goes on to retry the exam.
     */
    private boolean purchasePending;
    private GoogleMobileAdsConsentManager consentManager;
    private AnalyticsLogger analytics;
    /**
     * Stops showRemoveAdsDialog from stacking a second dialog while one is open. It is reset by
     * the dialog's dismiss listener and its cancel and watch buttons.
     */
    private boolean adDialogShowing;
    private RateAppHelper rateAppHelper;
    /**
     * Main-thread handler used for the delayed first ad load and for posting rateRunnable after a
     * pass. onDestroy removes rateRunnable from it.
     */
    private Handler handler;
    private Runnable rateRunnable;

    private BillingManager billingManager;

    /**
     * Billing flow in order: startPurchase calls startConnection, onBillingSetupFinished launches
     * the purchase after a delay, and then one of success, error, pending or canceled arrives.
     * Each outcome except cancel hides the loading indicator shown by startPurchase.
     */
    private final BillingManager.BillingCallback billingCallback = new BillingManager.BillingCallback() {
        @Override
        public void onPurchaseSuccess(boolean purchased) {
            ExamActivity.this.hideLoading();
            StoreViewModel2 storeViewModel = ExamActivity.this.storeViewModel;
            if (storeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeViewModel");
                storeViewModel = null;
            }
            // Records the remove-ads product as bought through StoreViewModel2 before the banner
            // is hidden and the retry is decided.
            storeViewModel.setProductPurchased("rto_exam.iap.remove_ads", true);
            // View changes must run on the UI thread, so hiding the remove-ads view is posted
            // there.
            ExamActivity.this.runOnUiThread(() -> ExamActivity.this.getBinding().removeAdsView.setVisibility(8));
            // purchasePending is only set by startPurchase, which is reached from the remove-ads
            // dialog shown in place of a retry. A purchase that finishes successfully therefore
            // continues straight into the retry the user asked for.
            if (ExamActivity.this.purchasePending) {
                ExamActivity.this.retryExam();
            }
        }

        @Override
        public void onPurchaseError(String message) {
            // Shows the billing error text in a snackbar. purchasePending is left as it is, so a
            // later success still retries.
            Intrinsics.checkNotNullParameter(message, "message");
            ExamActivity.this.hideLoading();
            CommonDataKt.Companion.showSnackBar(ExamActivity.this, ExamActivity.this.getBinding().rootLayout, message,
                    new RtoPreferences(ExamActivity.this).getLanguageId());
        }

        @Override
        public void onBillingSetupFinished() {
            Logger.info("BillingFlow ExamActivity, onBillingSetupFinishedUI");
            // Waits two seconds on the main looper before hiding the loader and launching the
            // purchase flow for the remove-ads product. The loader stays visible during that wait.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                ExamActivity.this.hideLoading();
                BillingManager billingManager = ExamActivity.this.billingManager;
                if (billingManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
                    billingManager = null;
                }
                billingManager.launchPurchaseFlow(ExamActivity.this, "rto_exam.iap.remove_ads", true);
            }, 2000L);
        }

        @Override
        public void onPurchasePending() {
            ExamActivity.this.hideLoading();
            // A pending purchase only gets a message; the product is not marked purchased and no
            // retry happens.
            CommonDataKt.Companion.showSnackBar(ExamActivity.this, ExamActivity.this.getBinding().rootLayout,
                    ExamActivity.this.getString(com.symetra.rtoexam.R.string.pending_purchase_remove_ads_message),
                    new RtoPreferences(ExamActivity.this).getLanguageId());
        }

        @Override
        public void onPurchaseCanceled() {
            Logger.error("IAP-NEW ExamActivity onPurchaseCanceled() called");
            // Clearing the flag means that a success reported later will not restart the exam on
            // its own.
            ExamActivity.this.purchasePending = false;
        }
    };

    /**
     * Starts the asynchronous load of the exam for examId. The callback fills the instructions and
     * then loads the questions, so examId must already be set, as initialize does before calling
     * this.
     */
    private final void fetchExam() {
        ExamViewModel examViewModel = this.examViewModel;
        if (examViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel = null;
        }
        // The callback goes through onExamLoaded, which returns Unit so it can serve as the view
        // model's function-type callback.
        examViewModel.loadExam(this.examId, exam -> onExamLoaded(this, exam));
    }

    /**
     * Stores the loaded exam, fills the instructions text and only then calls generateQuestionSet,
     * because that method reads the exam's question count.
     */
    private static final Unit onExamLoaded(ExamActivity activity, Exam exam) {
        Intrinsics.checkNotNullParameter(exam, "it");
        activity.setExam(exam);
        // Seconds per question = totalTimeInMillis / (totalQuestionsCount * 1000) using integer
        // division, e.g. 450000 ms over 15 questions gives 30. A question count of 0 would make
        // this division throw.
        activity.getBinding().instructionsText.setText(activity.getString(com.symetra.rtoexam.R.string.instructions_message, new Object[]{String.valueOf(activity.getExam().getTotalQuestionsCount()), String.valueOf(activity.getExam().getMinCorrectCount()), String.valueOf(activity.getExam().getTotalTimeInMillis() / (activity.getExam().getTotalQuestionsCount() * 1000))}));
        activity.generateQuestionSet();
        return Unit.INSTANCE;
    }

    /**
     * True only when the remove-ads product is not purchased, the device is connected and an ad
     * has finished loading. checkNotNull throws if connectionDetector was never created.
     */
    private final boolean canShowRewardedAd() {
        ExamViewModel examViewModel = this.examViewModel;
        if (examViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel = null;
        }
        // Buyers of the remove-ads product never see rewarded ads, so this returns false for them
        // regardless of connectivity.
        if (!examViewModel.isProductPurchased("rto_exam.iap.remove_ads")) {
            ConnectionDetector connectionDetector = this.connectionDetector;
            Intrinsics.checkNotNull(connectionDetector);
            if (connectionDetector.isConnected() && this.rewardedAd != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the timer and the counter fonts (the counters also bold) and then resets the option
     * icons. binding must already be inflated.
     */
    private final void applyTypefaces() {
        CommonDataKt.Companion companion = CommonDataKt.Companion;
        this.binding.toolbarLayout.timerText.setTypeface(companion.getTypeface(this, 3));
        this.binding.correctCountText.setTypeface(companion.getTypeface(this, 3), 1);
        this.binding.wrongCountText.setTypeface(companion.getTypeface(this, 3), 1);
        applyThemeIcons();
    }

    /**
     * Applies screenState to the views. Values other than 1, 2 and 3 leave the screen unchanged.
     */
    private final void updateScreen() {
        int state = this.screenState;
        if (state == 1) {
            // Restarting closes this instance and starts a new ExamActivity 500 ms later. The new
            // instance runs onCreate again, so the counters, index, questions and timer all start
            // fresh.
            finish();
            new Handler(Looper.getMainLooper()).postDelayed(() -> startActivity(new Intent(this, ExamActivity.class)), 500L);
            return;
        }
        if (state != 2) {
            if (state != 3) {
                return;
            }
            // Result state: hides the toolbar, timer, counter, instructions and question content,
            // empties and hides both ad containers, shows the result layout and raises the overlay
            // above the other views.
            ActivityExamBinding activityExamBinding = this.binding;
            activityExamBinding.toolbarLayout.toolbar.setVisibility(8);
            activityExamBinding.topAdContainer.removeAllViews();
            activityExamBinding.topAdContainer.setVisibility(8);
            activityExamBinding.bottomAdContainer.removeAllViews();
            activityExamBinding.bottomAdContainer.setVisibility(8);
            activityExamBinding.instructionsLayout.setVisibility(8);
            activityExamBinding.toolbarLayout.timerText.setVisibility(8);
            activityExamBinding.contentLayout.setVisibility(8);
            activityExamBinding.toolbarLayout.questionCounter.setVisibility(8);
            activityExamBinding.resultLayout.setVisibility(0);
            activityExamBinding.overlayLayout.bringToFront();
            return;
        }
        // Question state: hides the instructions and result layouts and shows the timer, counter
        // and question content. The toolbar and ad containers are left as they are.
        ActivityExamBinding activityExamBinding2 = this.binding;
        activityExamBinding2.instructionsLayout.setVisibility(8);
        activityExamBinding2.resultLayout.setVisibility(8);
        activityExamBinding2.toolbarLayout.timerText.setVisibility(0);
        activityExamBinding2.contentLayout.setVisibility(0);
        activityExamBinding2.toolbarLayout.questionCounter.setVisibility(0);
    }

    /**
     * Marks the purchase as pending, shows the loader and opens the billing connection. Every
     * later step runs in billingCallback once setup finishes.
     */
    private final void startPurchase() {
        this.purchasePending = true;
        showLoading();
        BillingManager billingManager = this.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingHelper");
            billingManager = null;
        }
        billingManager.startConnection();
    }

    private final void loadRewardedAd() {
        // Builds a default ad request. The ad unit id passed to RewardedAd.load is whatever
        // examViewModel.getLastSyncTime() returns.
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(adRequestBuild, "build(...)");
        ExamViewModel examViewModel = this.examViewModel;
        if (examViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel = null;
        }
        // The load is asynchronous. rewardedAd stays at its previous value until one of the
        // callbacks below runs, and a failure sets it to null so canShowRewardedAd reports false.
        RewardedAd.load(this, examViewModel.getLastSyncTime(), adRequestBuild, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                Intrinsics.checkNotNullParameter(rewardedAd, "ad");
                Logger.info("TAG" + "Ad was loaded.");
                ExamActivity.this.rewardedAd = rewardedAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                Logger.info("TAG" + loadAdError);
                ExamActivity.this.rewardedAd = null;
            }
        });
    }

    /**
     * Logs a Try Again event and restarts through updateScreen with state 1. It is the common end
     * point of the free retry, the fallback after waiting for an ad, and a completed purchase.
     */
    private final void retryExam() {
        Logger.error("IAP-NEW ReviewExamActivity retryExam() called");
        AnalyticsLogger analyticsLogger = this.analytics;
        if (analyticsLogger == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fah");
            analyticsLogger = null;
        }
        analyticsLogger.logEvent("Exam", "Review Exam", "Try Again");
        this.screenState = 1;
        updateScreen();
    }

    /**
     * When buttonId is -1 only the button id is stored on the current question. Otherwise answerNo
     * (1 to 4) is stored and compared with getCorrectAnswerNo. For example, if the correct answer
     * is 3 and option3 was checked, status becomes 1 and correctCount rises by one; any other
     * choice sets status 2 and raises wrongCount.
     */
    private final void recordAnswer(int buttonId, int index, int answerNo) {
        if (buttonId == -1) {
            ((Question) this.questions.get(this.currentIndex)).setMyAnsButtonId(buttonId);
        } else {
            ((Question) this.questions.get(this.currentIndex)).setMyAnsButtonId(buttonId);
            ((Question) this.questions.get(index)).setMyAnsNo(answerNo);
            // The button id is written at currentIndex but the answer at index. onClick always
            // passes currentIndex for both, so they refer to the same question.
            if (((Question) this.questions.get(index)).getCorrectAnswerNo() == answerNo) {
                ((Question) this.questions.get(index)).setStatus(1);
                this.correctCount++;
            } else {
                ((Question) this.questions.get(index)).setStatus(2);
                this.wrongCount++;
            }
        }
    }

    /**
     * Applies the given drawable as the left compound image and the selected text colour to a
     * single option.
     */
    private final void setOptionSelectedStyle(ImageRadioButton imageRadioButton, int drawableId) {
        imageRadioButton.setIRBDrawable(drawableId, 0, 0, 0);
        imageRadioButton.setIRBTextColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.option_selected_text_color));
    }

    /**
     * Decides the option look from the value returned by getUserEmail. When that value equals the
     * auto string, it is replaced with on or off according to the system night mode (uiMode & 48
     * is the night mask: 32 means night, 16 means not night).
     */
    private final void applyThemeIcons() {
        String userEmail;
        ExamViewModel examViewModel = this.examViewModel;
        if (examViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel = null;
        }
        String userEmail2 = examViewModel.getUserEmail();
        if (Intrinsics.areEqual(userEmail2, getResources().getString(com.symetra.rtoexam.R.string.auto))) {
            int nightMode = getResources().getConfiguration().uiMode & 48;
            // An undefined night mode keeps the auto value, which matches neither on nor off
            // below, so the options keep their current look.
            if (nightMode != 16) {
                if (nightMode == 32) {
                    userEmail = getString(com.symetra.rtoexam.R.string.on);
                } else {
                    userEmail = userEmail2;
                }
            } else {
                userEmail = getString(com.symetra.rtoexam.R.string.off);
            }
        } else {
            userEmail = userEmail2;
        }
        // In on mode every option gets its _selected drawable and the unselected text colour. In
        // off mode only the drawables change to _unselected and the text colour is not touched.
        if (Intrinsics.areEqual(userEmail, getString(com.symetra.rtoexam.R.string.on))) {
            this.binding.option1.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt1_selected, 0, 0, 0);
            this.binding.option2.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt2_selected, 0, 0, 0);
            this.binding.option3.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt3_selected, 0, 0, 0);
            this.binding.option4.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt4_selected, 0, 0, 0);
            this.binding.option4.setIRBTextColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.option_unselected_text_color));
            this.binding.option1.setIRBTextColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.option_unselected_text_color));
            this.binding.option2.setIRBTextColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.option_unselected_text_color));
            this.binding.option3.setIRBTextColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.option_unselected_text_color));
        } else if (Intrinsics.areEqual(userEmail, getString(com.symetra.rtoexam.R.string.off))) {
            this.binding.option1.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt1_unselected, 0, 0, 0);
            this.binding.option2.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt2_unselected, 0, 0, 0);
            this.binding.option3.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt3_unselected, 0, 0, 0);
            this.binding.option4.setIRBDrawable(com.symetra.rtoexam.R.drawable.ic_opt4_unselected, 0, 0, 0);
        }
    }

    /**
     * Resolves the same on/off setting as applyThemeIcons and, only in on mode, restyles the
     * options around the one just checked. In off mode this method changes nothing and the checked
     * background alone marks the choice.
     */
    private final void updateOptionStyles(ImageRadioButton imageRadioButton) {
        String userEmail;
        ExamViewModel examViewModel = this.examViewModel;
        if (examViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel = null;
        }
        String userEmail2 = examViewModel.getUserEmail();
        if (Intrinsics.areEqual(userEmail2, getResources().getString(com.symetra.rtoexam.R.string.auto))) {
            int nightMode = getResources().getConfiguration().uiMode & 48;
            if (nightMode != 16) {
                if (nightMode == 32) {
                    userEmail = getString(com.symetra.rtoexam.R.string.on);
                } else {
                    userEmail = userEmail2;
                }
            } else {
                userEmail = getString(com.symetra.rtoexam.R.string.off);
            }
        } else {
            userEmail = userEmail2;
        }
        if (Intrinsics.areEqual(userEmail, getString(com.symetra.rtoexam.R.string.on))) {
            // In on mode the checked option gets its _unselected drawable with the selected text
            // colour, and the other three get their _selected drawables with the unselected
            // colour. This is the reverse of the icons applyThemeIcons sets for that mode.
            if (imageRadioButton == this.binding.option1) {
                ImageRadioButton imageRadioButton2 = this.binding.option1;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton2, "irbOption1");
                setOptionSelectedStyle(imageRadioButton2, com.symetra.rtoexam.R.drawable.ic_opt1_unselected);
                ImageRadioButton imageRadioButton3 = this.binding.option2;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton3, "irbOption2");
                setOptionUnselectedStyle(imageRadioButton3, com.symetra.rtoexam.R.drawable.ic_opt2_selected);
                ImageRadioButton imageRadioButton4 = this.binding.option3;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton4, "irbOption3");
                setOptionUnselectedStyle(imageRadioButton4, com.symetra.rtoexam.R.drawable.ic_opt3_selected);
                ImageRadioButton imageRadioButton5 = this.binding.option4;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton5, "irbOption4");
                setOptionUnselectedStyle(imageRadioButton5, com.symetra.rtoexam.R.drawable.ic_opt4_selected);
                return;
            }
            if (imageRadioButton == this.binding.option2) {
                ImageRadioButton imageRadioButton6 = this.binding.option2;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton6, "irbOption2");
                setOptionSelectedStyle(imageRadioButton6, com.symetra.rtoexam.R.drawable.ic_opt2_unselected);
                ImageRadioButton imageRadioButton7 = this.binding.option1;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton7, "irbOption1");
                setOptionUnselectedStyle(imageRadioButton7, com.symetra.rtoexam.R.drawable.ic_opt1_selected);
                ImageRadioButton imageRadioButton8 = this.binding.option3;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton8, "irbOption3");
                setOptionUnselectedStyle(imageRadioButton8, com.symetra.rtoexam.R.drawable.ic_opt3_selected);
                ImageRadioButton imageRadioButton9 = this.binding.option4;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton9, "irbOption4");
                setOptionUnselectedStyle(imageRadioButton9, com.symetra.rtoexam.R.drawable.ic_opt4_selected);
                return;
            }
            if (imageRadioButton == this.binding.option3) {
                ImageRadioButton imageRadioButton10 = this.binding.option3;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton10, "irbOption3");
                setOptionSelectedStyle(imageRadioButton10, com.symetra.rtoexam.R.drawable.ic_opt3_unselected);
                ImageRadioButton imageRadioButton11 = this.binding.option1;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton11, "irbOption1");
                setOptionUnselectedStyle(imageRadioButton11, com.symetra.rtoexam.R.drawable.ic_opt1_selected);
                ImageRadioButton imageRadioButton12 = this.binding.option2;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton12, "irbOption2");
                setOptionUnselectedStyle(imageRadioButton12, com.symetra.rtoexam.R.drawable.ic_opt2_selected);
                ImageRadioButton imageRadioButton13 = this.binding.option4;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton13, "irbOption4");
                setOptionUnselectedStyle(imageRadioButton13, com.symetra.rtoexam.R.drawable.ic_opt4_selected);
                return;
            }
            // Any button that is not option1, option2 or option3 is handled as option4.
            ImageRadioButton imageRadioButton14 = this.binding.option4;
            Intrinsics.checkNotNullExpressionValue(imageRadioButton14, "irbOption4");
            setOptionSelectedStyle(imageRadioButton14, com.symetra.rtoexam.R.drawable.ic_opt4_unselected);
            ImageRadioButton imageRadioButton15 = this.binding.option1;
            Intrinsics.checkNotNullExpressionValue(imageRadioButton15, "irbOption1");
            setOptionUnselectedStyle(imageRadioButton15, com.symetra.rtoexam.R.drawable.ic_opt1_selected);
            ImageRadioButton imageRadioButton16 = this.binding.option2;
            Intrinsics.checkNotNullExpressionValue(imageRadioButton16, "irbOption2");
            setOptionUnselectedStyle(imageRadioButton16, com.symetra.rtoexam.R.drawable.ic_opt2_selected);
            ImageRadioButton imageRadioButton17 = this.binding.option3;
            Intrinsics.checkNotNullExpressionValue(imageRadioButton17, "irbOption3");
            setOptionUnselectedStyle(imageRadioButton17, com.symetra.rtoexam.R.drawable.ic_opt3_selected);
        }
    }

    /**
     * Creates a new confirmation dialog on each call and stores it in stopExamDialog, so the
     * button handlers and finishExam act on the dialog currently shown.
     */
    private final void showStopExamDialog() {
        Dialog dialog = new Dialog(this, com.symetra.rtoexam.R.style.CustomDialogTheme);
        this.stopExamDialog = dialog;
        LayoutDialogAlertBinding layoutDialogAlertBindingInflate = LayoutDialogAlertBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(layoutDialogAlertBindingInflate, "inflate(...)");
        Dialog dialog2 = this.stopExamDialog;
        Intrinsics.checkNotNull(dialog2);
        dialog2.setContentView(layoutDialogAlertBindingInflate.getRoot());
        layoutDialogAlertBindingInflate.titleText.setText(com.symetra.rtoexam.R.string.stop_exam_dialog_title);
        layoutDialogAlertBindingInflate.messageText.setMovementMethod(new ScrollingMovementMethod());
        layoutDialogAlertBindingInflate.messageText.setText(com.symetra.rtoexam.R.string.stop_exam_dialog_message);
        layoutDialogAlertBindingInflate.positiveButton.setText(com.symetra.rtoexam.R.string.yes);
        layoutDialogAlertBindingInflate.negativeButton.setText(com.symetra.rtoexam.R.string.no);
        layoutDialogAlertBindingInflate.positiveButton.setOnClickListener(view -> onStopExamConfirmed(this, view));
        layoutDialogAlertBindingInflate.negativeButton.setOnClickListener(view -> onStopExamCancelled(this, view));
        Dialog dialog3 = this.stopExamDialog;
        Intrinsics.checkNotNull(dialog3);
        // Touches outside the dialog do not close it, but the back key still does because the
        // dialog stays cancelable.
        dialog3.setCanceledOnTouchOutside(false);
        Dialog dialog4 = this.stopExamDialog;
        Intrinsics.checkNotNull(dialog4);
        dialog4.setCancelable(true);
        Dialog dialog5 = this.stopExamDialog;
        Intrinsics.checkNotNull(dialog5);
        dialog5.show();
    }

    /**
     * Yes closes the dialog and the activity, which ends the exam without showing a result.
     */
    private static final void onStopExamConfirmed(ExamActivity activity, View view) {
        Dialog dialog = activity.stopExamDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        activity.finish();
    }

    private static final void onStopExamCancelled(ExamActivity activity, View view) {
        Dialog dialog = activity.stopExamDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }

    /**
     * Shows the loaded rewarded ad, or logs and returns when canShowRewardedAd is false. The
     * full-screen callback is attached before show so the dismissal can be handled.
     */
    private final void showRewardedAd() {
        if (!canShowRewardedAd()) {
            Logger.info("TAG" + "The rewarded ad wasn't ready yet.");
            return;
        }
        RewardedAd rewardedAd = this.rewardedAd;
        Intrinsics.checkNotNull(rewardedAd);
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                Logger.info("TAG" + "Ad was clicked.");
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AnalyticsLogger analyticsLogger;
                Logger.info("TAG" + "Ad dismissed fullscreen content.");
                ExamActivity.this.rewardedAd = null;
                if (ExamActivity.this.rewardEarned) {
                    ExamViewModel examViewModel = ExamActivity.this.examViewModel;
                    if (examViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                        examViewModel = null;
                    }
                    // After a rewarded view the value stored through setPracticeIndex goes back to
                    // 1, whereas the paths without an ad store getSkippedCount() + 1.
                    examViewModel.setPracticeIndex(1);
                    ExamActivity.this.rewardEarned = false;
                    analyticsLogger = ExamActivity.this.analytics;
                    if (analyticsLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fah");
                        analyticsLogger = null;
                    }
                    analyticsLogger.logEvent("Exam", "Review Exam", "Try Again");
                    ExamActivity.this.setScreenState(1);
                    // The next ad is requested before updateScreen closes this instance.
                    ExamActivity.this.loadRewardedAd();
                    ExamActivity.this.updateScreen();
                    return;
                }
                ExamActivity.this.loadRewardedAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Intrinsics.checkNotNullParameter(adError, "adError");
                Logger.error("TAG" + "Ad failed to show fullscreen content.");
                // A failed show also clears the ad, so a later request waits for a new load.
                ExamActivity.this.rewardedAd = null;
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
        RewardedAd rewardedAd2 = this.rewardedAd;
        Intrinsics.checkNotNull(rewardedAd2);
        rewardedAd2.show(this, rewardItem -> onUserEarnedReward(this, rewardItem));
    }

    /**
     * Only records that the reward was earned. The restart happens when the ad is dismissed, in
     * onAdDismissedFullScreenContent.
     */
    private static final void onUserEarnedReward(ExamActivity activity, RewardItem rewardItem) {
        Intrinsics.checkNotNullParameter(rewardItem, "it");
        Logger.info("TAG" + "The user earned the reward.");
        activity.rewardEarned = true;
    }

    /**
     * Offers a choice between buying the remove-ads product and watching a rewarded ad in place of
     * a free retry. It does nothing while the activity is closing or another copy of the dialog is
     * already open.
     */
    private final void showRemoveAdsDialog() {
        if (isFinishing() || isDestroyed() || this.adDialogShowing) {
            return;
        }
        this.adDialogShowing = true;
        final Dialog dialog = new Dialog(this, com.symetra.rtoexam.R.style.CustomDialogTheme);
        final RewardDialogBinding rewardDialogBindingInflate = RewardDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(rewardDialogBindingInflate, "inflate(...)");
        dialog.setContentView(rewardDialogBindingInflate.getRoot());
        CommonDataKt.Companion companion = CommonDataKt.Companion;
        rewardDialogBindingInflate.messageText.setTypeface(companion.getTypeface(this, 3));
        rewardDialogBindingInflate.cancelText.setTypeface(companion.getTypeface(this, 3));
        TextView textView = rewardDialogBindingInflate.removeAdsButton;
        ExamViewModel examViewModel = this.examViewModel;
        if (examViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel = null;
        }
        // The price shown on the remove-ads button is formatted from getLastQuestionDate() into
        // the go_ad_free_at_just_price string.
        textView.setText(getString(com.symetra.rtoexam.R.string.go_ad_free_at_just_price, new Object[]{examViewModel.getLastQuestionDate()}));
        rewardDialogBindingInflate.messageText.setMovementMethod(new ScrollingMovementMethod());
        rewardDialogBindingInflate.removeAdsButton.setOnClickListener(view -> onRemoveAdsClicked(this, dialog, view));
        rewardDialogBindingInflate.button.setOnClickListener(view -> onWatchAdClicked(this, dialog, rewardDialogBindingInflate, view));
        // Whichever way the dialog closes, the dismiss listener clears adDialogShowing so the
        // dialog can be opened again.
        dialog.setOnDismissListener(dialogInterface -> onRemoveAdsDialogDismissed(this, dialogInterface));
        rewardDialogBindingInflate.cancelText.setOnClickListener(view -> onRemoveAdsDialogCancelled(this, dialog, view));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * When connected it starts the purchase; when offline it only shows a snackbar. The dialog is
     * dismissed in both cases, and its dismiss listener resets adDialogShowing.
     */
    private static final void onRemoveAdsClicked(final ExamActivity activity, Dialog dialog, View view) {
        ConnectionDetector connectionDetector = activity.connectionDetector;
        Intrinsics.checkNotNull(connectionDetector);
        if (connectionDetector.isConnected()) {
            activity.startPurchase();
        } else {
            ExamViewModel examViewModel = activity.examViewModel;
            if (examViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel = null;
            }
            // The last argument passed to showSnackBar here is getUserScore(), the same value
            // initialize stored as examId.
            CommonDataKt.Companion.showSnackBar(activity, activity.getBinding().rootLayout, activity.getString(com.symetra.rtoexam.R.string.no_internet_message), examViewModel.getUserScore());
        }
        dialog.dismiss();
    }

    /**
     * Shows the ad at once when it is ready. Otherwise the button turns into a spinner while the
     * delayed check below waits for the ad.
     */
    private static final void onWatchAdClicked(final ExamActivity activity, final Dialog dialog, final RewardDialogBinding rewardDialogBinding, View view) {
        // The flag is cleared straight away rather than on dismissal, because the dialog may stay
        // open for the whole wait.
        activity.adDialogShowing = false;
        if (activity.canShowRewardedAd()) {
            activity.showRewardedAd();
            dialog.dismiss();
        } else {
            rewardDialogBinding.button.setText("");
            rewardDialogBinding.progressBar.setVisibility(0);
            // Give the rewarded ad a few seconds to load before falling back to a plain retry
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    AnalyticsLogger analyticsLogger;
                    ExamViewModel examViewModel;
                    // After five seconds nothing runs if the activity is already finishing or
                    // destroyed.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return;
                    }
                    // If the ad loaded during the wait it is shown, and the dialog is closed if it
                    // is still open.
                    if (activity.canShowRewardedAd()) {
                        activity.showRewardedAd();
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            return;
                        }
                        return;
                    }
                    // Without an ad the user still gets the retry: the same step as the free Try
                    // Again path runs, a new ad is requested and the exam restarts.
                    analyticsLogger = activity.analytics;
                    ExamViewModel examViewModel2 = null;
                    if (analyticsLogger == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fah");
                        analyticsLogger = null;
                    }
                    analyticsLogger.logEvent("Exam", "Review Exam", "Try Again");
                    ExamViewModel examViewModel3 = activity.examViewModel;
                    if (examViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                        examViewModel = null;
                    } else {
                        examViewModel = examViewModel3;
                    }
                    ExamViewModel examViewModel4 = activity.examViewModel;
                    if (examViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                    } else {
                        examViewModel2 = examViewModel4;
                    }
                    // Stores getSkippedCount() + 1 through setPracticeIndex, e.g. a count of 2 is
                    // stored as 3, before retryExam restarts the exam.
                    examViewModel.setPracticeIndex(examViewModel2.getSkippedCount() + 1);
                    activity.loadRewardedAd();
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    activity.retryExam();
                }
            }, 5000L);
        }
    }

    /**
     * Runs for every kind of dismissal, including the back key, so adDialogShowing cannot stay
     * stuck at true.
     */
    private static final void onRemoveAdsDialogDismissed(ExamActivity activity, DialogInterface dialogInterface) {
        activity.adDialogShowing = false;
    }

    /**
     * The cancel text closes the dialog without retrying; the exam result stays on screen.
     */
    private static final void onRemoveAdsDialogCancelled(ExamActivity activity, Dialog dialog, View view) {
        activity.adDialogShowing = false;
        dialog.dismiss();
    }

    /**
     * Applies the given drawable and the unselected text colour to one option, the counterpart of
     * setOptionSelectedStyle.
     */
    private final void setOptionUnselectedStyle(ImageRadioButton imageRadioButton, int drawableId) {
        imageRadioButton.setIRBDrawable(drawableId, 0, 0, 0);
        imageRadioButton.setIRBTextColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.option_unselected_text_color));
    }

    /**
     * Each option gets its own check-change listener bound to that button. The other clickable
     * views share onClick, which tells them apart by id.
     */
    private final void bindClickListeners() {
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(this, view));
        this.binding.option1.setOnIRBCheckChangeListener(createOptionListener(this.binding.option1));
        this.binding.option2.setOnIRBCheckChangeListener(createOptionListener(this.binding.option2));
        this.binding.option3.setOnIRBCheckChangeListener(createOptionListener(this.binding.option3));
        this.binding.option4.setOnIRBCheckChangeListener(createOptionListener(this.binding.option4));
        this.binding.startButton.setOnClickListener(this);
        this.binding.bookmarkButton.setOnClickListener(this);
        this.binding.nextButton.setOnClickListener(this);
        this.binding.homeText.setOnClickListener(this);
        this.binding.scoreCardText.setOnClickListener(this);
        this.binding.tryAgainText.setOnClickListener(this);
    }

    /**
     * Back navigation from the toolbar goes through onBackPressed, so during the exam it asks for
     * confirmation as well.
     */
    private static final void onNavigationClicked(ExamActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Unchecks all four options so a newly shown question starts with nothing selected.
     */
    private final void clearOptionSelection() {
        this.binding.option1.setIRBChecked(false);
        this.binding.option2.setIRBChecked(false);
        this.binding.option3.setIRBChecked(false);
        this.binding.option4.setIRBChecked(false);
    }

    /**
     * Makes the four options behave as a single-choice group: any check change clears every
     * option, then checks and highlights only the button this listener was made for.
     */
    private final ImageRadioButton.OnIRBCheckChangeListener createOptionListener(final ImageRadioButton optionRb) {
        return new ImageRadioButton.OnIRBCheckChangeListener() {
            @Override
            public void onCheckChanged(CompoundButton compoundButton, boolean isChecked) {
                Intrinsics.checkNotNullParameter(compoundButton, "buttonView");
                // Detach listeners while the group state is reset so the changes don't re-enter here
                ExamActivity.this.getBinding().option1.setOnIRBCheckChangeListener(null);
                ExamActivity.this.getBinding().option2.setOnIRBCheckChangeListener(null);
                ExamActivity.this.getBinding().option3.setOnIRBCheckChangeListener(null);
                ExamActivity.this.getBinding().option4.setOnIRBCheckChangeListener(null);
                ExamActivity.this.getBinding().option1.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_unchecked));
                ExamActivity.this.getBinding().option2.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_unchecked));
                ExamActivity.this.getBinding().option3.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_unchecked));
                ExamActivity.this.getBinding().option4.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_unchecked));
                ExamActivity.this.getBinding().option1.setIRBChecked(false);
                ExamActivity.this.getBinding().option2.setIRBChecked(false);
                ExamActivity.this.getBinding().option3.setIRBChecked(false);
                ExamActivity.this.getBinding().option4.setIRBChecked(false);
                // When the change is an uncheck, all four options stay cleared with the unchecked
                // background.
                if (isChecked) {
                    ImageRadioButton imageRadioButton = optionRb;
                    // Matches the captured button against the four bindings. The chosen one gets
                    // the checked background, restyled icons and its checked state.
                    if (Intrinsics.areEqual(imageRadioButton, ExamActivity.this.getBinding().option1)) {
                        ExamActivity.this.getBinding().option1.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_checked));
                        ImageRadioButton imageRadioButton2 = ExamActivity.this.getBinding().option1;
                        Intrinsics.checkNotNullExpressionValue(imageRadioButton2, "irbOption1");
                        ExamActivity.this.updateOptionStyles(imageRadioButton2);
                        ExamActivity.this.getBinding().option1.setIRBChecked(true);
                    } else if (Intrinsics.areEqual(imageRadioButton, ExamActivity.this.getBinding().option2)) {
                        ExamActivity.this.getBinding().option2.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_checked));
                        ImageRadioButton imageRadioButton3 = ExamActivity.this.getBinding().option2;
                        Intrinsics.checkNotNullExpressionValue(imageRadioButton3, "irbOption2");
                        ExamActivity.this.updateOptionStyles(imageRadioButton3);
                        ExamActivity.this.getBinding().option2.setIRBChecked(true);
                    } else if (Intrinsics.areEqual(imageRadioButton, ExamActivity.this.getBinding().option3)) {
                        ExamActivity.this.getBinding().option3.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_checked));
                        ImageRadioButton imageRadioButton4 = ExamActivity.this.getBinding().option3;
                        Intrinsics.checkNotNullExpressionValue(imageRadioButton4, "irbOption3");
                        ExamActivity.this.updateOptionStyles(imageRadioButton4);
                        ExamActivity.this.getBinding().option3.setIRBChecked(true);
                    } else if (Intrinsics.areEqual(imageRadioButton, ExamActivity.this.getBinding().option4)) {
                        ExamActivity.this.getBinding().option4.setIRBBackgroundDrawable(ContextCompat.getDrawable(ExamActivity.this, com.symetra.rtoexam.R.drawable.draw_back_rb_checked));
                        ImageRadioButton imageRadioButton5 = ExamActivity.this.getBinding().option4;
                        Intrinsics.checkNotNullExpressionValue(imageRadioButton5, "irbOption4");
                        ExamActivity.this.updateOptionStyles(imageRadioButton5);
                        ExamActivity.this.getBinding().option4.setIRBChecked(true);
                    }
                }
                // Attaches a new listener to each option, each bound to its own button, so later
                // taps are handled again after the reset.
                ImageRadioButton imageRadioButton6 = ExamActivity.this.getBinding().option1;
                ExamActivity activity = ExamActivity.this;
                ImageRadioButton imageRadioButton7 = activity.getBinding().option1;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton7, "irbOption1");
                imageRadioButton6.setOnIRBCheckChangeListener(activity.createOptionListener(imageRadioButton7));
                ImageRadioButton imageRadioButton8 = ExamActivity.this.getBinding().option2;
                ExamActivity activity2 = ExamActivity.this;
                ImageRadioButton imageRadioButton9 = activity2.getBinding().option2;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton9, "irbOption2");
                imageRadioButton8.setOnIRBCheckChangeListener(activity2.createOptionListener(imageRadioButton9));
                ImageRadioButton imageRadioButton10 = ExamActivity.this.getBinding().option3;
                ExamActivity activity3 = ExamActivity.this;
                ImageRadioButton imageRadioButton11 = activity3.getBinding().option3;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton11, "irbOption3");
                imageRadioButton10.setOnIRBCheckChangeListener(activity3.createOptionListener(imageRadioButton11));
                ImageRadioButton imageRadioButton12 = ExamActivity.this.getBinding().option4;
                ExamActivity activity4 = ExamActivity.this;
                ImageRadioButton imageRadioButton13 = activity4.getBinding().option4;
                Intrinsics.checkNotNullExpressionValue(imageRadioButton13, "irbOption4");
                imageRadioButton12.setOnIRBCheckChangeListener(activity4.createOptionListener(imageRadioButton13));
            }
        };
    }

    // Shrinks the last character (the seconds unit) of the timer text
    private final Spannable buildSpannable(String text) {
        Spannable spannable = new SpannableString(text);
        // The whole text is first given scale 1.0 and then the last character 0.8, both with flag
        // 33 (inclusive at both ends). An empty string would make the second span start at -1, and
        // setSpan would throw.
        spannable.setSpan(new RelativeSizeSpan(1.0f), 0, text.length(), 33);
        spannable.setSpan(new RelativeSizeSpan(0.8f), text.length() - 1, text.length(), 33);
        return spannable;
    }

    /**
     * Resets the counters and index and clears the list, then asks the view model for the exam's
     * questions. Any exception here is logged and closes the activity instead of leaving an exam
     * half set up.
     */
    private final void generateQuestionSet() {
        try {
            this.correctCount = 0;
            this.wrongCount = 0;
            this.currentIndex = 0;
            this.questions.clear();
            ExamViewModel examViewModel = this.examViewModel;
            if (examViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel = null;
            }
            // The question state is only observed while the exam is not marked completed, and the
            // observer does nothing with the state it receives.
            if (!examViewModel.isQuestionCompleted(this.examId)) {
                ExamViewModel examViewModel2 = this.examViewModel;
                if (examViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                    examViewModel2 = null;
                }
                examViewModel2.observeQuestionState(this.examId, state -> onQuestionStateObserved(state));
            }
            ExamViewModel examViewModel3 = this.examViewModel;
            if (examViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel3 = null;
            }
            int examId = this.examId;
            // Asks for as many questions as the exam's total, so this method must run after exam
            // is set, as onExamLoaded ensures.
            int totalQuestionsCount = this.exam.getTotalQuestionsCount();
            // The list arrives asynchronously. Until then questions is empty, and the Start button
            // skips showQuestion in that case.
            examViewModel3.loadQuestionsInRange(examId, totalQuestionsCount, list -> onQuestionsLoaded(this, list));
        } catch (Exception e) {
            Logger.info("Error in generateQuestionSet(): " + e.getMessage());
            finish();
        }
    }

    private static final Unit onQuestionStateObserved(LocationState state) {
        Intrinsics.checkNotNullParameter(state, "it");
        return Unit.INSTANCE;
    }

    /**
     * Replaces the field with the loaded list itself instead of copying into the old one.
     */
    private static final Unit onQuestionsLoaded(final ExamActivity activity, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "it");
        activity.questions = arrayList;
        return Unit.INSTANCE;
    }

    /**
     * Throws when the exam has not been loaded yet, instead of returning null.
     */
    public final Exam getExam() {
        Exam exam = this.exam;
        if (exam != null) {
            return exam;
        }
        Intrinsics.throwUninitializedPropertyAccessException("objExam");
        return null;
    }

    public final ArrayList getQuestions() {
        return this.questions;
    }

    public final int getWrongCount() {
        return this.wrongCount;
    }

    /**
     * Prepares the screen for questions[currentIndex]: it resets option icons, enables and
     * unchecks the options, scrolls to the top, updates the counter and labels, restarts the
     * per-question timer if needed, and fills in the question and its options.
     */
    public final void showQuestion() {
        applyThemeIcons();
        int childCount = this.binding.optionsGroup.getChildCount();
        int index = 0;
        while (index < childCount) {
            this.binding.optionsGroup.getChildAt(index).setEnabled(true);
            index++;
        }
        clearOptionSelection();
        // Posting waits until the layout is ready before scrolling. fullScroll(33) scrolls up,
        // i.e. to the top (View.FOCUS_UP).
        this.binding.scrollView.post(() -> getBinding().scrollView.fullScroll(33));
        // On the last question the Next button reads Finish. It is set back to next_question only
        // when Start is pressed.
        if (this.currentIndex == this.exam.getTotalQuestionsCount() - 1) {
            this.binding.nextButton.setText(com.symetra.rtoexam.R.string.finish);
        }
        // The counter is 1-based, e.g. currentIndex 4 of 15 shows "5/15".
        this.binding.toolbarLayout.questionCounter.setText((this.currentIndex + 1) + "/" + this.exam.getTotalQuestionsCount());
        // Per-question timing: the old timer is cancelled first so two countdowns never run
        // together, the label shows the full seconds, and a new timer of totalTimeInMillis /
        // totalQuestionsCount ms starts, e.g. 450000 / 15 = 30000 ms.
        if (this.exam.isTimePerQue()) {
            if (this.countDownTimer != null) {
                Intrinsics.checkNotNull(this.countDownTimer);
                this.countDownTimer.cancel();
            }
            TextView textView = this.binding.toolbarLayout.timerText;
            String string = getString(com.symetra.rtoexam.R.string.seconds_, new Object[]{String.valueOf(this.exam.getTotalTimeInMillis() / (this.exam.getTotalQuestionsCount() * 1000))});
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            textView.setText(buildSpannable(string));
            this.countDownTimer = new QuestionTimer(this.exam.getTotalTimeInMillis() / this.exam.getTotalQuestionsCount(), this.tickIntervalMillis);
            QuestionTimer countDownTimer = this.countDownTimer;
            Intrinsics.checkNotNull(countDownTimer);
            countDownTimer.start();
        }
        Object obj = this.questions.get(this.currentIndex);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        Question question = (Question) obj;
        this.binding.questionText.setText(getString(com.symetra.rtoexam.R.string.que_sort_, new Object[]{question.getQuestion()}));
        // Only these four question types show an image. The image is looked up by name among the
        // app's drawables, and getIdentifier returns 0 when no drawable has that name.
        if (Intrinsics.areEqual(question.getQuestionType(), "Sign") || Intrinsics.areEqual(question.getQuestionType(), "S_Description") || Intrinsics.areEqual(question.getQuestionType(), "NS_Reference") || Intrinsics.areEqual(question.getQuestionType(), "NS_Ref_Read")) {
            this.binding.questionImage.setVisibility(0);
            this.binding.questionImage.setImageResource(getResources().getIdentifier(question.getQuestionImageUrl(), "drawable", getPackageName()));
        } else {
            this.binding.questionImage.setVisibility(8);
        }
        // The first three options are always read, so every question needs at least three options
        // or get() throws. Options of type Sign (compared ignoring case) show an image, all others
        // show text.
        if (StringsKt.equals(((Option) question.getOptionList().get(0)).getOptionType(), "Sign", true)) {
            this.binding.option1.setIRBImage(getResources().getIdentifier(((Option) question.getOptionList().get(0)).getOptionImageUrl(), "drawable", getPackageName()));
        } else {
            this.binding.option1.setIRBText(((Option) question.getOptionList().get(0)).getOption());
        }
        if (StringsKt.equals(((Option) question.getOptionList().get(1)).getOptionType(), "Sign", true)) {
            this.binding.option2.setIRBImage(getResources().getIdentifier(((Option) question.getOptionList().get(1)).getOptionImageUrl(), "drawable", getPackageName()));
        } else {
            this.binding.option2.setIRBText(((Option) question.getOptionList().get(1)).getOption());
        }
        if (StringsKt.equals(((Option) question.getOptionList().get(2)).getOptionType(), "Sign", true)) {
            this.binding.option3.setIRBImage(getResources().getIdentifier(((Option) question.getOptionList().get(2)).getOptionImageUrl(), "drawable", getPackageName()));
        } else {
            this.binding.option3.setIRBText(((Option) question.getOptionList().get(2)).getOption());
        }
        // A fourth option is shown only when the list has more than three entries; otherwise
        // option4 is hidden.
        if (question.getOptionList().size() > 3) {
            this.binding.option4.setVisibility(0);
            if (StringsKt.equals(((Option) question.getOptionList().get(3)).getOptionType(), "Sign", true)) {
                this.binding.option4.setIRBImage(getResources().getIdentifier(((Option) question.getOptionList().get(3)).getOptionImageUrl(), "drawable", getPackageName()));
            } else {
                this.binding.option4.setIRBText(((Option) question.getOptionList().get(3)).getOption());
            }
        } else {
            this.binding.option4.setVisibility(8);
        }
        // The bookmark icon reflects the current question's saved flag each time a question is
        // shown.
        this.binding.bookmarkButton.setImageResource(((Question) this.questions.get(this.currentIndex)).isBookmarked() ? com.symetra.rtoexam.R.drawable.ic_bookmark_highlighted : com.symetra.rtoexam.R.drawable.ic_bookmark_default);
    }

    public final ActivityExamBinding getBinding() {
        ActivityExamBinding activityExamBinding = this.binding;
        if (activityExamBinding != null) {
            return activityExamBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final void setBinding(ActivityExamBinding activityExamBinding) {
        Intrinsics.checkNotNullParameter(activityExamBinding, "<set-?>");
        this.binding = activityExamBinding;
    }

    public final void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public final void setExam(Exam exam) {
        Intrinsics.checkNotNullParameter(exam, "<set-?>");
        this.exam = exam;
    }

    public final void setScreenState(int screenState) {
        this.screenState = screenState;
    }

    public final void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    /**
     * Stops the countdown, closes any open stop dialog, switches to the result view and then
     * styles it as a pass or a fail. For example, with getMinCorrectCount() 9, a correctCount of 9
     * passes and 8 fails.
     */
    public final void finishExam() {
        if (this.countDownTimer != null) {
            Intrinsics.checkNotNull(this.countDownTimer);
            this.countDownTimer.cancel();
        }
        // Dismissing is wrapped in try/catch so that a failed dismiss is only logged and never
        // prevents the result from showing.
        try {
            Dialog dialog = this.stopExamDialog;
            if (dialog != null) {
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
            }
        } catch (Exception e) {
            Logger.info("Error in cancelling confirmation dialog: " + e.getMessage());
        }
        this.screenState = 3;
        updateScreen();
        AnalyticsLogger analyticsLogger = null;
        if (this.correctCount >= this.exam.getMinCorrectCount()) {
            Handler handler = this.handler;
            if (handler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                handler = null;
            }
            Runnable runnable = this.rateRunnable;
            if (runnable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateRunnable");
                runnable = null;
            }
            // Only a pass schedules the rating prompt, one second later. onDestroy removes this
            // callback if the activity closes first.
            handler.postDelayed(runnable, 1000L);
            Window window = getWindow();
            // The status bar colour only applies when the window draws system bar backgrounds
            // (Integer.MIN_VALUE) and the translucent status flag (67108864) is cleared, which is
            // why both flags are set before the colour.
            window.addFlags(Integer.MIN_VALUE);
            window.clearFlags(67108864);
            window.setStatusBarColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.result_status_bar_green_color));
            ActivityExamBinding activityExamBinding = this.binding;
            activityExamBinding.resultBackground.setBackgroundColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.bubble_green_color));
            activityExamBinding.bubbleImage.setImageResource(com.symetra.rtoexam.R.drawable.ic_bubble_green);
            activityExamBinding.emojiImage.setImageResource(com.symetra.rtoexam.R.drawable.ic_happy);
            activityExamBinding.resultTitle.setText(com.symetra.rtoexam.R.string.result_passed_title);
            activityExamBinding.resultMessage.setText(com.symetra.rtoexam.R.string.result_passed_message);
            ExamViewModel examViewModel = this.examViewModel;
            if (examViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel = null;
            }
            // A pass stores the exam as completed, and generateQuestionSet later reads that flag
            // to decide whether to observe question state.
            examViewModel.setQuestionCompleted(this.examId, true);
            ExamViewModel examViewModel2 = this.examViewModel;
            if (examViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel2 = null;
            }
            String questionText = examViewModel2.getQuestionText(this.examId);
            AnalyticsLogger analyticsLogger2 = this.analytics;
            if (analyticsLogger2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fah");
            } else {
                analyticsLogger = analyticsLogger2;
            }
            // The result label has the form "<questionText> (<category name>) : <examId> >> Pass".
            analyticsLogger.logEvent("Exam", "Result", questionText + " (" + CommonDataKt.Companion.getCategoryName(this.examId) + ") : " + this.examId + " >> Pass");
            AnalyticsLogger analyticsLogger3 = this.analytics;
            if (analyticsLogger3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fah");
            } else {
                analyticsLogger = analyticsLogger3;
            }
            // Attempted is correct + wrong, so questions that timed out count as attempted and
            // wrong, e.g. 10 right and 3 wrong including one timeout logs "Attempted: 13".
            analyticsLogger.logEvent("Exam", "Attempted", "Attempted: " + (this.correctCount + this.wrongCount) + " >> Right: " + this.correctCount + " >> Wrong: " + this.wrongCount);
            return;
        }
        // Fail branch: same steps as a pass, but red styling, the completed flag stored as false
        // and no rating prompt.
        Window window2 = getWindow();
        window2.addFlags(Integer.MIN_VALUE);
        window2.clearFlags(67108864);
        window2.setStatusBarColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.result_status_bar_red_color));
        ActivityExamBinding activityExamBinding2 = this.binding;
        activityExamBinding2.resultBackground.setBackgroundColor(ContextCompat.getColor(this, com.symetra.rtoexam.R.color.bubble_red_color));
        activityExamBinding2.bubbleImage.setImageResource(com.symetra.rtoexam.R.drawable.ic_bubble_red);
        activityExamBinding2.emojiImage.setImageResource(com.symetra.rtoexam.R.drawable.ic_sad);
        activityExamBinding2.resultTitle.setText(com.symetra.rtoexam.R.string.result_failed_title);
        activityExamBinding2.resultMessage.setText(com.symetra.rtoexam.R.string.result_failed_message);
        ExamViewModel examViewModel3 = this.examViewModel;
        if (examViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel3 = null;
        }
        examViewModel3.setQuestionCompleted(this.examId, false);
        ExamViewModel examViewModel4 = this.examViewModel;
        if (examViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel4 = null;
        }
        String questionText2 = examViewModel4.getQuestionText(this.examId);
        AnalyticsLogger analyticsLogger4 = this.analytics;
        if (analyticsLogger4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fah");
        } else {
            analyticsLogger = analyticsLogger4;
        }
        analyticsLogger.logEvent("Exam", "Result", questionText2 + " (" + CommonDataKt.Companion.getCategoryName(this.examId) + ") : " + this.examId + " >> Fail");
        AnalyticsLogger analyticsLogger5 = this.analytics;
        if (analyticsLogger5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fah");
        } else {
            analyticsLogger = analyticsLogger5;
        }
        analyticsLogger.logEvent("Exam", "Attempted", "Attempted: " + (this.correctCount + this.wrongCount) + " >> Right: " + this.correctCount + " >> Wrong: " + this.wrongCount);
    }

    /**
     * Order matters: the view models come first because examId and several lookups depend on them,
     * binding must already be inflated (onCreate does this) before fonts and listeners are set,
     * and fetchExam runs last once examId is known.
     */
    public final void initialize() {
        this.examViewModel = new ViewModelProvider(this).get(ExamViewModel.class);
        this.storeViewModel = new ViewModelProvider(this).get(StoreViewModel2.class);
        CommonDataKt.Companion companion = CommonDataKt.Companion;
        applyLocale(companion.loadSettings(this, false));
        this.connectionDetector = new ConnectionDetector(this);
        this.analytics = new AnalyticsLogger(this);
        this.consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
        this.billingManager = new BillingManager(this, this.billingCallback, null, 4, null);
        this.handler = new Handler(Looper.getMainLooper());
        // The first rewarded ad is requested 1.5 seconds after setup. This runnable is not removed
        // in onDestroy.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ExamActivity.this.loadRewardedAd();
            }
        }, 1500L);
        this.rateAppHelper = new RateAppHelper(this);
        // Posted by finishExam after a pass. It calls setExamLevel(5) and then lets RateAppHelper
        // decide whether to show its rating dialog.
        this.rateRunnable = new Runnable() {
            @Override
            public void run() {
                RateAppHelper rateAppHelper;
                ExamViewModel examViewModel = ExamActivity.this.examViewModel;
                if (examViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                    examViewModel = null;
                }
                examViewModel.setExamLevel(5);
                rateAppHelper = ExamActivity.this.rateAppHelper;
                if (rateAppHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rateApp");
                    rateAppHelper = null;
                }
                rateAppHelper.showRatingDialogIfEligible();
            }
        };
        ExamViewModel examViewModel = this.examViewModel;
        if (examViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            examViewModel = null;
        }
        // examId is taken from getUserScore(). Every later exam and question lookup uses this
        // value.
        this.examId = examViewModel.getUserScore();
        applyTypefaces();
        bindClickListeners();
        MaterialToolbar materialToolbar = this.binding.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(materialToolbar, "toolbar");
        companion.setupToolbar(this, materialToolbar);
        this.binding.toolbarLayout.titleText.setText(getString(com.symetra.rtoexam.R.string.exam));
        fetchExam();
    }

    /**
     * Only request code 1001 is handled; it has RateAppHelper re-check its prompt cooldown. Other
     * results only reach the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1001) {
            RateAppHelper rateAppHelper = this.rateAppHelper;
            if (rateAppHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateApp");
                rateAppHelper = null;
            }
            rateAppHelper.checkPromptCooldown();
        }
    }

    /**
     * During the exam, back opens the confirmation dialog instead of leaving. From the
     * instructions or the result screen it closes the activity.
     */
    @Override
    public void onBackPressed() {
        int state = this.screenState;
        if (state == 2) {
            showStopExamDialog();
        } else if (state != 3) {
            finish();
            super.onBackPressed();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    /**
     * Dispatches by view id. Every branch returns after handling its id, so one click runs one
     * action.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        AnalyticsLogger analyticsLogger = null;
        // Start: logs the start and first question, starts the timer when timing is not per
        // question, shows the first question if it is loaded and switches to the question view.
        if (id == com.symetra.rtoexam.R.id.btnStart) {
            AnalyticsLogger analyticsLogger2 = this.analytics;
            if (analyticsLogger2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fah");
                analyticsLogger2 = null;
            }
            analyticsLogger2.logEvent("Exam", "Gave Exam Instruction", "Start Exam");
            AnalyticsLogger analyticsLogger3 = this.analytics;
            if (analyticsLogger3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fah");
            } else {
                analyticsLogger = analyticsLogger3;
            }
            analyticsLogger.logEvent("Exam", "Question", String.valueOf(this.currentIndex + 1));
            // When timing is not per question, the label shows the exam's total seconds, e.g.
            // 450000 ms as 450, and a single timer of totalTimeInMillis ms starts. In this mode
            // QuestionTimer.onFinish ends the exam.
            if (!this.exam.isTimePerQue()) {
                TextView textView = this.binding.toolbarLayout.timerText;
                String string = getString(com.symetra.rtoexam.R.string.seconds_, new Object[]{String.valueOf(this.exam.getTotalTimeInMillis() / 1000)});
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                textView.setText(buildSpannable(string));
                QuestionTimer questionTimer = new QuestionTimer(this.exam.getTotalTimeInMillis(), this.tickIntervalMillis);
                this.countDownTimer = questionTimer;
                Intrinsics.checkNotNull(questionTimer);
                questionTimer.start();
            }
            // If the questions have not arrived yet the view still switches to state 2, but no
            // question is filled in.
            if (!this.questions.isEmpty() && this.questions.size() > this.currentIndex) {
                showQuestion();
            }
            this.screenState = 2;
            updateScreen();
            this.binding.nextButton.setText(com.symetra.rtoexam.R.string.next_question);
            return;
        }
        // Next: requires a checked option, records it as answer 1 to 4, updates the counters and
        // moves on to the next question or to the result.
        if (id == com.symetra.rtoexam.R.id.btnNext) {
            applyThemeIcons();
            // With nothing checked, a prompt anchored to viewAnchor is shown and the index does
            // not move.
            if (!this.binding.option1.isIRBChecked() && !this.binding.option2.isIRBChecked() && !this.binding.option3.isIRBChecked() && !this.binding.option4.isIRBChecked()) {
                CommonDataKt.Companion.showOptionPrompt(this, this.binding.rootLayout, getString(com.symetra.rtoexam.R.string.please_select_one_option), this.examId, findViewById(com.symetra.rtoexam.R.id.viewAnchor));
                return;
            }
            if (this.currentIndex < this.exam.getTotalQuestionsCount()) {
                if (this.binding.option1.isIRBChecked()) {
                    recordAnswer(this.binding.option1.getId(), this.currentIndex, 1);
                } else if (this.binding.option2.isIRBChecked()) {
                    recordAnswer(this.binding.option2.getId(), this.currentIndex, 2);
                } else if (this.binding.option3.isIRBChecked()) {
                    recordAnswer(this.binding.option3.getId(), this.currentIndex, 3);
                } else if (this.binding.option4.isIRBChecked()) {
                    recordAnswer(this.binding.option4.getId(), this.currentIndex, 4);
                } else {
                    recordAnswer(-1, this.currentIndex, 0);
                }
            }
            // After the increment the logged number is the question about to be shown, e.g. after
            // answering the 3rd question it logs "4", and after the last of 15 it logs "16".
            this.currentIndex++;
            AnalyticsLogger analyticsLogger4 = this.analytics;
            if (analyticsLogger4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fah");
            } else {
                analyticsLogger = analyticsLogger4;
            }
            analyticsLogger.logEvent("Exam", "Question", String.valueOf(this.currentIndex + 1));
            this.binding.correctCountText.setText(String.valueOf(this.correctCount));
            this.binding.wrongCountText.setText(String.valueOf(this.wrongCount));
            // Reaching getTotalQuestionsCount() ends the exam; any smaller index shows the next
            // question and, in per-question mode, restarts its timer.
            if (this.currentIndex < this.exam.getTotalQuestionsCount()) {
                showQuestion();
                return;
            } else {
                finishExam();
                return;
            }
        }
        // Bookmark: flips the current question's flag, saves it through setQuestionLocked under
        // the question's id and swaps the icon. With the list still empty it does nothing.
        if (id == com.symetra.rtoexam.R.id.ivBookmark) {
            if (this.questions.size() > this.currentIndex) {
                ((Question) this.questions.get(this.currentIndex)).setBookmarked(!((Question) this.questions.get(this.currentIndex)).isBookmarked());
                ExamViewModel examViewModel = this.examViewModel;
                if (examViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                    examViewModel = null;
                }
                examViewModel.setQuestionLocked(((Question) this.questions.get(this.currentIndex)).getQuesId(), ((Question) this.questions.get(this.currentIndex)).isBookmarked());
                this.binding.bookmarkButton.setImageResource(((Question) this.questions.get(this.currentIndex)).isBookmarked() ? com.symetra.rtoexam.R.drawable.ic_bookmark_highlighted : com.symetra.rtoexam.R.drawable.ic_bookmark_default);
                return;
            }
            return;
        }
        if (id == com.symetra.rtoexam.R.id.tvHome) {
            finish();
            return;
        }
        // Score card: gathers questions with status 1 (right), 2 (wrong) or 3 (timed out) and
        // leaves out ones never reached. It passes that list and both counts to ReviewExamActivity
        // and closes this screen.
        if (id == com.symetra.rtoexam.R.id.tvScoreCard) {
            ArrayList arrayList = new ArrayList();
            for (int index = 0; index < this.questions.size(); index++) {
                if (((Question) this.questions.get(index)).getStatus() == 1 || ((Question) this.questions.get(index)).getStatus() == 2 || ((Question) this.questions.get(index)).getStatus() == 3) {
                    arrayList.add(this.questions.get(index));
                }
            }
            Intent intent = new Intent(this, ReviewExamActivity.class);
            // The list is sent as a Serializable extra under "quesList", next to "rightCount" and
            // "wrongCount".
            intent.putExtra("quesList", arrayList);
            intent.putExtra("rightCount", this.correctCount);
            intent.putExtra("wrongCount", this.wrongCount);
            startActivity(intent);
            finish();
            return;
        }
        // Try Again without the remove-ads product is limited once getMaxAttempts() is non-zero:
        // when getSkippedCount() reaches it, the remove-ads dialog opens instead. For example,
        // with a maximum of 3 a count of 3 opens the dialog, while 2 retries.
        if (id == com.symetra.rtoexam.R.id.tvTryAgain) {
            ExamViewModel examViewModel2 = this.examViewModel;
            if (examViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel2 = null;
            }
            if (!examViewModel2.isProductPurchased("rto_exam.iap.remove_ads")) {
                ExamViewModel examViewModel3 = this.examViewModel;
                if (examViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                    examViewModel3 = null;
                }
                // A maximum of 0 turns the limit off, so every retry is free.
                if (examViewModel3.getMaxAttempts() != 0) {
                    ExamViewModel examViewModel4 = this.examViewModel;
                    if (examViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                        examViewModel4 = null;
                    }
                    int skippedCount = examViewModel4.getSkippedCount();
                    ExamViewModel examViewModel5 = this.examViewModel;
                    if (examViewModel5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                        examViewModel5 = null;
                    }
                    if (skippedCount >= examViewModel5.getMaxAttempts()) {
                        showRemoveAdsDialog();
                        return;
                    }
                }
            }
            ExamViewModel examViewModel6 = this.examViewModel;
            if (examViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel6 = null;
            }
            ExamViewModel examViewModel7 = this.examViewModel;
            if (examViewModel7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
                examViewModel7 = null;
            }
            // A free retry stores the count plus one through setPracticeIndex, requests a fresh ad
            // and restarts.
            examViewModel6.setPracticeIndex(examViewModel7.getSkippedCount() + 1);
            loadRewardedAd();
            retryExam();
        }
    }

    /**
     * The binding must be inflated and set as the content view before initialize, because
     * initialize and its helpers read the views through binding.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setBinding(ActivityExamBinding.inflate(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        RelativeLayout relativeLayout = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "getRoot(...)");
        applyInsetsTo(relativeLayout);
        CrashLogger.Companion.setScreen("Exam Activity");
        initialize();
    }

    /**
     * Removes a rating prompt that is still pending so it cannot run after the activity is gone.
     * The delayed ad load posted in initialize is left in the queue.
     */
    @Override
    protected void onDestroy() {
        Handler handler;
        Runnable runnable;
        Handler handler2 = this.handler;
        if (handler2 != null && this.rateRunnable != null) {
            if (handler2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handler");
                handler = null;
            } else {
                handler = handler2;
            }
            Runnable runnable2 = this.rateRunnable;
            if (runnable2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rateRunnable");
                runnable = null;
            } else {
                runnable = runnable2;
            }
            handler.removeCallbacks(runnable);
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CrashLogger.Companion.setScreen("Exam Activity");
    }

    /**
     * Countdown for one question, or the single timer when timing is not per question. As an inner
     * class it reads and advances the activity's index and counters directly.
     */
    public final class QuestionTimer extends CountDownTimer {
        public QuestionTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Expiry: the current question, if it is in range, gets status 3 (timed out), the index
         * advances, wrongCount rises by one and its label updates.
         */
        @Override
        public void onFinish() {
            if (ExamActivity.this.getCurrentIndex() < ExamActivity.this.getExam().getTotalQuestionsCount()) {
                ((Question) ExamActivity.this.getQuestions().get(ExamActivity.this.getCurrentIndex())).setStatus(3);
            }
            ExamActivity activity = ExamActivity.this;
            activity.setCurrentIndex(activity.getCurrentIndex() + 1);
            ExamActivity activity2 = ExamActivity.this;
            activity2.setWrongCount(activity2.getWrongCount() + 1);
            ExamActivity activity3 = ExamActivity.this;
            activity3.getBinding().wrongCountText.setText(String.valueOf(activity3.getWrongCount()));
            // Past the last question the exam ends. Otherwise per-question mode shows the next
            // question, which starts a new timer, and the other mode ends the exam at once.
            if (ExamActivity.this.getCurrentIndex() >= ExamActivity.this.getExam().getTotalQuestionsCount()) {
                ExamActivity.this.finishExam();
            } else if (ExamActivity.this.getExam().isTimePerQue()) {
                ExamActivity.this.showQuestion();
            } else {
                ExamActivity.this.finishExam();
            }
        }

        /**
         * seconds = (millisUntilFinished + 900) / 1000, so a remainder of 100 ms or more rounds
         * up, e.g. 4100 ms shows 5 and 4050 ms shows 4. From 5 seconds down the timer text turns
         * red, otherwise it is black.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            long seconds = (millisUntilFinished + 900) / 1000;
            if (seconds <= 5L) {
                ExamActivity.this.getBinding().toolbarLayout.timerText.setTextColor(ContextCompat.getColor(ExamActivity.this, com.symetra.rtoexam.R.color.appColorRed));
            } else {
                ExamActivity.this.getBinding().toolbarLayout.timerText.setTextColor(ContextCompat.getColor(ExamActivity.this, com.symetra.rtoexam.R.color.colorTextBlack));
            }
            // Only per-question mode rewrites the label; in the other mode it keeps the total set
            // at start while only the colour changes.
            if (ExamActivity.this.getExam().isTimePerQue()) {
                TextView textView = ExamActivity.this.getBinding().toolbarLayout.timerText;
                ExamActivity activity = ExamActivity.this;
                String string = activity.getString(com.symetra.rtoexam.R.string.seconds_, new Object[]{String.valueOf(seconds)});
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                textView.setText(activity.buildSpannable(string));
            }
        }
    }
}
