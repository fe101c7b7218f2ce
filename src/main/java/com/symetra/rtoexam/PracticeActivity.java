/*
 * Runs the practice screen. It loads the question bank for the language id from preferences on a
 * background task, may add ad pages between the questions, and shows the result in a ViewPager
 * whose footer, arrows and page label it keeps in step. The chosen filter, the last question
 * number, the tooltip counts and an interstitial page counter live in RtoPreferences, so they
 * carry across visits. A filter change made in the popup nulls the adapter and reruns
 * LoadQuestionsTask, which then builds a fresh adapter. Two index maps convert between pager
 * positions and question numbers, so the ad pages are never counted. The QuestionActionListener
 * callbacks update the answer counts and the stored bookmarks.
 */
package com.symetra.rtoexam;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.symetra.rtoexam.model.Question;

import app.db.RtoDatabaseHelper;
import app.ads.RtoPreferences;
import app.db.QuestionRepository;
import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;

import java.util.ArrayList;
import java.util.Map;

/**
 * Serves as the click listener for the arrows and the two tappable labels, and as the callback
 * target for question pages.
 */
public class PracticeActivity extends BaseActivity implements View.OnClickListener, PracticeFragment.QuestionActionListener {

    /**
     * Which questions the practice screen shows. The key is what RtoPreferences stores as the last
     * practice filter; titleRes names the filter on screen.
     */
    public enum PracticeFilter {
        All(R.string.all), Bookmarked(R.string.bookmarks),
        TrafficSign(R.string.traffic_signs), Question(R.string.questions);

        /**
         * String resource shown in the filter label and in the popup's rows; it is set once for
         * each constant.
         */
        public int titleRes;

        PracticeFilter(int titleRes) {
            this.titleRes = titleRes;
        }

        /**
         * Returns the constant's name, which is compared with lastFilterLabel to tell whether a
         * filter tap really changed the filter.
         */
        public String getKey() {
            return name();
        }
    }

    /**
     * Only isAllowed with the remove-ads key is used here; when it returns true, every ad path in
     * this class is skipped and the list is shown without ad pages.
     */
    RtoDatabaseHelper billingHelper;
    RelativeLayout bannerAdContainer;
    LinearLayout fbBannerContainer;
    /**
     * Supplies the network check that gates loading of both the banner and the interstitial.
     */
    NetworkChecker adConfig;
    RtoPreferences preferences;
    /**
     * Reads and writes the question bank and the bookmarks; all question loading goes through it
     * on the background task.
     */
    QuestionRepository bookmarkStore;
    private AnalyticsLogger analytics;

    Toolbar toolbar;
    TextView toolbarTitle, bookmarkFilterView, pageCounter, tooltipBookmarkFilter, tooltipGoToQuestion;
    TextView noQuestionText, tvRightCount, tvWrongCount;
    Button btnNext, btnPrevious;
    ContentLoadingProgressBar loadingProgressBar;
    ImageView ivPrevious, ivNext;
    ViewPager viewPager;

    LinearLayout layoutNoQuestion, layoutCounters;
    RelativeLayout layoutNext, layoutPrevious, layoutPracticeFooter;

    View viewSeparator;

    /**
     * Language id read from preferences in onCreate; it selects the question bank and the style of
     * the navigation buttons.
     */
    int questionSetId;

    /**
     * Set to null whenever the filter changes, so the next completed load builds a new adapter; it
     * is kept otherwise.
     */
    QuestionPagerAdapter pagerAdapter = null;
    /**
     * The last loader started; onPageSelected holds back interstitials while it runs, and
     * onBackPressed cancels it.
     */
    AsyncTask<Void, Void, Void> loadQuestionsTask = null;

    /**
     * Null until a load succeeds, and set back to null when a load fails; isInterstitialReady
     * checks only this field and the purchase state.
     */
    InterstitialAd interstitialAd;
    /**
     * Shared by both tooltips; each show replaces it with a new set.
     */
    AnimationSet tooltipAnimation;
    PopupWindow filterPopup;

