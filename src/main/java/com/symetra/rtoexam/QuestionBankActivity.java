/*
 * Hosts a two-page question bank in a ViewPager, one page per QuestionFragment, with a toolbar
 * control that switches every page between all questions and bookmarked ones only. The
 * bookmarkOnly flag is the shared state: setupTabs passes it into each new fragment, the filter
 * popup flips it, and QuestionPagerAdapter.refreshFragments pushes the new value to both
 * fragments. onCreate must create the preference, repository and analytics helpers before
 * setupListeners and setupTabs use them. Page changes and resumes log analytics events, a short
 * tooltip points at the filter, and a retried banner ad loads one second after creation.
 */
package com.symetra.rtoexam;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.NetworkChecker;
import app.ads.RtoPreferences;
import app.databinding.PopupBfBinding;
import app.databinding.QuestionBankBinding;
import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener only for the toolbar filter label, which setupListeners
 * registers with this activity.
 */
public class QuestionBankActivity extends BaseActivity implements View.OnClickListener {

    RtoPreferences prefs;
    NetworkChecker connectivity;
    RtoDatabaseHelper tabSettings;
    AnimationSet blinkAnimation;
    /**
     * A new popup replaces this on every tap of the filter label, so its check mark always matches
     * the current bookmarkOnly value.
     */
    PopupWindow filterPopup;
    QuestionBankBinding questionBankBinding;
    /**
     * Starts false on each new instance, and onCreate never reads it back from savedInstanceState,
     * so the screen always opens with all questions.
     */
    private boolean bookmarkOnly = false;
    AdView bannerAdView;
    private com.google.android.gms.ads.AdView admobBannerView;
    QuestionRepository questionDb;
    QuestionPagerAdapter pagerAdapter;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the activity, which Android does on the main thread; onCreate uses it to delay the banner.
     */
    Handler handler = new Handler();
    private AnalyticsLogger analytics;

    void initViews() {
    }

    private void setupListeners() {
        // The navigation arrow goes through onBackPressed so the fragment cancellation there also
        // runs for this exit.
        questionBankBinding.toolbar.toolbarView.setNavigationOnClickListener(
                v -> QuestionBankActivity.this.onBackPressed());

        questionBankBinding.toolbar.tvBookmarkFilter.setOnClickListener(this);

        questionBankBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the page built from QuestionFragment.newInstance(0, ...) and
                // titled questions, so it logs NoSign Ques; position 1, the traffic signs page,
                // logs Sign Ques.
                if (position == 0) {
                    analytics.logEvent(
                            "Question Bank",
                            "NoSign Ques",
                            "View");
                } else {
                    // Clears the selected flag that setupTabs set at creation on the tvTabText
                    // view reached through getTabAt(0).
                    questionBankBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTabText).setSelected(false);
                    analytics.logEvent(
                            "Question Bank",
                            "Sign Ques",
                            "View");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The active option gets the ic_selected drawable on its right, tinted with
     * color_gps_drawable, and the other has its compound drawables cleared; for example, with
     * bookmarkOnly true, tvBookmarks shows the mark and tvAll shows none.
     */
    private PopupWindow createFilterPopup() {
        final PopupWindow popupWindow = new PopupWindow(this);
        final PopupBfBinding popupBfBinding = PopupBfBinding.inflate(getLayoutInflater());
        if (bookmarkOnly) {
            popupBfBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            popupBfBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_selected, 0);
            AppUtils.tintCompoundDrawable(this, popupBfBinding.tvBookmarks, R.color.color_gps_drawable);
        } else {
            popupBfBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.ic_selected, 0);
            AppUtils.tintCompoundDrawable(this, popupBfBinding.tvAll, R.color.color_gps_drawable);
            popupBfBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        popupBfBinding.tvAll.setOnClickListener(v -> {
            // Acts only when the filter really changes, so tapping the option that is already
            // active just dismisses the popup without logging or refreshing.
            if (bookmarkOnly) {
                bookmarkOnly = false;
                questionBankBinding.toolbar.tvBookmarkFilter.setText(getString(R.string.all));
                // The label records whether the language from prefs.getLanguageId has any
                // bookmarked question, as Yes or No.
                analytics.logEvent(
                        "Bookmark Filter",
                        "Filter:All",
                        "Any Question Bookmarked: " + (questionDb.hasBookmarks(prefs.getLanguageId()) ? "Yes" : "No"));
                // Guards against a tap arriving before setupTabs has created the adapter.
                if (pagerAdapter != null) {
                    pagerAdapter.refreshFragments();
                }
            }
            popupWindow.dismiss();
        });

        popupBfBinding.tvBookmarks.setOnClickListener(v -> {
            // Mirrors the All handler: the flag, toolbar text, analytics and fragments change only
            // when switching from all to bookmarks.
            if (!bookmarkOnly) {
                bookmarkOnly = true;
                questionBankBinding.toolbar.tvBookmarkFilter.setText(getString(R.string.bookmarks));
                analytics.logEvent(
                        "Bookmark Filter",
                        "Filter:Bookmarks",
                        "Any Question Bookmarked: " + (questionDb.hasBookmarks(prefs.getLanguageId()) ? "Yes" : "No"));
                if (pagerAdapter != null) {
                    pagerAdapter.refreshFragments();
                }
            }
            popupWindow.dismiss();
        });

        // Focusable lets the popup take input focus, so the back key dismisses it as well as the
        // two options.
        popupWindow.setFocusable(true);
        popupWindow.setWidth((int) getResources().getDimension(R.dimen.bf_popup_window_width));
        popupWindow.setHeight(
                LinearLayout.LayoutParams
                        .WRAP_CONTENT);

        popupWindow.setContentView(popupBfBinding.getRoot());
        return popupWindow;
    }

