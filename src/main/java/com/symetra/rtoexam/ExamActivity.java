/*
 * Runs one timed driving-licence style exam: it shows an instruction screen, then the exam's
 * questions one at a time, then a pass or fail result screen. onCreate loads the exam row and a
 * random question set, and builds the ad and prompt helpers. onClick then moves the shared
 * screenState from 1 (instructions) to 2 (questions) to 3 (result), and updateViewsForState
 * switches the visible layouts to match. Answers are scored in onClick, and timeouts are scored by
 * the inner ExamTimer. Both advance the shared currentIndex and update rightCount and wrongCount,
 * and both end in showResult, which records the attempt and chooses the pass or fail visuals.
 */
package com.symetra.rtoexam;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.symetra.rtoexam.model.Exam;
import com.symetra.rtoexam.model.Question;
import com.symetra.rtoexam.widget.ImageRadioButton;

import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;
import app.ads.RateAppDialog;
import app.ads.RtoPreferences;
import app.databinding.ActivityExamBinding;
import app.databinding.DialogAlertBinding;
import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;

import java.util.ArrayList;

/**
 * A single onClick handler serves the start, next, bookmark, home, score-card and try-again views,
 * and tells them apart by view id. The four answer options use their own check-change listeners
 * instead.
 */
public class ExamActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the questions of the current attempt in the order shown. currentIndex points into it,
     * and each Question carries the chosen answer and a status that onClick and ExamTimer fill in.
     */
    ArrayList<Question> questions = new ArrayList<>();
    RtoDatabaseHelper examRepository;
    QuestionRepository questionRepository;
    RtoPreferences prefs;
    NetworkChecker adEligibility;

    /**
     * Only onClick (on a correct pick) and showResult's pass test read or change this count;
     * generateQuestionSet2 resets it to zero.
     */
    int rightCount = 0;
    /**
     * This count goes up both for a wrong pick in onClick and for every ExamTimer timeout, so
     * unanswered questions count as wrong.
     */
    int wrongCount = 0;
    /**
     * screenState is 1 on the instruction screen, 2 while questions are shown and 3 on the result
     * screen. onBackPressed and updateViewsForState branch on it.
     */
    int currentIndex = 0, screenState = 1;
    /**
     * Stays null until onCreate loads it from examRepository. Most methods dereference it without
     * a null check, so they rely on that load succeeding.
     */
    Exam exam = null;
    /**
     * Holds at most one live countdown; showQuestion and showResult cancel the old one before
     * starting another or leaving the exam.
     */
    ExamTimer timer;
    /**
     * The tick interval in milliseconds passed to every ExamTimer, so onTick updates the colour
     * and text about ten times a second.
     */
    final int tickMillis = 100;

    /**
     * Filled asynchronously by the load callback in loadInterstitialAd and reset to null on a load
     * failure. shouldShowInterstitial treats null as "not ready".
     */
    InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd fbInterstitialAd;
    /**
     * Kept as a field so that showResult can dismiss the stop-exam dialog if the exam ends while
     * the dialog is open.
     */
    Dialog stopDialog;
    /**
     * Read from RtoPreferences.getLanguageId in onCreate. It is then used as the key for the exam
     * row, the question bank, bookmarks and recorded attempts.
     */
    int examId;
    private AnalyticsLogger analytics;
    private RateAppDialog reviewPrompter;
    /**
     * Created in onCreate with no Looper argument, so it posts to the thread that created the
     * activity. onDestroy removes postResultRunnable from it.
     */
    private Handler handler;
    /**
     * Posted with a one second delay only after a passing result, then removed in onDestroy so it
     * cannot run after the activity is gone.
     */
    private Runnable postResultRunnable;

    ActivityExamBinding examBinding;
    AdView bannerAdView;

    /**
     * The set-up order matters: the binding and prefs must exist before setupFonts, and exam must
     * be loaded before the instruction text and the question set are built from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding is inflated before anything else because every later step reaches the
        // views through examBinding.
        examBinding = ActivityExamBinding.inflate(getLayoutInflater());
        setContentView(examBinding.getRoot());

        // Record the current screen name
        CrashReporter.Companion.setScreen("Exam Activity");

        // Initialize helper instances for database, preferences, network checks, and analytics.
        examRepository = new RtoDatabaseHelper(this);
        // The helpers are created here, before setupFonts, because applyThemeIcons skips all work
        // while prefs is null.
        questionRepository = new QuestionRepository(this);
        prefs = new RtoPreferences(this);
        adEligibility = new NetworkChecker(this);
        analytics = new AnalyticsLogger(this);
        reviewPrompter = new RateAppDialog(this);
        // No Looper is given, so the handler uses the looper of the thread that runs onCreate,
        // which is the main thread for an activity.
        handler = new Handler();
        // The task is built once and reused by showResult. Keeping the same instance lets
        // onDestroy cancel it with removeCallbacks.
        postResultRunnable = new Runnable() {
            @Override
            public void run() {
                // Sets the stored rate count to 5 just before asking the rating dialog to decide
                // whether it should appear.
                prefs.setRateCount(5);
                reviewPrompter.showIfEligible();
            }
        };

        // Fetch the exam ID from preferences and load the exam details from the database.
        RtoPreferences preferences = new RtoPreferences(this);
        // The exam id comes from getLanguageId on a second, separate RtoPreferences instance.
        examId = preferences.getLanguageId();
        // If no exam row comes back, the getString call below fails on the null exam before the
        // screen finishes setting up.
        exam = examRepository.getExam(examId);

        // Initial set up: fonts, listeners, header text, toolbar, question set, and ad loading.
        setupFonts();
        setupListeners();
        // The third placeholder is the number of seconds per question. For example, 900000 ms over
        // 30 questions gives 900000 / (30 * 1000) = 30. A zero question count would throw
        // ArithmeticException here.
        examBinding.tvInstructionsMessage.setText(getString(
                R.string.instructions_message,
                String.valueOf(exam.getTotalQuestionsCount()),
                String.valueOf(exam.getMinCorrectCount()),
                String.valueOf(exam.getTotalTimeInMillis() / (exam.getTotalQuestionsCount() * 1000))
        ));
        //Toolbar
        AppUtils.setBackNavigationIcon(this, examBinding.toolbar.toolbarView);
        examBinding.toolbar.tvToolbarTitle.setText(getString(R.string.exam));
        // Prepare the question list and initialize ads (banner and interstitial).
        generateQuestionSet2();
        // The Facebook interstitial is only constructed and later destroyed in onDestroy; nothing
        // in this activity loads or shows it.
        this.fbInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.ad_id_interstitial_fb_exam));
        // Starts the first interstitial load at once, so an ad has time to arrive before the
        // result screen calls showInterstitialAd.
        loadInterstitialAd();
        // Passes attempt 1; loadBannerAd compares later attempt numbers with the retry limit
        // stored in prefs.
        loadBannerAd(1);
    }

    @Override
    protected void onResume() {
        // The screen name is logged again here, so crash reports also note the screen when the
        // user returns to it.
        super.onResume();
        // Record the current screen name
        CrashReporter.Companion.setScreen("Exam Activity");
    }

    @Override
    protected void onDestroy() {
        // Releases any ad objects this activity holds before the activity is destroyed.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        if (null != timer) {
            timer.cancel();
        }
        // Drop the pending post-result task
        if (handler != null && postResultRunnable != null) {
            // Without this removal, a result posted less than a second before leaving would still
            // open the rating prompt on a destroyed activity.
            handler.removeCallbacks(postResultRunnable);
        }
        super.onDestroy();
    }

    /**
     * Sets up click listeners for the action bar back navigation and option selection.
     */
    private void setupListeners() {
        // Define behavior for the back button on the toolbar.
        examBinding.toolbar.toolbarView.setNavigationOnClickListener(new View.OnClickListener() {
            // Toolbar back goes through onBackPressed, so during an exam (state 2) it shows the
            // stop-exam dialog rather than leaving at once.
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Define logic for Option 1 (A)
        opt1Listener = new ImageRadioButton.OnIRBCheckChangeListener() {
            // Makes option 1 the only checked option and updates all four backgrounds. The other
            // three listeners repeat this pattern for their own option.
            @Override
            public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
                // Temporary nulling to prevent recursion
                examBinding.irbOption1.setOnIRBCheckChangeListener(null);
                // All four listeners are detached first. Any callback fired by the
                // setIRBChecked(false) calls on the siblings then finds no listener, so the option
                // listeners cannot call each other in a loop.
                examBinding.irbOption2.setOnIRBCheckChangeListener(null);
                examBinding.irbOption3.setOnIRBCheckChangeListener(null);
                examBinding.irbOption4.setOnIRBCheckChangeListener(null);
                // isChecked is true when this option became selected. In that case its siblings
                // are cleared so that at most one option stays checked.
                if (isChecked) {
                    examBinding.irbOption1.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_checked));
                    // Applies the night-mode icon and text colours for option 1 as the chosen one;
                    // in day mode the call changes nothing.
                    highlightSelectedOption(examBinding.irbOption1);

                    // Set other options to unchecked
                    examBinding.irbOption2.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption3.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption4.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));

                    // Uncheck the other options
                    examBinding.irbOption2.setIRBChecked(false);
                    // Once these three calls are done, irbOption1 is the only checked option, and
                    // onClick's Next handling depends on that.
                    examBinding.irbOption3.setIRBChecked(false);
                    examBinding.irbOption4.setIRBChecked(false);
                } else {
                    // Show the unchecked background
                    examBinding.irbOption1.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                }
                // Reattaching all four restores normal behaviour. This works because
                // setupListeners has assigned all four listener fields before any check change can
                // fire.
                examBinding.irbOption1.setOnIRBCheckChangeListener(opt1Listener);
                examBinding.irbOption2.setOnIRBCheckChangeListener(opt2Listener);
                examBinding.irbOption3.setOnIRBCheckChangeListener(opt3Listener);
                examBinding.irbOption4.setOnIRBCheckChangeListener(opt4Listener);
            }
        };

        // Define logic for Option 2 (B)
        opt2Listener = new ImageRadioButton.OnIRBCheckChangeListener() {
            // Same flow as the option 1 listener, with option 2 as the chosen one.
            @Override
            public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
                // Temporary nulling to prevent recursion
                examBinding.irbOption1.setOnIRBCheckChangeListener(null);
                examBinding.irbOption2.setOnIRBCheckChangeListener(null);
                examBinding.irbOption3.setOnIRBCheckChangeListener(null);
                examBinding.irbOption4.setOnIRBCheckChangeListener(null);
                if (isChecked) {
                    examBinding.irbOption2.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_checked));
                    highlightSelectedOption(examBinding.irbOption2);

                    // Set other options to unchecked
                    examBinding.irbOption1.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption3.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption4.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));

                    // Uncheck the other options
                    examBinding.irbOption1.setIRBChecked(false);
                    examBinding.irbOption3.setIRBChecked(false);
                    examBinding.irbOption4.setIRBChecked(false);
                } else {
                    // Show the unchecked background
                    examBinding.irbOption2.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                }
                examBinding.irbOption1.setOnIRBCheckChangeListener(opt1Listener);
                examBinding.irbOption2.setOnIRBCheckChangeListener(opt2Listener);
                examBinding.irbOption3.setOnIRBCheckChangeListener(opt3Listener);
                examBinding.irbOption4.setOnIRBCheckChangeListener(opt4Listener);
            }
        };

        // Define logic for Option 3 (C)
        opt3Listener = new ImageRadioButton.OnIRBCheckChangeListener() {
            // Same flow as the option 1 listener, with option 3 as the chosen one.
            @Override
            public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
                // Temporary nulling to prevent recursion
                examBinding.irbOption1.setOnIRBCheckChangeListener(null);
                examBinding.irbOption2.setOnIRBCheckChangeListener(null);
                examBinding.irbOption3.setOnIRBCheckChangeListener(null);
                examBinding.irbOption4.setOnIRBCheckChangeListener(null);
                if (isChecked) {
                    examBinding.irbOption3.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_checked));
                    highlightSelectedOption(examBinding.irbOption3);

                    // Set other options to unchecked
                    examBinding.irbOption1.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption2.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption4.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));

                    // Uncheck the other options
                    examBinding.irbOption1.setIRBChecked(false);
                    examBinding.irbOption2.setIRBChecked(false);
                    examBinding.irbOption4.setIRBChecked(false);
                } else {
                    // Show the unchecked background
                    examBinding.irbOption3.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                }
                examBinding.irbOption1.setOnIRBCheckChangeListener(opt1Listener);
                examBinding.irbOption2.setOnIRBCheckChangeListener(opt2Listener);
                examBinding.irbOption3.setOnIRBCheckChangeListener(opt3Listener);
                examBinding.irbOption4.setOnIRBCheckChangeListener(opt4Listener);
            }
        };

        // Define logic for Option 4 (D)
        opt4Listener = new ImageRadioButton.OnIRBCheckChangeListener() {
            // Same flow as the option 1 listener, with option 4 as the chosen one; option 4 may be
            // hidden when a question has only three options.
            @Override
            public void onCheckChanged(CompoundButton buttonView, boolean isChecked) {
                // Temporary nulling to prevent recursion
                examBinding.irbOption1.setOnIRBCheckChangeListener(null);
                examBinding.irbOption2.setOnIRBCheckChangeListener(null);
                examBinding.irbOption3.setOnIRBCheckChangeListener(null);
                examBinding.irbOption4.setOnIRBCheckChangeListener(null);
                if (isChecked) {
                    examBinding.irbOption4.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_checked));
                    highlightSelectedOption(examBinding.irbOption4);

                    // Set other options to unchecked
                    examBinding.irbOption1.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption2.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                    examBinding.irbOption3.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));

                    // Uncheck the other options
                    examBinding.irbOption1.setIRBChecked(false);
                    examBinding.irbOption2.setIRBChecked(false);
                    examBinding.irbOption3.setIRBChecked(false);
                } else {
                    // Show the unchecked background
                    examBinding.irbOption4.setIRBBackgroundDrawable(getResources().getDrawable(R.drawable.draw_back_rb_unchecked));
                }
                examBinding.irbOption1.setOnIRBCheckChangeListener(opt1Listener);
                examBinding.irbOption2.setOnIRBCheckChangeListener(opt2Listener);
                examBinding.irbOption3.setOnIRBCheckChangeListener(opt3Listener);
                examBinding.irbOption4.setOnIRBCheckChangeListener(opt4Listener);
            }
        };

        // Assign the defined listeners
        examBinding.irbOption1.setOnIRBCheckChangeListener(opt1Listener);
        // The listeners are attached only after all four have been built, because each one
        // reattaches the full set by reading the fields.
        examBinding.irbOption2.setOnIRBCheckChangeListener(opt2Listener);
        examBinding.irbOption3.setOnIRBCheckChangeListener(opt3Listener);
        examBinding.irbOption4.setOnIRBCheckChangeListener(opt4Listener);

        // Set up click listeners for the buttons.
        examBinding.btnStart.setOnClickListener(this);
        // All six buttons go to the activity's own onClick, which branches on the view id.
        examBinding.ivBookmark.setOnClickListener(this);
        examBinding.btnNext.setOnClickListener(this);
        examBinding.tvHome.setOnClickListener(this);
        examBinding.tvScoreCard.setOnClickListener(this);
        examBinding.tvTryAgain.setOnClickListener(this);
    }

    // Listener holders for option changes
    ImageRadioButton.OnIRBCheckChangeListener opt1Listener, opt2Listener, opt3Listener, opt4Listener;

    /**
     * Clears selections for all option buttons by marking them as unselected.
     */
    private void resetOptionChecks() {
        // Called by showQuestion before each new question is shown, so no check is carried over
        // from the previous one. When showQuestion calls it, the option listeners are still
        // attached.
        examBinding.irbOption1.setIRBChecked(false);
        examBinding.irbOption2.setIRBChecked(false);
        examBinding.irbOption3.setIRBChecked(false);
        examBinding.irbOption4.setIRBChecked(false);
    }

    /**
     * Formats the time display text by adjusting the font sizes using SpannableString.
     * The last character in the string is displayed with a slightly smaller text size.
     *
     * @param timer The original time string to be formatted.
     * @return A Spannable object containing the formatted time string with varied text size.
     */
    private android.text.Spannable buildTimerText(String timer) {
        // The timer must not be empty: for an empty string, length() - 1 is -1 and setSpan would
        // throw.
        android.text.Spannable spanText = new android.text.SpannableString(timer);
        // Set default relative text size for the whole string.
        spanText.setSpan(new RelativeSizeSpan(1f), 0, timer.length(), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Reduce the text size of the last character.
        spanText.setSpan(new RelativeSizeSpan(0.80f), timer.length() - 1, timer.length(),
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For a three-character string, the first span covers 0..3 at full size and the second
        // covers 2..3 at 80%, so only the last character is drawn smaller.
        return spanText;
    }

    /**
     * Builds a fresh attempt: it resets the counters and index, makes sure the exam's question
     * bank exists, and draws exam.getTotalQuestionsCount() random questions. Any exception is
     * logged and the activity finishes, so the exam never starts with an unknown question set.
     */
    private void generateQuestionSet2(){
        try {
            rightCount = 0;
            wrongCount = 0;
            currentIndex = 0;
            // The old list is cleared and then replaced by the list that getRandomQuestions
            // returns.
            questions.clear();
            // The bank is prepared only when hasCompleteQuestionBank says it is incomplete, so
            // later attempts skip that work.
            if(!questionRepository.hasCompleteQuestionBank(examId)){
                questionRepository.prepareQuestionBank2(examId);
            }
            // showQuestion reads options 0 to 2 of every question returned here, so each question
            // must have at least three options.
            questions = questionRepository.getRandomQuestions(examId, exam.getTotalQuestionsCount());
        }catch (Exception e){
            // Logs only the message; finish then closes the screen instead of showing an empty
            // exam.
            Logger.logInfo("Error in generateQuestionSet(): " + e.getMessage());
            finish();
        }
    }

    // returns whether interstitial ad should be shown
    private boolean shouldShowInterstitial() {
        // True only when ads have not been removed by the purchase check and a loaded interstitial
        // is waiting. A null ad (still loading or failed) gives false.
        return !examRepository.isAllowed("rto_exam.iap.remove_ads") && interstitialAd != null;
    }

    // setups the fonts for the activity
    private void setupFonts() {
        // All three views use font style 3 from AppUtils; the two counters are also drawn bold.
        examBinding.toolbar.tvTimer.setTypeface(AppUtils.getFontTypeface(this, 3));
        examBinding.tvRightCount.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        examBinding.tvWrongCount.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        // Runs once at start-up so the option icons match the current day or night mode before the
        // first question appears.
        applyThemeIcons();

    }

    /**
     * Updates the UI layout based on the current screen state.
     * This includes adjusting visibility and ad display depending on whether the
     * exam is restarting, active, or finished.
     */
    private void updateViewsForState() {
        // Only states 1, 2 and 3 are handled; any other value leaves the views as they are.
        switch (screenState) {
            case 1:
                // State 1 relaunches the activity. The current one finishes and a new ExamActivity
                // runs onCreate again, drawing a new question set and showing the instructions.
                finish();
                startActivity(new Intent(this, ExamActivity.class));
                break;
            case 2:
                // State 2: The exam is ongoing. Display main question-answer layout and hide stats.
                examBinding.svInstructions.setVisibility(View.GONE);
                // The toolbar stays visible in state 2, so the timer, question counter and back
                // navigation remain available during the exam.
                examBinding.layoutResult.setVisibility(View.GONE);
                examBinding.toolbar.tvTimer.setVisibility(View.VISIBLE);
                examBinding.layoutExam.setVisibility(View.VISIBLE);
                examBinding.toolbar.tvQuestionCounter.setVisibility(View.VISIBLE);
                break;
            case 3:
                // State 3: The exam has concluded. Only display the stats view and remove other UI elements.
                examBinding.toolbar.toolbarView.setVisibility(View.GONE);
                // The banner containers are emptied as well as hidden, so no banner stays on the
                // result screen.
                examBinding.layoutBannerAdMob.removeAllViews();
                examBinding.layoutBannerAdMob.setVisibility(View.GONE);
                examBinding.layoutBannerFB.removeAllViews();
                examBinding.layoutBannerFB.setVisibility(View.GONE);
                examBinding.svInstructions.setVisibility(View.GONE);
                examBinding.toolbar.tvTimer.setVisibility(View.GONE);
                examBinding.layoutExam.setVisibility(View.GONE);
                examBinding.toolbar.tvQuestionCounter.setVisibility(View.GONE);
                examBinding.layoutResult.setVisibility(View.VISIBLE);
                // Raises the button row above its siblings in the drawing order, so it is not
                // covered by the result layout.
                examBinding.layoutButtons.bringToFront();
                // The interstitial is offered only here, when the result screen appears, and only
                // if one has finished loading.
                showInterstitialAd();
                break;
        }
    }

    /**
     * Initiates loading for an interstitial ad if the advertisement hasn't been removed.
     */
    private void loadInterstitialAd() {
        // No request is made while ads are removed or the network is down; in that case
        // interstitialAd keeps whatever value it had.
        if (!examRepository.isAllowed("rto_exam.iap.remove_ads") && adEligibility.isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load is asynchronous, so interstitialAd is still unchanged when this method
            // returns.
            InterstitialAd.load(this, prefs.getInterstitialAdsId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd ad) {
                            // Storing the ad is what makes shouldShowInterstitial and
                            // showInterstitialAd treat it as ready.
                            interstitialAd = ad;
                            Logger.logError("onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Logger.logError(loadAdError.getMessage());
                            // Clearing the field on failure lets onClick's Next handling try
                            // again, because it reloads whenever shouldShowInterstitial is false.
                            interstitialAd = null;
                        }
                    });
        }
    }

    /**
     * Updates the drawables for all option buttons to match the current night mode theme.
     */
    private void applyThemeIcons() {
        // Nothing happens until prefs is set, so a call made before onCreate has created prefs
        // leaves the icons as they are.
        if (null != prefs) {
            String uiMode = prefs.getAppUiMode();
            // The auto setting is turned into on or off from the system night flag. If that flag
            // is undefined, uiMode stays auto and neither branch below changes any option.
            if (uiMode.equals(getResources().getString(R.string.auto))) {
                // Masking with UI_MODE_NIGHT_MASK keeps only the night-mode bits of the
                // configuration's uiMode field.
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        uiMode = getString(R.string.on);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        uiMode = getString(R.string.off);
                        break;
                }
            }
            // In night mode every option gets its _selected icon and the unselected text colour,
            // which is the neutral look used before a pick.
            if (uiMode.equals(getString(R.string.on))) {
                examBinding.irbOption1.setIRBLeftDrawables(R.drawable.ic_opt1_selected,0,0,0);
                examBinding.irbOption2.setIRBLeftDrawables(R.drawable.ic_opt2_selected,0,0,0);
                examBinding.irbOption3.setIRBLeftDrawables(R.drawable.ic_opt3_selected,0,0,0);
                examBinding.irbOption4.setIRBLeftDrawables(R.drawable.ic_opt4_selected,0,0,0);

                examBinding.irbOption4.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));

                examBinding.irbOption1.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                examBinding.irbOption2.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                examBinding.irbOption3.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
            } else if (uiMode.equals(getString(R.string.off))) {
                // In day mode every option gets its _unselected icon; the text colours are left as
                // they are.
                examBinding.irbOption1.setIRBLeftDrawables(R.drawable.ic_opt1_unselected,0,0,0);
                examBinding.irbOption2.setIRBLeftDrawables(R.drawable.ic_opt2_unselected,0,0,0);
                examBinding.irbOption3.setIRBLeftDrawables(R.drawable.ic_opt3_unselected,0,0,0);
                examBinding.irbOption4.setIRBLeftDrawables(R.drawable.ic_opt4_unselected,0,0,0);
            }
        }
    }

    /**
     * Highlights the selected option and resets other options' visuals and styles.
     */
    private void highlightSelectedOption(ImageRadioButton view) {
        // Works only in night mode; in day or unresolved auto mode the call changes nothing.
        if (null != prefs) {
            String uiMode = prefs.getAppUiMode();
            // Same auto resolution as in applyThemeIcons, so both methods agree on which mode
            // applies.
            if (uiMode.equals(getResources().getString(R.string.auto))) {
                switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) {
                    case Configuration.UI_MODE_NIGHT_YES:
                        uiMode = getString(R.string.on);
                        break;
                    case Configuration.UI_MODE_NIGHT_NO:
                        uiMode = getString(R.string.off);
                        break;
                }
            }
            // In night mode the chosen option gets its _unselected icon and the selected text
            // colour, while the other three get _selected icons and the unselected colour. The
            // names are used as they stand.
            if (uiMode.equals(getString(R.string.on))) {
                // The options are told apart by identity. Any view other than options 1 to 3 falls
                // through to the branch for option 4.
                if (view == examBinding.irbOption1) {
                    examBinding.irbOption1.setIRBLeftDrawables(R.drawable.ic_opt1_unselected, 0, 0, 0);
                    examBinding.irbOption2.setIRBLeftDrawables(R.drawable.ic_opt2_selected, 0, 0, 0);
                    examBinding.irbOption3.setIRBLeftDrawables(R.drawable.ic_opt3_selected, 0, 0, 0);
                    examBinding.irbOption4.setIRBLeftDrawables(R.drawable.ic_opt4_selected, 0, 0, 0);

                    examBinding.irbOption1.setIRBTextColor(getResources().getColor(R.color.option_selected_text_color));

                    examBinding.irbOption2.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption3.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption4.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                } else if (view == examBinding.irbOption2) {
                    examBinding.irbOption2.setIRBLeftDrawables(R.drawable.ic_opt2_unselected, 0, 0, 0);
                    examBinding.irbOption1.setIRBLeftDrawables(R.drawable.ic_opt1_selected, 0, 0, 0);
                    examBinding.irbOption3.setIRBLeftDrawables(R.drawable.ic_opt3_selected, 0, 0, 0);
                    examBinding.irbOption4.setIRBLeftDrawables(R.drawable.ic_opt4_selected, 0, 0, 0);

                    examBinding.irbOption2.setIRBTextColor(getResources().getColor(R.color.option_selected_text_color));

                    examBinding.irbOption1.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption3.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption4.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                } else if (view == examBinding.irbOption3) {
                    examBinding.irbOption3.setIRBLeftDrawables(R.drawable.ic_opt3_unselected, 0, 0, 0);
                    examBinding.irbOption2.setIRBLeftDrawables(R.drawable.ic_opt2_selected, 0, 0, 0);
                    examBinding.irbOption1.setIRBLeftDrawables(R.drawable.ic_opt1_selected, 0, 0, 0);
                    examBinding.irbOption4.setIRBLeftDrawables(R.drawable.ic_opt4_selected, 0, 0, 0);

                    examBinding.irbOption3.setIRBTextColor(getResources().getColor(R.color.option_selected_text_color));

                    examBinding.irbOption1.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption2.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption4.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                } else {
                    examBinding.irbOption4.setIRBLeftDrawables(R.drawable.ic_opt4_unselected, 0, 0, 0);
                    examBinding.irbOption2.setIRBLeftDrawables(R.drawable.ic_opt2_selected, 0, 0, 0);
                    examBinding.irbOption3.setIRBLeftDrawables(R.drawable.ic_opt3_selected, 0, 0, 0);
                    examBinding.irbOption1.setIRBLeftDrawables(R.drawable.ic_opt1_selected, 0, 0, 0);

                    examBinding.irbOption4.setIRBTextColor(getResources().getColor(R.color.option_selected_text_color));

                    examBinding.irbOption1.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption2.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                    examBinding.irbOption3.setIRBTextColor(getResources().getColor(R.color.option_unselected_text_color));
                }
            }
        }
    }

    /**
     * Loads a banner advertisement unless ads are removed, retrying on failure.
     */
    private void loadBannerAd(int attempt) {
        // A banner is requested only when ads are not removed, the network is available and
        // prefs.getBannerAdExam() returns exactly 1; otherwise both banner containers are hidden.
        if (!examRepository.isAllowed("rto_exam.iap.remove_ads") && adEligibility.isNetworkAvailable() && prefs.getBannerAdExam() == 1) {
            examBinding.layoutBannerAdMob.setVisibility(View.VISIBLE);
            // Every call builds a new AdView, so each retry attaches a new banner instead of
            // reusing the one that failed.
            com.google.android.gms.ads.AdView bannerAd = new com.google.android.gms.ads.AdView(this);
            bannerAd.setAdUnitId(prefs.getBannerAdsId());
            bannerAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Retry parameters from preferences.
                    if (attempt < prefs.getAdCountBannerAmTryFailure()) {
                        // Retries count upward from 1. With a limit of 3, the loads at attempts 1
                        // and 2 may each retry, but a failure at attempt 3 stops because 3 < 3 is
                        // false. That makes at most three loads.
                        loadBannerAd(attempt + 1);
                    }
                }
            });
            // The banner is attached to the container before the load starts, so it can appear
            // there as soon as it loads.
            AdViewHelper.attachBanner(this, examBinding.layoutBannerAdMob, bannerAd);
            bannerAd.loadAd(new AdRequest.Builder().build());
        } else {
            // Both the AdMob and the Facebook containers are hidden, so neither kind of banner
            // takes up space when no banner is requested.
            examBinding.layoutBannerAdMob.setVisibility(View.GONE);
            examBinding.layoutBannerFB.setVisibility(View.GONE);
        }
    }

    /**
     * Displays an interstitial advertisement if network is available and eligibility criteria are met.
     */
    private void showInterstitialAd() {
        // The removed-ads and network checks run again here, so an ad loaded earlier is not shown
        // if either has changed since.
        if (!examRepository.isAllowed("rto_exam.iap.remove_ads") && adEligibility.isNetworkAvailable()) {
            if (shouldShowInterstitial()) {
                // Shows the loaded interstitial over this activity; the field still holds that ad
                // afterwards.
                interstitialAd.show(this);
            }
        }
    }

    /**
     * Displays the current question and renders corresponding option text or image.
     */
    void showQuestion() {
        // Resets the option icons to the neutral look for the current mode before the new question
        // is drawn.
        applyThemeIcons();
        // Re-enables every child of the options layout so each option can be tapped for the new
        // question.
        for (int i = 0; i < examBinding.layoutOptions.getChildCount(); i++) {
            examBinding.layoutOptions.getChildAt(i).setEnabled(true);
        }
        // The checks are cleared while the listeners are still attached, so the listeners also
        // reset the backgrounds to the unchecked drawable.
        resetOptionChecks();
        // The scroll is posted so that it runs after the new text has been laid out; scrolling at
        // once could use the previous question's height.
        examBinding.svQuestions.post(new Runnable() {
            public void run() {
                examBinding.svQuestions.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Only update the Next button if the end of questions is reached.
        if (currentIndex == exam.getTotalQuestionsCount() - 1) {
            // Only the last question sets the label to finish. For 30 questions this happens when
            // currentIndex reaches 29.
            examBinding.btnNext.setText(R.string.finish);
        }
        // Shows a one-based counter: currentIndex 0 of 30 is shown as "1/30".
        examBinding.toolbar.tvQuestionCounter.setText(String.valueOf((1 + currentIndex) + "/" + exam.getTotalQuestionsCount()));

        // In per-question mode every question gets its own countdown, started here. In whole-exam
        // mode, onClick's start branch starts a single countdown instead.
        if (exam.isTimePerQue()) {
            // Cancelling the old countdown first stops it from also reaching onFinish and skipping
            // an extra question.
            if (null != timer) {
                timer.cancel();
            }
            // The first text is set straight away because the first onTick only comes after a tick
            // interval. For 900000 ms over 30 questions it shows 30.
            examBinding.toolbar.tvTimer.setText(buildTimerText(this.getString(
                    R.string.seconds_,
                    (String.valueOf(exam.getTotalTimeInMillis() / (exam.getTotalQuestionsCount() * 1000))))));
            // Same split as above, kept in milliseconds: 900000 / 30 = 30000 ms per question.
            long timeMs = exam.getTotalTimeInMillis() / exam.getTotalQuestionsCount();
            timer = new ExamTimer(timeMs, tickMillis);
            timer.start();
        }

        // currentIndex must be below the size of the list; callers call this method only after
        // checking it against the total question count.
        Question que = questions.get(currentIndex);
        examBinding.tvQuestion.setText(this.getString(
                R.string.que_sort_,
                (que.getQuestion())));
        // Only these four question types show the sign image; every other type hides it.
        if (que.getQuestionType().equals("Sign") || que.getQuestionType().equals("S_Description") || que.getQuestionType().equals("NS_Reference") || que.getQuestionType().equals("NS_Ref_Read")) {
            examBinding.ivQueSign.setVisibility(View.VISIBLE);
            // The image is looked up by drawable name. getIdentifier returns 0 when no drawable
            // has that name.
            examBinding.ivQueSign.setImageResource(getResources().getIdentifier(que.getQuestionImageUrl(), "drawable", getPackageName()));
        } else {
            examBinding.ivQueSign.setVisibility(View.GONE);
        }
        // Each option shows either a drawable found by name, when its type is Sign, or its text.
        // The type check ignores case.
        if (que.getOptionList().get(0).getOptionType().equalsIgnoreCase("Sign")) {
            examBinding.irbOption1.setIRBImage(getResources().getIdentifier(que.getOptionList().get(0).getOptionImageUrl(), "drawable", getPackageName()));
        } else {
            examBinding.irbOption1.setIRBText(que.getOptionList().get(0).getOption());
        }
        if (que.getOptionList().get(1).getOptionType().equalsIgnoreCase("Sign")) {
            examBinding.irbOption2.setIRBImage(getResources().getIdentifier(que.getOptionList().get(1).getOptionImageUrl(), "drawable", getPackageName()));
        } else {
            examBinding.irbOption2.setIRBText(que.getOptionList().get(1).getOption());
        }
        if (que.getOptionList().get(2).getOptionType().equalsIgnoreCase("Sign")) {
            examBinding.irbOption3.setIRBImage(getResources().getIdentifier(que.getOptionList().get(2).getOptionImageUrl(), "drawable", getPackageName()));
        } else {
            examBinding.irbOption3.setIRBText(que.getOptionList().get(2).getOption());
        }
        // A fourth option is optional: if it is absent the fourth button is hidden; if present it
        // is shown and filled like the other three.
        if (que.getOptionList().size() > 3) { // Check if there are at least 4 options
            examBinding.irbOption4.setVisibility(View.VISIBLE);
            if (que.getOptionList().get(3).getOptionType().equalsIgnoreCase("Sign")) {
                examBinding.irbOption4.setIRBImage(getResources().getIdentifier(que.getOptionList().get(3).getOptionImageUrl(), "drawable", getPackageName()));
            } else {
                examBinding.irbOption4.setIRBText(que.getOptionList().get(3).getOption());
            }
        } else {
            examBinding.irbOption4.setVisibility(View.GONE); // Hide if not more than 3 options
        }
        // Show the bookmark state of the question
        examBinding.ivBookmark.setImageResource(questions.get(currentIndex).isBookmarked()? R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 updates the rating window; other results just go to the
        // superclass.
        if (requestCode == 1001) {
            reviewPrompter.updateRateWindow();
        }
    }

    @Override
    public void onBackPressed() {
        // During an exam (state 2), back asks for confirmation; in every other state it behaves as
        // usual.
        if (screenState == 2) {
            showStopExamDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Exactly one branch runs per click, chosen by the view id.
        int vId = view.getId();
        if (vId == R.id.btnStart) {
            // If the exam is missing, it is loaded again and performClick re-enters this method,
            // which takes the start branch below once exam is set.
            if (null == exam) {
                exam = examRepository.getExam(examId);
                examBinding.btnStart.performClick();
            } else {
                // The question event logs the one-based number of the question about to be shown,
                // so the first question is logged as "1".
                analytics.logEvent("Exam", "Gave Exam Instruction", "Start Exam");
                analytics.logEvent("Exam", "Question", String.valueOf((1 + currentIndex)));
                // In whole-exam mode the single countdown starts here. The text shows the total
                // seconds, for example 900000 / 1000 = 900.
                if (!exam.isTimePerQue()) {
                    examBinding.toolbar.tvTimer.setText(buildTimerText(this.getString(
                            R.string.seconds_,
                            (String.valueOf((exam.getTotalTimeInMillis() / 1000))))));
                    // The whole-exam countdown runs for the total time, and onFinish then goes
                    // straight to showResult in this mode.
                    long timeMs = exam.getTotalTimeInMillis();
                    timer = new ExamTimer(timeMs, tickMillis);
                    timer.start();
                }
                // showQuestion runs before the state change, so the first question is already
                // filled in when updateViewsForState makes the exam layout visible.
                showQuestion();
                screenState = 2;
                updateViewsForState();
                // This is set after showQuestion, so it replaces any finish label that
                // showQuestion set.
                examBinding.btnNext.setText(R.string.next_question);

            }
        } else if (vId == R.id.btnNext) {
            // Resets the option icons at once, before the answer is read; the checked state it
            // reads below does not depend on the icons.
            applyThemeIcons();
            // Next needs a selected option; without one it only shows the snackbar and the index
            // stays where it is.
            if (examBinding.irbOption1.isIRBChecked() || examBinding.irbOption2.isIRBChecked() ||
                    examBinding.irbOption3.isIRBChecked() || examBinding.irbOption4.isIRBChecked()) {
                // Answers are written only while the index is inside the exam, which keeps
                // questions.get within the drawn set.
                if (currentIndex < exam.getTotalQuestionsCount()) {
                    // Stays -1 only if no option is checked, which the outer check has already
                    // ruled out.
                    int buttonId = -1;
                    if (examBinding.irbOption1.isIRBChecked()) {
                        buttonId = examBinding.irbOption1.getId();
                    } else if (examBinding.irbOption2.isIRBChecked()) {
                        buttonId = examBinding.irbOption2.getId();
                    } else if (examBinding.irbOption3.isIRBChecked()) {
                        buttonId = examBinding.irbOption3.getId();
                    } else if (examBinding.irbOption4.isIRBChecked()) {
                        buttonId = examBinding.irbOption4.getId();
                    }
                    // The chosen button's view id is stored with the question next to the
                    // one-based answer number set below.
                    questions.get(currentIndex).setMyAnsButtonId(buttonId);
                    // Each branch stores the answer number 1 to 4. It then sets status 1 and
                    // counts a right answer if that number equals getCorrectAnswerNo, or sets
                    // status 2 and counts a wrong one. For example, option 3 with correct answer 3
                    // gives status 1 and rightCount + 1.
                    if (examBinding.irbOption1.isIRBChecked()) {
                        questions.get(currentIndex).setMyAnsNo(1);
                        if (questions.get(currentIndex).getCorrectAnswerNo() == 1) {
                            questions.get(currentIndex).setStatus(1);
                            rightCount++;
                        } else {
                            questions.get(currentIndex).setStatus(2);
                            wrongCount++;
                        }
                    } else if (examBinding.irbOption2.isIRBChecked()) {
                        questions.get(currentIndex).setMyAnsNo(2);
                        if (questions.get(currentIndex).getCorrectAnswerNo() == 2) {
                            questions.get(currentIndex).setStatus(1);
                            rightCount++;
                        } else {
                            questions.get(currentIndex).setStatus(2);
                            wrongCount++;
                        }
                    } else if (examBinding.irbOption3.isIRBChecked()) {
                        questions.get(currentIndex).setMyAnsNo(3);
                        if (questions.get(currentIndex).getCorrectAnswerNo() == 3) {
                            questions.get(currentIndex).setStatus(1);
                            rightCount++;
                        } else {
                            questions.get(currentIndex).setStatus(2);
                            wrongCount++;
                        }
                    } else if (examBinding.irbOption4.isIRBChecked()) {
                        questions.get(currentIndex).setMyAnsNo(4);
                        if (questions.get(currentIndex).getCorrectAnswerNo() == 4) {
                            questions.get(currentIndex).setStatus(1);
                            rightCount++;
                        } else {
                            questions.get(currentIndex).setStatus(2);
                            wrongCount++;
                        }
                    }
                }
                // The index moves on before the bound check, so after the last answer it equals
                // the total and the result screen follows.
                currentIndex++;
                // Logs the number of the next question: after answering the first one (index 0 to
                // 1) it logs "2".
                analytics.logEvent("Exam", "Question", String.valueOf((1 + currentIndex)));
                examBinding.tvRightCount.setText(String.valueOf(rightCount));
                examBinding.tvWrongCount.setText(String.valueOf(wrongCount));
                // In per-question mode, showQuestion also restarts the countdown for the new
                // question.
                if (currentIndex < exam.getTotalQuestionsCount()) {
                    showQuestion();
                    // if interstitial ad not loaded, then load "interstitial ad"
                    if (!shouldShowInterstitial()) {
                        // Tries again to load an interstitial whenever none is ready, so one
                        // failed load does not leave the result screen without an ad.
                        loadInterstitialAd();
                    }
                } else {
                    showResult();
                }
            } else {
                // The message is shown with an action, and examId and the viewAnchor view are
                // passed in to position it.
                AppUtils.showSnackbarWithAction(this, examBinding.rootLayout, this.getString(R.string.please_select_one_option), examId, findViewById(R.id.viewAnchor));
            }
        } else if (vId == R.id.ivBookmark) {
            // Toggles the flag in memory first, so the database write and the icon below both use
            // the new value.
            questions.get(currentIndex).setBookmarked(!questions.get(currentIndex).isBookmarked());
            // Saves the flag under the question's id, so it outlives this attempt.
            questionRepository.setBookmarked(questions.get(currentIndex).getQuesId(), questions.get(currentIndex).isBookmarked());
            examBinding.ivBookmark.setImageResource(questions.get(currentIndex).isBookmarked()? R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
        } else if (vId == R.id.tvScoreCard) {
            // Collects the questions this class marked as right (1), wrong (2) or timed out (3)
            // for the review screen.
            ArrayList<Question> reviewList = new ArrayList<>();
            for (int i = 0; i < questions.size(); i++) {
                // Any other status is left out of the review list.
                if (questions.get(i).getStatus() == 1 || questions.get(i).getStatus() == 2 || questions.get(i).getStatus() == 3) {
                    reviewList.add(questions.get(i));
                }
            }
            // The list and both counts go to the review screen as extras, so the Question type
            // must be serializable or parcelable for putExtra to accept the list.
            Intent intent = new Intent(this, ReviewExamActivity.class);
            intent.putExtra("quesList", reviewList);
            intent.putExtra("rightCount", rightCount);
            intent.putExtra("wrongCount", wrongCount);
            startActivity(intent);
            // Close the exam screen once the review is opened
            finish();
        } else if (vId == R.id.tvHome) {
            // Home just closes this screen and goes back to the previous one in the stack.
            finish();
        } else if (vId == R.id.tvTryAgain) {
            // The event is logged before the relaunch, because state 1 finishes this activity.
            analytics.logEvent("Exam", "Review Exam", "Try Again");
            // State 1 makes updateViewsForState finish this activity and start a new one, which
            // gives a new question set.
            screenState = 1;
            updateViewsForState();
        }
    }

    /**
     * Prepares and displays a confirmation dialog when the user attempts to exit the ongoing exam.
     * The user can confirm termination or continue the assessment.
     */
    void showStopExamDialog() {
        // A new dialog is built on every back press and stored in stopDialog, so showResult can
        // dismiss the newest one.
        stopDialog = new Dialog(this, R.style.CustomDialogTheme);
        DialogAlertBinding dialogBinding  = DialogAlertBinding.inflate(getLayoutInflater());
        stopDialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvDialogTitle.setText(R.string.stop_exam_dialog_title);
        dialogBinding.tvDialogMessage.setMovementMethod(new ScrollingMovementMethod());
        dialogBinding.tvDialogMessage.setText(R.string.stop_exam_dialog_message);
        dialogBinding.tvDialogPositive.setText(R.string.yes);
        dialogBinding.tvDialogNegative.setText(R.string.no);
        dialogBinding.tvDialogPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes dismisses the dialog first and then finishes the activity. The attempt is
                // not scored and no result is recorded.
                stopDialog.dismiss();
                if (null != timer) {
                    timer.cancel();
                }
                finish();
            }
        });
        dialogBinding.tvDialogNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopDialog.dismiss();
            }
        });

        // StopExamDialog is cancellable
        stopDialog.setCanceledOnTouchOutside(false);
        // Back inside the dialog closes it, but a touch outside it does not.
        stopDialog.setCancelable(true);
        stopDialog.show();
    }

    /**
     * Displays the result of the exam. It shows a pass or fail message based on the number
     * of correct answers, records the attempt in the repository and logs the outcome.
     */
    void showResult() {
        // Stops the countdown so that no onFinish can change the counts or the index after the
        // result is shown.
        if (null != timer) {
            timer.cancel();
        }
        // Any exception from dismissing the stop dialog is logged, so it cannot stop the result
        // from showing.
        try {
            if (null != stopDialog) {
                stopDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.logInfo("Error in cancelling confirmation dialog: " + e.getMessage());
        }

        // Switching to state 3 hides the exam views and offers the interstitial before the pass or
        // fail visuals are applied below.
        screenState = 3;
        updateViewsForState();

        // Pass needs at least the exam's minimum: with a minimum of 11, 11 right answers pass and
        // 10 fail.
        if (rightCount >= exam.getMinCorrectCount()) {
            // The rating prompt is delayed by one second; onDestroy removes it if the activity
            // goes away first.
            handler.postDelayed(postResultRunnable, 1000);
            // status bar
            Window window = getWindow();
            // setStatusBarColor only has an effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and FLAG_TRANSLUCENT_STATUS is cleared, so both flags are set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.result_status_bar_green_color));

            examBinding.viewBubble.setBackgroundColor(this.getResources().getColor(R.color.bubble_green_color));
            examBinding.ivBubble.setImageResource(R.drawable.ic_bubble_green);
            examBinding.ivCharacter.setImageResource(R.drawable.ic_happy);
            examBinding.tvResultTitle.setText(R.string.result_passed_title);
            examBinding.tvResultMessage.setText(R.string.result_passed_message);
            // Records a passed attempt for this exam id.
            examRepository.recordAttempt(examId, true);
            // The event text combines the state name, the language name and the exam id with the
            // outcome; the next event logs how many were attempted, right and wrong.
            analytics.logEvent("Exam", "Result", examRepository.getStateNameForLanguage(examId) + " (" + AppUtils.getLanguageName(examId) + ") : " + examId + " >> Pass");
            analytics.logEvent("Exam", "Attempted", "Attempted: " + (rightCount + wrongCount) + " >> " + "Right" + ": " + rightCount + " >> " + "Wrong" + ": " + wrongCount);
        } else {
            // status bar
            Window window = getWindow();
            // Same status bar set-up as in the pass branch, using the red colour.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(this.getResources().getColor(R.color.result_status_bar_red_color));

            examBinding.viewBubble.setBackgroundColor(this.getResources().getColor(R.color.bubble_red_color));
            examBinding.ivBubble.setImageResource(R.drawable.ic_bubble_red);
            examBinding.ivCharacter.setImageResource(R.drawable.ic_sad);
            examBinding.tvResultTitle.setText(R.string.result_failed_title);
            examBinding.tvResultMessage.setText(R.string.result_failed_message);
            // Records a failed attempt. The analytics events have the same shape as in the pass
            // branch.
            examRepository.recordAttempt(examId, false);
            analytics.logEvent("Exam", "Result", examRepository.getStateNameForLanguage(examId) + " (" + AppUtils.getLanguageName(examId) + ") : " + examId + " >> Fail");
            analytics.logEvent("Exam", "Attempted", "Attempted: " + (rightCount + wrongCount) + " >> " + "Right" + ": " + rightCount + " >> " + "Wrong" + ": " + wrongCount);
        }
    }

    /**
     * CountDownTimer implementation for the exam, manages the remaining time.
     * When time runs out it moves to the next question or ends the exam.
     */
    public class ExamTimer extends CountDownTimer {
        /**
         * millisInFuture is the length of the countdown, and countDownInterval is how often onTick
         * runs.
         */
        ExamTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs when the countdown ends without a cancel. The current question counts as a timeout
         * even if an option is checked but Next was not pressed.
         */
        public void onFinish() {
            // Status 3 marks the question as unanswered, which puts it into the score-card review
            // list.
            if (currentIndex < exam.getTotalQuestionsCount()) {
                /* User didn't select any option in this question */
                questions.get(currentIndex).setStatus(3);
            }
            // Each timeout advances the index and adds one wrong answer. With 3 questions, a
            // timeout at index 2 moves to index 3 and then shows the result.
            currentIndex++;
            // wrongCount is increased even though no answer number is stored for this question.
            wrongCount++;
            examBinding.tvWrongCount.setText(String.valueOf(wrongCount));
            // If questions remain, per-question mode goes on to the next question, which restarts
            // the countdown, and whole-exam mode ends the exam.
            if (currentIndex < exam.getTotalQuestionsCount()) {
                if (exam.isTimePerQue()) {
                    showQuestion();
                } else {
                    // When the whole-exam time runs out, the exam ends even if questions are left.
                    showResult();
                }
            } else {
                showResult();
            }
        }

        /**
         * Colours the timer in both modes, but updates its text only in per-question mode.
         */
        public void onTick(long millisUntilFinished) {
            // Adding 900 ms makes the whole-second display round up. 29950 becomes 30850 and shows
            // 30, and the last tick at about 50 ms shows 0.
            millisUntilFinished += 900;
            // Red from 5 shown seconds down: 4100 + 900 = 5000 shows 5 in red, while 5200 + 900 =
            // 6100 shows 6 in black.
            if (millisUntilFinished/1000 <= 5) {
                examBinding.toolbar.tvTimer.setTextColor(getResources().getColor(R.color.appColorRed));
            } else {
                examBinding.toolbar.tvTimer.setTextColor(getResources().getColor(R.color.colorTextBlack));
            }
            // In whole-exam mode the text keeps the total seconds set at start, and only the
            // colour changes.
            if (exam.isTimePerQue()) {
                examBinding.toolbar.tvTimer.setText(buildTimerText(getString(
                        R.string.seconds_,
                        (String.valueOf(millisUntilFinished / 1000)))));
            }
        }
    }
}
