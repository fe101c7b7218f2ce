/*
 * Displays the scorecard after an exam: onCreate reads the question list and the right and wrong
 * counts from the launching intent, shows the questions through a ReviewAdapter in a vertical list
 * and starts a retried banner ad. Bookmark taps come back through onBookmarkChanged, which writes
 * them to QuestionRepository and to the in-memory list the adapter was built with. The two buttons
 * either start a new ExamActivity and close this screen, or just close it.
 */
package com.symetra.rtoexam;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.symetra.rtoexam.model.Question;

import app.ads.AdViewHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.NetworkChecker;
import app.ads.RtoPreferences;
import app.adapter.ReviewAdapter;
import app.databinding.ReviewExamBinding;
import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;

import java.util.ArrayList;

public class ReviewExamActivity extends BaseActivity implements View.OnClickListener, ReviewAdapter.OnBookmarkListener {
    private AnalyticsLogger analytics;
    /**
     * Starts empty, so without a quesList extra the adapter is built with an empty list rather
     * than null.
     */
    private ArrayList<Question> questions = new ArrayList<>();
    ReviewAdapter questionAdapter;
    /**
     * Holds the language id from RtoPreferences, which ReviewAdapter receives as its second
     * argument.
     */
    int examMode;
    ReviewExamBinding reviewExamBinding;
    AdView adView;
    private com.google.android.gms.ads.AdView bannerAdView;
    RtoPreferences prefs;
    NetworkChecker connectivity;
    RtoDatabaseHelper tabSettings;
    QuestionRepository questionDb;

    private void setClickListeners() {
        reviewExamBinding.tryAgainButton.setOnClickListener(this);
        reviewExamBinding.homeButton.setOnClickListener(this);
    }

    private void setupTypefaces() {
        reviewExamBinding.toolbar.tvRightCount.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
        reviewExamBinding.toolbar.tvWrongCount.setTypeface(AppUtils.getFontTypeface(this, 3), Typeface.BOLD);
    }

    /**
     * Uses the same retry scheme as the question bank banner, but is gated on getBannerAdExam()
     * returning 1 and starts straight from onCreate. Each failure creates a new AdView with
     * attempt + 1 until attempt reaches getAdCountBannerAmTryFailure; when the gate fails, the
     * AdMob and FB containers are hidden.
     */
    private void loadBannerAd(int attempt) {
        if (!tabSettings.isAllowed("rto_exam.iap.remove_ads") && connectivity.isNetworkAvailable()
                && prefs.getBannerAdExam() == 1) {
            reviewExamBinding.layoutBannerAdMob.setVisibility(View.VISIBLE);
            if (bannerAdView != null) bannerAdView.destroy();
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            bannerAdView = adView;
            adView.setAdUnitId(prefs.getBannerAdsId());
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    if (attempt < prefs.getAdCountBannerAmTryFailure()) {
                        loadBannerAd(attempt + 1);
                    }
                }
            });
            AdViewHelper.attachBanner(this, reviewExamBinding.layoutBannerAdMob, adView);
            adView.loadAd(new AdRequest.Builder().build());
        } else {
            reviewExamBinding.layoutBannerAdMob.setVisibility(View.GONE);
            reviewExamBinding.layoutBannerFB.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBookmarkChanged(int questionPosition, boolean bookmarked) {
        questionDb.setBookmarked(questions.get(questionPosition).getQuesId(), bookmarked);
        questions.get(questionPosition).setBookmarked(bookmarked);
        if (questionAdapter != null) {
            questionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        // The try-again case has no break, so it falls through to finish and this scorecard closes
        // once ExamActivity starts; the home case only finishes.
        switch (view.getId()) {
            case R.id.btnTryAgain:
                analytics.logEvent("Exam", "Review Exam", "Try Again");
                startActivity(new Intent(this, ExamActivity.class));
            case R.id.btnHome:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.reviewExamBinding = ReviewExamBinding.inflate(getLayoutInflater());
        setContentView(reviewExamBinding.getRoot());
        CrashReporter.Companion.setScreen("Review Exam Activity");
        tabSettings = new RtoDatabaseHelper(this);
        questionDb = new QuestionRepository(this);
        prefs = new RtoPreferences(this);
        connectivity = new NetworkChecker(this);
        analytics = new AnalyticsLogger(this);
        examMode = new RtoPreferences(this).getLanguageId();
        setupTypefaces();
        setClickListeners();
        reviewExamBinding.toolbar.tvTitle.setText(getString(R.string.scorecard));
        // Removes the toolbar's navigation icon, so the scorecard has no back arrow, only the
        // try-again and home buttons.
        reviewExamBinding.toolbar.toolbarView.setNavigationIcon(null);
        // Each extra is read only if present: without quesList the empty list stays, and without a
        // count its text view keeps the layout's text.
        if (getIntent() != null) {
            if (getIntent().hasExtra("quesList")) {
                this.questions = getIntent().getParcelableArrayListExtra("quesList");
            }
            if (getIntent().hasExtra("rightCount")) {
                reviewExamBinding.toolbar.tvRightCount.setText(String.valueOf(getIntent().getIntExtra("rightCount", 0)));
            }
            if (getIntent().hasExtra("wrongCount")) {
                reviewExamBinding.toolbar.tvWrongCount.setText(String.valueOf(getIntent().getIntExtra("wrongCount", 0)));
            }
        }
        this.reviewExamBinding.reviewQuestionsList.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as both first and last argument; it implements
        // ReviewAdapter.OnBookmarkListener, whose onBookmarkChanged updates questions.
        this.questionAdapter = new ReviewAdapter(this, this.examMode, this.questions, this);
        this.reviewExamBinding.reviewQuestionsList.setAdapter(this.questionAdapter);
        loadBannerAd(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Review Exam Activity");
    }

    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        if (bannerAdView != null) bannerAdView.destroy();
        super.onDestroy();
    }
}