    /**
     * Creates exactly two QuestionFragment pages, with indexes 0 and 1 and the current
     * bookmarkOnly value; refreshFragments relies on this by acting only when the list holds two
     * entries. Each tab from getTabAt is given layout_tab_layout_item, and the tvTabText found through
     * getCustomView() receives the questions or traffic_signs title.
     */
    private void setupTabs() {
        pagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(
                QuestionFragment.newInstance(
                        0,
                        bookmarkOnly
                ));

        pagerAdapter.addFragment(
                QuestionFragment.newInstance(
                        1,
                        bookmarkOnly
                ));
        questionBankBinding.viewPager.setAdapter(pagerAdapter);
        // With only two pages, an offscreen limit of 1 keeps both fragments alive, so switching
        // tabs does not rebuild either page.
        questionBankBinding.viewPager.setOffscreenPageLimit(1);
        questionBankBinding.tabLayout.setupWithViewPager(questionBankBinding.viewPager);

        questionBankBinding.tabLayout.getTabAt(0).setCustomView(R.layout.layout_tab_layout_item);
        questionBankBinding.tabLayout.getTabAt(1).setCustomView(R.layout.layout_tab_layout_item);
        ((TextView) questionBankBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTabText)).setText(
                R.string.questions);
        ((TextView) questionBankBinding.tabLayout.getTabAt(1).getCustomView().findViewById(R.id.tvTabText)).setText(
                R.string.traffic_signs);
        // The tvTabText under getTabAt(0) starts selected to match the pager's first item, 0.
        questionBankBinding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTabText).setSelected(true);
    }

    /**
     * Shows a banner only when tabSettings.isAllowed is false for the remove-ads key, the network
     * is available and resolveNativeQbBanner(1) returns 1; otherwise both banner containers are
     * hidden. Each failed load retries with a new AdView and attempt + 1 while attempt is below
     * getAdCountBannerAmTryFailure, so a limit of 3 allows loads at attempts 1, 2 and 3, and stops
     * there because 3 < 3 is false.
     */
    private void loadBannerAd(int attempt) {
        if (!tabSettings.isAllowed("rto_exam.iap.remove_ads") && connectivity.isNetworkAvailable() &&
                (prefs.resolveNativeQbBanner(1) == 1)) {
            questionBankBinding.layoutBannerAdMob.setVisibility(View.VISIBLE);
            if (admobBannerView != null) {
                admobBannerView.destroy();
            }
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            admobBannerView = adView;
            adView.setAdUnitId(prefs.getBannerAdsId());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    if (attempt < prefs.getAdCountBannerAmTryFailure()) {
                        loadBannerAd(attempt + 1);
                    }
                }
            });
            AdViewHelper.attachBanner(this, questionBankBinding.layoutBannerAdMob, adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            questionBankBinding.layoutBannerAdMob.setVisibility(View.GONE);
            questionBankBinding.layoutBannerAd.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // The getItem(0) and getItem(1) lookups and casts sit inside the try, so a missing or different
        // fragment is only logged and never blocks leaving; super.onBackPressed always runs
        // afterwards.
        try {
            if (pagerAdapter != null) {
                ((QuestionFragment) pagerAdapter.getItem(0)).cancelPreparation();
                ((QuestionFragment) pagerAdapter.getItem(1)).cancelPreparation();
            }
        } catch (Exception e) {
            Logger.logInfo("Error in canceling prepareQuestionsAsync in QuestionBankActivity: " + e.getMessage());
        }
        super.onBackPressed();
    }

    /**
     * The tooltip pops in with a bounce from 500 ms to 1000 ms and stays fully visible. It then
     * fades out from 3500 ms to 4000 ms, after which the listener hides the view.
     */
    private void showTooltipAnimation() {
        // false keeps each child's own interpolator, so the bounce applies only to the scale and
        // the fade keeps its default interpolator.
        blinkAnimation = new AnimationSet(false);

        // Scales from zero to full size around an absolute pivot 50 px right of and 50 px below
        // the view's top-left corner.
        Animation scaleAnimation = new ScaleAnimation(
                0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.ABSOLUTE,
                50.0f, Animation.ABSOLUTE, 50.0f);
        scaleAnimation.setStartOffset(500);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new BounceInterpolator());

        Animation fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setStartOffset(3500);
        fadeAnimation.setDuration(500);

        blinkAnimation.addAnimation(scaleAnimation);
        blinkAnimation.addAnimation(fadeAnimation);
        questionBankBinding.tvTooltipBF.setVisibility(View.VISIBLE);
        questionBankBinding.tvTooltipBF.startAnimation(blinkAnimation);
        // Counts showings; onCreate calls this only while the count is below 2, so the tooltip
        // stops appearing once the stored count reaches 2.
        prefs.setTooltipCountBf(prefs.getTooltipCountBf() + 1);

        blinkAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The set has no fillAfter, so the view would snap back to full opacity when it
                // ends; hiding it here keeps it gone.
                questionBankBinding.tvTooltipBF.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Stops and hides the tooltip first so it does not keep animating next to the popup, then
        // shows a freshly built popup anchored below the tapped label.
        if (v.getId() == R.id.tvBookmarkFilter) {
            questionBankBinding.tvTooltipBF.clearAnimation();
            questionBankBinding.tvTooltipBF.setVisibility(View.GONE);
            filterPopup = createFilterPopup();
            if (filterPopup != null) {
                filterPopup.showAsDropDown(v, 0, 0);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        questionBankBinding = QuestionBankBinding.inflate(getLayoutInflater());
        setContentView(questionBankBinding.getRoot());
        CrashReporter.Companion.setScreen("Question Bank Activity");
        tabSettings = new RtoDatabaseHelper(this);
        questionDb = new QuestionRepository(this);
        prefs = new RtoPreferences(this);
        connectivity = new NetworkChecker(this);
        analytics = new AnalyticsLogger(this);
        // Order matters: setupListeners uses analytics and setupTabs reads bookmarkOnly, so the
        // helpers above must already exist.
        initViews();
        setupListeners();
        AppUtils.setBackNavigationIcon(this, questionBankBinding.toolbar.toolbarView);
        questionBankBinding.toolbar.tvTitle.setText(getString(R.string.question_bank));
        setupTabs();
        // bookmarkOnly is always false here, since only popup taps change it, so the tooltip
        // depends only on existing bookmarks for the current language and the stored showing
        // count.
        if (!bookmarkOnly) {
            if (questionDb.hasBookmarks(prefs.getLanguageId()) && prefs.getTooltipCountBf() < 2) {
                showTooltipAnimation();
            }
        }

        // The banner loads one second after creation, with the retry counter starting at attempt
        // 1.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBannerAd(1);
            }
        }, 1000L);

    }

    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Question Bank Activity");
        // Logs the view event for whichever page is current, the same pair the page callback uses,
        // so each return to this screen is counted too.
        if (questionBankBinding.viewPager.getCurrentItem() == 0) {
            analytics.logEvent(
                    "Question Bank",
                    "NoSign Ques",
                    "View");
        } else {
            analytics.logEvent(
                    "Question Bank",
                    "Sign Ques",
                    "View");
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        if (admobBannerView != null) {
            admobBannerView.destroy();
            admobBannerView = null;
        }
        super.onDestroy();
    }

    /**
     * Keeps its pages in a plain list in insertion order; as an inner class it reads the
     * activity's bookmarkOnly in refreshFragments.
     */
    public class QuestionPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> fragments = new ArrayList<>();

        QuestionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Returns how many fragments were added, which is 2 after setupTabs.
            return fragments.size();
        }

        // Forces the pager to recreate its pages on every data change
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException for a position outside the list, which
            // onBackPressed catches when it calls getItem(0) and getItem(1).
            return fragments.get(position);
        }

        void addFragment(Fragment f) {
            fragments.add(f);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment f = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, f);
            return f;
        }

        /**
         * Pushes the activity's current bookmarkOnly into both QuestionFragment pages; with any
         * count other than two it does nothing, and an entry that is not a QuestionFragment is
         * skipped.
         */
        void refreshFragments() {
            if (fragments.size() == 2) {
                if (fragments.get(0) != null &&
                        fragments.get(0) instanceof QuestionFragment) {
                    ((QuestionFragment) fragments.get(0)).setBookmarkOnly(bookmarkOnly);
                }
                if (fragments.get(1) != null &&
                        fragments.get(1) instanceof QuestionFragment) {
                    ((QuestionFragment) fragments.get(1)).setBookmarkOnly(bookmarkOnly);
                }
            }
        }
    }
}