    /**
     * Questions from the repository for the current filter, without ad pages; its size is the
     * total in the page label and the upper bound for go-to numbers.
     */
    ArrayList<Question> questions = new ArrayList<>();
    /**
     * The list the pager shows: either questions itself or the result of
     * AppUtils.insertAdQuestions. When its size differs from that of questions, the index maps
     * treat the difference as ad pages.
     */
    ArrayList<Question> filteredQuestions = new ArrayList<>();
    /**
     * Right and wrong answers since the last completed load; each load resets both to zero.
     */
    private int rightCount = 0;
    private int wrongCount = 0;
    /**
     * Set when an interstitial is shown and cleared at the start of each page change; only
     * onBackPressed reads it.
     */
    private boolean interstitialPending = false;
    /**
     * False until the first load completes. It separates the first load, which may offer to
     * resume, from reloads after a filter change, which reset the saved question number.
     */
    private boolean initialLoadDone = false;
    private PracticeFilter filterType = PracticeFilter.All;
    /**
     * Key of the filter last applied, used to skip a reload when the user picks the filter already
     * in effect.
     */
    private String lastFilterLabel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice);

        CrashReporter.Companion.setScreen("Practice Activity");

        billingHelper = new RtoDatabaseHelper(this);
        bookmarkStore = new QuestionRepository(this);
        adConfig = new NetworkChecker(this);
        preferences = new RtoPreferences(this);
        // Adapter statuses are only logged; the ad loading below does not wait for this callback.
        MobileAds.initialize(this, initializationStatus -> logAdapterStatuses(initializationStatus));
        analytics = new AnalyticsLogger(this);

        bindViews();
        setUpListeners();
        AppUtils.setBackNavigationIcon(this, toolbar);

        toolbarTitle.setText(getString(R.string.practice));
        // Must be read before updateNavButtonVisibility, which picks the button style from this
        // id.
        questionSetId = preferences.getLanguageId();
        layoutCounters.setVisibility(View.VISIBLE);
        pageCounter.setVisibility(View.VISIBLE);
        updateNavButtonVisibility();

        // Each visit starts the interstitial page counter at zero, so a full interval of page
        // changes must pass before the first interstitial.
        preferences.setAdCountInterstitialPractice(0);
        // An interval of zero turns practice interstitials off, so nothing is requested.
        if (preferences.getAdIntervalInterstitialPractice() != 0) {
            loadInterstitialAd();
        }
        // First attempt; the banner's failure listener raises this number on each retry.
        loadBannerAd(1);

        // Restores the filter saved on earlier visits. The filter popup never saves Bookmarked, so
        // that filter is not restored from a popup choice.
        filterType = preferences.getPracticeLastQueType();
        // lastFilterLabel must match the restored filter; otherwise the first popup tap on that
        // same filter would cause a needless reload.
        lastFilterLabel = filterType.getKey();
        bookmarkFilterView.setText(getString(filterType.titleRes));
        loadQuestionsTask = new LoadQuestionsTask().execute();
    }

    /**
     * Replaces the text Previous/Next buttons with icon buttons on narrow screens, depending on
     * the language id; the width is converted to dp first. Example: a 370 dp screen hides the text
     * buttons for id 20 (370 < 384) but keeps them for id 10 (370 ≥ 360).
     */
    private void updateNavButtonVisibility() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = AppUtils.pxToDp(dm.widthPixels);

        // Ids in the first group keep the text buttons at any width. Every other id hides them
        // below 360 dp, except 20 and 88, which use 384 dp.
        boolean hideTextButtons = switch (questionSetId) {
            case 1, 2, 4, 6, 8, 11, 14, 16, 18, 22, 24, 26, 28, 30, 32, 34, 36, 38,
                 39, 41, 43, 49, 51, 53, 55, 57, 59, 61, 63, 65, 67, 69, 71, 73, 75,
                 78, 84, 86, 89 -> false;
            case 10, 13 -> screenWidth < 360;
            case 20, 88 -> screenWidth < 384;
            case 44, 46 -> screenWidth < 360;
            case 48 -> screenWidth < 360;
            default -> screenWidth < 360;
        };

        // This only hides; nothing here shows the text buttons again, so the layout's initial
        // state stays when the flag is false.
        if (hideTextButtons) {
            btnPrevious.setVisibility(View.GONE);
            btnNext.setVisibility(View.GONE);
            ivPrevious.setVisibility(View.VISIBLE);
            ivNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads an AdMob banner when ads are not removed, a network is available and
     * resolveNativePracticeBanner(1) returns 1; otherwise both banner containers are hidden. Each
     * failure retries with a new AdView while attempt is below the configured try count. With a
     * count of 3, attempts 1, 2 and 3 are made and the third failure stops the retries.
     */
    private void loadBannerAd(final int attempt) {
        if (!billingHelper.isAllowed("rto_exam.iap.remove_ads")
                && adConfig.isNetworkAvailable()
                && preferences.resolveNativePracticeBanner(1) == 1) {
            bannerAdContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdUnitId(preferences.getBannerAdsId());

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    if (attempt < preferences.getAdCountBannerAmTryFailure()) {
                        loadBannerAd(attempt + 1);
                    }
                }
            });

            // Each retry attaches its own new AdView through AdViewHelper before requesting the
            // ad.
            AdViewHelper.attachBanner(this, bannerAdContainer, adView);
            adView.loadAd(new AdRequest.Builder().build());

        } else {
            bannerAdContainer.setVisibility(View.GONE);
            fbBannerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the loaded interstitial only once the page counter has reached the interval; an
     * interval of 5 needs at least five counted page changes. The counter then restarts at zero,
     * and interstitialPending is raised for onBackPressed.
     */
    private void showInterstitialAd() {
        if (!billingHelper.isAllowed("rto_exam.iap.remove_ads")
                && preferences.getAdIntervalInterstitialPractice() != 0
                && preferences.getAdCountInterstitialPractice() >= preferences.getAdIntervalInterstitialPractice()
                && isInterstitialReady()) {
            preferences.setAdCountInterstitialPractice(0);
            interstitialPending = true;
            interstitialAd.show(this);
        }
    }

    /**
     * Pops the bookmark-filter tooltip in with a bounce after 0.5 s, holds it from 1 s to 3.5 s,
     * fades it out by 4 s and then removes it from the layout. Each call adds one to the stored
     * show count, which onPostExecute compares with 2.
     */
    private void showBookmarkTooltip() {
        // Passing false keeps the bounce interpolator on the scale alone, not on the fade.
        tooltipAnimation = new AnimationSet(false);
        // Grows from zero around a fixed point 50 px from the view's top-left corner.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 50.0f);
        scaleAnimation.setStartOffset(500);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setStartOffset(3500);
        alphaAnimation.setDuration(500);

        tooltipAnimation.addAnimation(scaleAnimation);
        tooltipAnimation.addAnimation(alphaAnimation);

        tooltipBookmarkFilter.setVisibility(View.VISIBLE);
        tooltipBookmarkFilter.startAnimation(tooltipAnimation);

        preferences.setTooltipCountBf(preferences.getTooltipCountBf() + 1);

        tooltipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Without this, the view would show again at full opacity once the fade's
                // transformation ends.
                tooltipBookmarkFilter.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Same animation and timing as showBookmarkTooltip, applied to the go-to-question tooltip and
     * counted in its own preference.
     */
    private void showGoToTooltip() {
        tooltipAnimation = new AnimationSet(false);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.ABSOLUTE, 50.0f, Animation.ABSOLUTE, 50.0f);
        scaleAnimation.setStartOffset(500);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setStartOffset(3500);
        alphaAnimation.setDuration(500);

        tooltipAnimation.addAnimation(scaleAnimation);
        tooltipAnimation.addAnimation(alphaAnimation);

        tooltipGoToQuestion.setVisibility(View.VISIBLE);
        tooltipGoToQuestion.startAnimation(tooltipAnimation);

        preferences.setTooltipCountGtq(preferences.getTooltipCountGtq() + 1);

        tooltipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tooltipGoToQuestion.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void setUpListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through onBackPressed, so the toolbar arrow also runs the counter
                // adjustment and the task cancellation.
                onBackPressed();
            }
        });
        bookmarkFilterView.setOnClickListener(this);
        pageCounter.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            // Runs for every selected page, ad pages included. It updates the label, saves
            // progress, sets the arrow visibility and counts the page change toward the next
            // interstitial. Unless a load is running, it then shows a ready interstitial or
            // requests one.
            @Override
            public void onPageSelected(int i) {
                // Cleared first, so onBackPressed sees it set only when this page change showed an
                // interstitial.
                interstitialPending = false;
                if (questions.size() > 0) {
                    // The total is questions.size(), so ad pages do not inflate it; an ad page
                    // repeats the number of the question before it.
                    pageCounter.setText(toQuestionNumber(i) + "/" + String.valueOf(questions.size()));

                    String label = "Question : " + toQuestionNumber(i);
                    analytics.logEvent("Practice", "Question", label);
                } else {
                    pageCounter.setText("");
                }

                if (filterType != PracticeFilter.Bookmarked) {
                    // The saved number is what the resume dialog offers on a later visit's first
                    // load.
                    preferences.setPracticeLastQueNumber(toQuestionNumber(i));
                }

                if (i == 0) {
                    layoutPrevious.setVisibility(View.GONE);
                } else {
                    layoutPrevious.setVisibility(View.VISIBLE);
                }

                // Compares against the pager's list, so the last page may be an ad page.
                if (i == filteredQuestions.size() - 1) {
                    layoutNext.setVisibility(View.GONE);
                } else {
                    layoutNext.setVisibility(View.VISIBLE);
                }

                // Every page change counts, even when no interstitial can be shown.
                preferences.setAdCountInterstitialPractice(preferences.getAdCountInterstitialPractice() + 1);
                // While a load runs, the ad is neither shown nor requested, but the counter still
                // grows, so a page change after loading can show it.
                if (loadQuestionsTask == null || loadQuestionsTask.getStatus() != AsyncTask.Status.RUNNING) {
                    // A ready ad still appears only once the counter reaches the interval;
                    // showInterstitialAd checks this.
                    if (isInterstitialReady()) {
                        showInterstitialAd();
                    } else if (preferences.getAdIntervalInterstitialPractice() != 0) {
                        loadInterstitialAd();
                    }
                }
            }
        });

        btnPrevious.setOnClickListener(this);
        ivPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivNext.setOnClickListener(this);
    }

    /**
     * Builds the handler for the popup's rows. It sets filterType from the tapped row, saves it
     * unless it is Bookmarked, and reloads only when the key differs from lastFilterLabel. Any
     * other id, tvAll included, means All.
     */
    private View.OnClickListener createFilterClickListener(final PopupWindow popupWindow) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tvBookmarks -> filterType = PracticeFilter.Bookmarked;
                    case R.id.tvTrafficSigns -> {
                        filterType = PracticeFilter.TrafficSign;
                        preferences.setPracticeLastQueType(filterType);
                    }
                    case R.id.tvQuestion -> {
                        filterType = PracticeFilter.Question;
                        preferences.setPracticeLastQueType(filterType);
                    }
                    default -> {
                        filterType = PracticeFilter.All;
                        preferences.setPracticeLastQueType(filterType);
                    }
                }

                if (!filterType.getKey().equals(lastFilterLabel)) {
                    lastFilterLabel = filterType.getKey();
                    bookmarkFilterView.setText(getString(filterType.titleRes));

                    String label = "Filter:" + filterType.name();
                    // The analytics value reports whether the current language has any bookmark at
                    // the moment of the change.
                    String value = "Any Question Bookmarked: " + (bookmarkStore.hasBookmarks(preferences.getLanguageId()) ? "Yes" : "No");
                    analytics.logEvent("Bookmark Filter", label, value);

                    // Dropping the adapter makes onPostExecute build a new one for the new list
                    // instead of keeping the old pages.
                    pagerAdapter = null;
                    loadQuestionsTask = new LoadQuestionsTask().execute();
                }
                // The popup is dismissed in every case, including a tap on the filter already in
                // effect.
                popupWindow.dismiss();
            }
        };
    }

    /**
     * Inflates the four-row filter popup, marks the current filter's row with a tinted check icon
     * and clears the icon on the other rows. All rows are wired to the dismiss-and-reload handler.
     */
    private PopupWindow createFilterPopup() {
        PopupWindow popupWindow = new PopupWindow(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_bf, null, false);

        TextView tvAll = contentView.findViewById(R.id.tvAll);
        TextView tvBookmark = contentView.findViewById(R.id.tvBookmarks);
        TextView tvTraffic = contentView.findViewById(R.id.tvTrafficSigns);
        TextView tvQuestion = contentView.findViewById(R.id.tvQuestion);

        // Both of these rows are made visible whatever their state in the inflated layout.
        tvTraffic.setVisibility(View.VISIBLE);
        tvQuestion.setVisibility(View.VISIBLE);

        switch (filterType) {
            case All -> {
                tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.tintCompoundDrawable(this, tvAll, R.color.color_gps_drawable);
                tvBookmark.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvTraffic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            case Bookmarked -> {
                tvBookmark.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.tintCompoundDrawable(this, tvBookmark, R.color.color_gps_drawable);
                tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvTraffic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            case Question -> {
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.tintCompoundDrawable(this, tvQuestion, R.color.color_gps_drawable);
                tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvBookmark.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvTraffic.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            case TrafficSign -> {
                tvTraffic.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.tintCompoundDrawable(this, tvTraffic, R.color.color_gps_drawable);
                tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvBookmark.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }

        // Each row gets its own listener instance, and all of them are tied to the same popup.
        tvAll.setOnClickListener(createFilterClickListener(popupWindow));
        tvBookmark.setOnClickListener(createFilterClickListener(popupWindow));
        tvTraffic.setOnClickListener(createFilterClickListener(popupWindow));
        tvQuestion.setOnClickListener(createFilterClickListener(popupWindow));

        popupWindow.setFocusable(true);
        // onClick uses the same dimension to align the popup's right edge with the filter label's.
        popupWindow.setWidth((int) getResources().getDimension(R.dimen.bf_popup_window_width));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(contentView);
        return popupWindow;
    }

    // Maps a question number to its pager position, skipping the ad pages placed between questions
    private int toPagerIndex(int qNo) {
        // Ad pages exist only when the two lists differ in size; with equal sizes, question n sits
        // at position n − 1.
        if (questions.size() != filteredQuestions.size()) {
            if (preferences.getNativeTypePractice() == 1 && preferences.getAdIntervalNativePractice() != 0) {
                // With interval N, an ad follows every Nth question. Question n comes after n / N
                // ads, except that a multiple of N comes before its own ad. For N = 5: question 3
                // maps to 2, question 5 to 3 + 1 = 4 and question 6 to 5 + 1 = 6, which leaves
                // position 5 for the ad.
                return (qNo % preferences.getAdIntervalNativePractice() != 0 ? (qNo - 1) : (qNo - 2))
                        + qNo / preferences.getAdIntervalNativePractice();
            } else if (preferences.getNativeTypePractice() == 2 && preferences.getAdIntervalNativePractice() != 0) {
                // Same formula as the type 1 branch; the native type does not change where pages
                // are placed.
                return (qNo % preferences.getAdIntervalNativePractice() != 0 ? (qNo - 1) : (qNo - 2))
                        + qNo / preferences.getAdIntervalNativePractice();
            }
            // The lists differ, but there is no known native type with a nonzero interval, so the
            // positions are treated as having no ad pages.
            return qNo - 1;
        }
        return qNo - 1;
    }

    // Maps a pager position back to the question number, not counting the ad pages
    private int toQuestionNumber(int i) {
        // Inverse of toPagerIndex: each block of N + 1 positions holds N questions followed by one
        // ad.
        if (questions.size() != filteredQuestions.size()) {
            if (preferences.getNativeTypePractice() == 1 && preferences.getAdIntervalNativePractice() != 0) {
                // For N = 5 (blocks of 6): position 4 gives 5 − 0 = 5, position 5 (the ad) gives 5
                // − (1 − 1) = 5, position 6 gives 7 − 1 = 6, and position 11 (an ad) gives 11 − (2
                // − 1) = 10. An ad position therefore reports the question just before it, and
                // position 0 always gives 1.
                return i == 0 ? (i + 1) - (i + 1) / (preferences.getAdIntervalNativePractice() + 1) : ((i + 1) % (preferences.getAdIntervalNativePractice() + 1) != 0 ? (i + 1) - (i + 1) / (preferences.getAdIntervalNativePractice() + 1) : i - (((i + 1) / (preferences.getAdIntervalNativePractice() + 1)) - 1));
            } else if (preferences.getNativeTypePractice() == 2 && preferences.getAdIntervalNativePractice() != 0) {
                return i == 0 ? (i + 1) - (i + 1) / (preferences.getAdIntervalNativePractice() + 1) : ((i + 1) % (preferences.getAdIntervalNativePractice() + 1) != 0 ? (i + 1) - (i + 1) / (preferences.getAdIntervalNativePractice() + 1) : i - (((i + 1) / (preferences.getAdIntervalNativePractice() + 1)) - 1));
            }
            return i + 1;
        }
        return i + 1;
    }

    @Override
    public void onAnswerChecked(boolean isRight) {
        if (isRight) {
            rightCount++;
            tvRightCount.setText(String.valueOf(rightCount));
            analytics.logEvent("Practice", "Answer", "Right");
        } else {
            wrongCount++;
            tvWrongCount.setText(String.valueOf(wrongCount));
            analytics.logEvent("Practice", "Answer", "Wrong");
        }
    }

    @Override
    public void onBookmarkToggled(int qNo, boolean isBookmarked) {
        bookmarkStore.setBookmarked(filteredQuestions.get(qNo).getQuesId(), isBookmarked);
        filteredQuestions.get(qNo).setBookmarked(isBookmarked);

        // Null before any load has produced pages, and while a filter change is pending.
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (preferences.getAdIntervalInterstitialPractice() != 0 && interstitialPending
                    && preferences.getAdCountInterstitialPractice() >= preferences.getAdIntervalInterstitialPractice() - 1
                    && preferences.getAdCountInterstitialPractice() != 0) {
                int count = preferences.getAdIntervalInterstitialPractice();
                preferences.setAdCountInterstitialPractice(count - 2);
            }
            if (loadQuestionsTask != null) {
                loadQuestionsTask.cancel(true);
            }
        } catch (Exception e) {
            Logger.logInfo("Error in canceling prepareQuestionsAsync in PracticeActivity: " + e.getMessage());
        }
        super.onBackPressed();
    }

    /**
     * Ready means ads are not removed and a loaded ad is held; the interval test is left to
     * showInterstitialAd.
     */
    private boolean isInterstitialReady() {
        return !billingHelper.isAllowed("rto_exam.iap.remove_ads") && interstitialAd != null;
    }

    /**
     * Requests an interstitial when ads are not removed and a network is available. The result
     * replaces interstitialAd asynchronously, and a failure clears it to null, so
     * isInterstitialReady then returns false.
     */
    private void loadInterstitialAd() {
        if (!billingHelper.isAllowed("rto_exam.iap.remove_ads") && adConfig.isNetworkAvailable()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, preferences.getInterstitialAdsId(), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd thisInterstitialAd) {
                            interstitialAd = thisInterstitialAd;
                            Logger.logInfo("onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Logger.logInfo(loadAdError.getMessage());
                            interstitialAd = null;
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPrevious:
            case R.id.btnPrevious:
                if (viewPager.getCurrentItem() == 0)
                    return;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
                break;

            case R.id.ivNext:
            case R.id.btnNext:
                // The last index comes from filteredQuestions, so ad pages can be reached like
                // questions.
                if (viewPager.getCurrentItem() == filteredQuestions.size() - 1) {
                    return;
                }
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                break;

            case R.id.tvPageCounter:
                tooltipBookmarkFilter.clearAnimation();
                tooltipBookmarkFilter.setVisibility(View.GONE);
                tooltipGoToQuestion.clearAnimation();
                tooltipGoToQuestion.setVisibility(View.GONE);
                showGoToDialog();
                break;

            case R.id.tvBookmarkFilter:
                tooltipBookmarkFilter.clearAnimation();
                tooltipBookmarkFilter.setVisibility(View.GONE);
                tooltipGoToQuestion.clearAnimation();
                tooltipGoToQuestion.setVisibility(View.GONE);

                filterPopup = createFilterPopup();
                if (filterPopup != null) {
                    // An x offset of label width minus popup width lines up the popup's right edge
                    // with the label's. A 120 px label and a 200 px popup give −80, so the popup
                    // extends to the left.
                    filterPopup.showAsDropDown(view,
                            (int) (bookmarkFilterView.getWidth()
                                    - getResources().getDimension(R.dimen.bf_popup_window_width)),
                            0);
                }
                break;
        }
    }

    /**
     * Asks for a question number and jumps to it. The Go button is enabled only while the field
     * has text, and Done on the keyboard presses it. Valid numbers run from 1 to questions.size(),
     * the count without ad pages, and go through toPagerIndex. With an ad after every 5 questions,
     * typing 6 goes to position 6, not 5.
     */
    void showGoToDialog() {
        analytics.logEvent("Practice", "GoTo Dialog", "View");
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.layout_dialog_goto);
        final EditText pageInput = dialog.findViewById(R.id.edtPageNumber);
        final TextView positiveButton = dialog.findViewById(R.id.tvDialogPositive);
        TextView negativeButton = dialog.findViewById(R.id.tvDialogNegative);

        pageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    positiveButton.setEnabled(true);
                } else {
                    // Emptying the field also brings back the normal prompt and colour after an
                    // invalid-number message.
                    pageInput.setHint(R.string.enter_question_number);
                    pageInput.setHintTextColor(getResources().getColor(R.color.appColorHint));
                    positiveButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        pageInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int i, KeyEvent event) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    positiveButton.performClick();
                    return true;
                }
                return false;
            }
        });

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input does nothing and leaves the dialog open.
                if (!pageInput.getText().toString().trim().equals("")) {
                    // A number too large for an int is out of range like any other.
                    int qNumber;
                    try {
                        qNumber = Integer.parseInt(pageInput.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        qNumber = 0;
                    }
                    // Checked against the real question count. With 40 questions, 0, 41 and
                    // unparseable text all clear the field and show the red hint while the dialog
                    // stays open.
                    if (qNumber > 0 && qNumber <= questions.size()) {
                        dialog.dismiss();
                        viewPager.setCurrentItem(toPagerIndex(qNumber), true);
                    } else {
                        pageInput.setText("");
                        pageInput.setHint(R.string.invalid_question_number);
                        pageInput.setHintTextColor(getResources().getColor(R.color.appColorRed));
                    }
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Opens the keyboard together with the dialog, so the number can be typed at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
    }

    /**
     * Offers to return to the question saved on an earlier visit. Yes jumps there through
     * toPagerIndex; No or back sets the saved number to 1 and saves the current filter. Touches
     * outside are ignored, so only the buttons or back close the dialog.
     */
    void showResumeDialog() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        dialog.setContentView(R.layout.layout_dialog_alert);

        TextView title = dialog.findViewById(R.id.tvDialogTitle);
        title.setText(R.string.practice);
        TextView message = dialog.findViewById(R.id.tvDialogMessage);
        final TextView positiveButton = dialog.findViewById(R.id.tvDialogPositive);
        TextView negativeButton = dialog.findViewById(R.id.tvDialogNegative);

        // Lets a long message scroll inside the dialog.
        message.setMovementMethod(new ScrollingMovementMethod());
        message.setText(R.string.resume_practice_message);
        positiveButton.setText(R.string.yes);
        negativeButton.setText(R.string.no);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                viewPager.setCurrentItem(toPagerIndex(preferences.getPracticeLastQueNumber()), true);
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                preferences.setPracticeLastQueNumber(1);
                preferences.setPracticeLastQueType(filterType);
            }
        });

        // Back cancels the dialog; this does the same as No, so the saved position is dropped
        // either way.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                preferences.setPracticeLastQueNumber(1);
                preferences.setPracticeLastQueType(filterType);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Looks up the views from activity_practice and sets the typeface AppUtils returns for index 3
     * on the counters and the page label.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.tvToolbarTitle);
        bookmarkFilterView = findViewById(R.id.tvBookmarkFilter);
        pageCounter = findViewById(R.id.tvPageCounter);
        tooltipBookmarkFilter = findViewById(R.id.tvTooltipBF);
        tooltipGoToQuestion = findViewById(R.id.tvTooltipGTQ);
        viewPager = findViewById(R.id.viewPager);
        noQuestionText = findViewById(R.id.tvNoQuestion);
        layoutNoQuestion = findViewById(R.id.layoutNoQuestion);
        loadingProgressBar = findViewById(R.id.loadingProgressBar);
        btnPrevious = findViewById(R.id.btnPrevious);
        btnNext = findViewById(R.id.btnNext);
        ivPrevious = findViewById(R.id.ivPrevious);
        ivNext = findViewById(R.id.ivNext);
        layoutPrevious = findViewById(R.id.layoutPrevious);
        layoutNext = findViewById(R.id.layoutNext);
        tvRightCount = findViewById(R.id.tvRightCount);
        tvWrongCount = findViewById(R.id.tvWrongCount);
        layoutCounters = findViewById(R.id.layoutCounters);
        layoutPracticeFooter = findViewById(R.id.layoutPracticeFooter);
        viewSeparator = findViewById(R.id.viewSeparator);
        bannerAdContainer = findViewById(R.id.layoutBannerAdMob);
        fbBannerContainer = findViewById(R.id.layoutBannerFB);

        tvRightCount.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        tvWrongCount.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        pageCounter.setTypeface(AppUtils.getFontTypeface(this, 3));
    }

    @Override
    protected void onStop() {
        // Finishing on stop ends the screen whenever it leaves the foreground, so the next visit
        // runs onCreate afresh, which resets the answer counts and the interstitial counter.
        finish();
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Practice Activity");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs the name, description and latency of each mediation adapter once MobileAds finishes
     * initialising.
     */
    private static void logAdapterStatuses(InitializationStatus initializationStatus) {
        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String adapterClass : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(adapterClass);
            Logger.logInfo("admobAdapter name: " + adapterClass + ",Description: " + status.getDescription() + ", Latency: " + status.getLatency());
        }
    }

    /**
     * Loads questions off the main thread and updates the screen afterwards. It reads filterType
     * and questionSetId and writes questions and filteredQuestions, which onPostExecute and the
     * index maps then read.
     */
    class LoadQuestionsTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingProgressBar.setVisibility(View.VISIBLE);
            // The filter label stays unclickable until onPostExecute's finally block, so no second
            // filter change can start while this load runs.
            bookmarkFilterView.setClickable(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Builds the question bank for this language id first if the repository reports it
                // as incomplete.
                if (!bookmarkStore.hasCompleteQuestionBank(questionSetId)) {
                    bookmarkStore.prepareQuestionBank2(questionSetId);
                }
                questions = bookmarkStore.getAllQuestions2(questionSetId, filterType);

                // No ad pages when ads are removed. Otherwise, ad entries are inserted only when
                // resolveNativePracticeBanner(2) returns 0 and a native type of 1 or 2 with a
                // nonzero interval is set.
                if (billingHelper.isAllowed("rto_exam.iap.remove_ads")) {
                    filteredQuestions = questions;
                } else if (preferences.resolveNativePracticeBanner(2) == 0 && preferences.getNativeTypePractice() == 1
                        && preferences.getAdIntervalNativePractice() != 0) {
                    filteredQuestions = AppUtils.insertAdQuestions(questions, 1, preferences.getAdIntervalNativePractice());
                } else if (preferences.resolveNativePracticeBanner(2) == 0 && preferences.getNativeTypePractice() == 2
                        && preferences.getAdIntervalNativePractice() != 0) {
                    filteredQuestions = AppUtils.insertAdQuestions(questions, 2, preferences.getAdIntervalNativePractice());
                } else {
                    filteredQuestions = questions;
                }

            } catch (Exception e) {
            }
            // A failure above is swallowed; the lists keep whatever was last assigned to them, and
            // onPostExecute works with that.
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Reloads after a filter change restart the saved question at 1; the first load
                // keeps it, so the resume dialog can offer it.
                if (filterType != PracticeFilter.Bookmarked && initialLoadDone) {
                    preferences.setPracticeLastQueNumber(1);
                }
                if (loadingProgressBar != null) {
                    loadingProgressBar.setVisibility(View.GONE);
                }
                if (filteredQuestions.size() > 0) {
                    // An existing adapter is kept; only a null one, on the first load or after a
                    // filter change, is replaced.
                    if (pagerAdapter == null) {
                        pagerAdapter = new QuestionPagerAdapter(filteredQuestions, getSupportFragmentManager());
                        viewPager.setAdapter(pagerAdapter);
                        // Keeps up to three pages on each side of the current one attached while
                        // swiping.
                        viewPager.setOffscreenPageLimit(3);
                    }

                    pageCounter.setTypeface(AppUtils.getFontTypeface(PracticeActivity.this, 3));
                    // A newly set adapter starts at position 0, so this normally shows 1 over the
                    // total.
                    pageCounter.setText(toQuestionNumber(viewPager.getCurrentItem()) + "/" + String.valueOf(questions.size()));

                    // New pages start at the first page, which has no page before it.
                    layoutPrevious.setVisibility(View.GONE);

                    if (filteredQuestions.size() <= 1) {
                        layoutNext.setVisibility(View.GONE);
                    } else {
                        layoutNext.setVisibility(View.VISIBLE);
                    }

                    rightCount = 0;
                    wrongCount = 0;
                    tvRightCount.setText(String.valueOf(rightCount));
                    tvWrongCount.setText(String.valueOf(wrongCount));

                    // Offered only on the first load, outside the Bookmarked view, and only when
                    // the saved number lies between 2 and questions.size().
                    if (filterType != PracticeFilter.Bookmarked && !initialLoadDone
                            && preferences.getPracticeLastQueNumber() > 1 && preferences.getPracticeLastQueNumber() <= questions.size()) {
                        showResumeDialog();
                    }

                    // At most one tooltip per load. The bookmark-filter hint shows when bookmarks
                    // exist and it has been shown fewer than 2 times; otherwise the go-to hint
                    // shows under the same limit.
                    if (filterType != PracticeFilter.Bookmarked && bookmarkStore.hasBookmarks(questionSetId) && preferences.getTooltipCountBf() < 2) {
                        showBookmarkTooltip();
                    } else if (preferences.getTooltipCountGtq() < 2) {
                        showGoToTooltip();
                    }

                    pageCounter.setVisibility(View.VISIBLE);
                    layoutPracticeFooter.setVisibility(View.VISIBLE);
                    viewSeparator.setVisibility(View.VISIBLE);
                    layoutNoQuestion.setVisibility(View.GONE);
                } else {
                    // Empty list: the pager is detached and the footer hidden, with a message that
                    // depends on whether the Bookmarked filter is active.
                    pageCounter.setText("");
                    viewPager.setAdapter(null);
                    pageCounter.setVisibility(View.INVISIBLE);
                    layoutPracticeFooter.setVisibility(View.GONE);
                    viewSeparator.setVisibility(View.GONE);
                    layoutNoQuestion.setVisibility(View.VISIBLE);
                    if (filterType == PracticeFilter.Bookmarked) {
                        noQuestionText.setText(R.string.no_question_bookmarked_message);
                    } else {
                        noQuestionText.setText(R.string.no_question_found_message);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                bookmarkFilterView.setClickable(true);
            }
            // Set even after an exception, so every later load is treated as a reload.
            initialLoadDone = true;
        }
    }

    /**
     * Supplies one fragment per entry of the list it was built with. Entries with view type 1 or 2
     * become AdFragment pages of that type; every other entry becomes a PracticeFragment given its
     * position.
     */
    class QuestionPagerAdapter extends FragmentStatePagerAdapter {

        ArrayList<Question> questions = new ArrayList<>();

        QuestionPagerAdapter(ArrayList<Question> questions, FragmentManager fm) {
            super(fm);
            // Keeps the reference to the list it was given, so getCount follows that list's size.
            this.questions = questions;
        }

        @Override
        public int getCount() {
            return questions.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (questions.get(position).getViewType() == 1) {
                return AdFragment.newInstance(position, 1);
            } else if (questions.get(position).getViewType() == 2) {
                return AdFragment.newInstance(position, 2);
            } else {
                return PracticeFragment.Companion.newInstance(position);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only delegates; the base class saves the fragment's state and removes it.
            super.destroyItem(container, position, object);
        }
    }
}
