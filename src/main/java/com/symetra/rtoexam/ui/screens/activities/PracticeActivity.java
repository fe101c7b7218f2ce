/*
 * Runs a swipeable practice session. setup reads the practice type and the saved filter from
 * QuestionViewModel. loadQuestions then asks the view model for the filtered questions and may
 * splice ad pages into them, and updateUi attaches a ViewPager2 adapter that builds one fragment
 * per page. Page changes update the counter, the prev/next arrows and the saved position, and
 * toPagerPosition and toQuestionNumber translate between pager indexes and real question numbers
 * when ad pages are present. The filter popup, the go-to dialog and the resume dialog all lead
 * back to reloadQuestions or to a pager jump, and fragments report answers and bookmarks through
 * the Listener callbacks.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Question;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import databinding.ActivityPracticeBinding;
import databinding.FilterPopupBinding;

import dialogs.GoToDialog;

import fragments.ChoiceFragment;
import fragments.QuestionFragment;

import viewmodel.QuestionViewModel;

import enums.ContentFilter;

import helpers.DialogHelper;

import utils.AdViewHelper;
import utils.AnalyticsHelper;
import utils.AnalyticsTracker;
import utils.AppUtils;
import utils.ConnectionDetector;
import utils.DebugLog;
import utils.GoogleMobileAdsConsentManager;

/**
 * Handles both the toolbar and navigation clicks and the QuestionFragment.Listener callbacks, so
 * fragments report answers and bookmark changes directly to this activity.
 */
public final class PracticeActivity extends BaseActivity implements View.OnClickListener, QuestionFragment.Listener {
    public ActivityPracticeBinding binding;
    private QuestionPagerAdapter pagerAdapter;
    public QuestionViewModel questionViewModel;
    private ConnectionDetector progressTracker;

    /**
     * Questions returned by the view model for the current filter, without ad pages; its size is
     * the total shown in the counter and the upper limit of the go-to dialog.
     */
    @NotNull private ArrayList<Question> questions = new ArrayList<>();
    /**
     * The list the pager actually shows. It is either the same object as questions or a list with
     * ad pages inserted, and in the second case pager positions differ from question numbers.
     */
    @NotNull private ArrayList<Question> filteredQuestions = new ArrayList<>();
    /**
     * Current filter; it is All until setup replaces it with the saved one.
     */
    @NotNull private ContentFilter questionFilter = ContentFilter.All;

    /**
     * Key of the last filter applied from the popup; a selection with the same key skips the
     * reload.
     */
    @NotNull private String filterName = "";

    /**
     * Set at the end of every successful updateUi, so the resume prompt is offered only on the
     * first load and later loads reset the saved position to question 1.
     */
    private boolean resumeDialogShown;
    /**
     * trackProgress starts true so the first page selection after startup is not saved as
     * progress; loading is true from the start of loadQuestions until the list callback arrives.
     */
    private boolean trackProgress = true, loading;
    private boolean pageScrolling;
    /**
     * Read from the view model in setup; it selects the question set and the width threshold used
     * by adjustLayoutForScreen.
     */
    private int practiceType;

    // Question progress
    private int wrongCount;
    /**
     * Both tallies count answers for the current load only: updateUi resets them to zero and
     * onAnswerRecorded increments them.
     */
    private int correctCount;

    // Animation
    private android.view.animation.AnimationSet animationSet;

    // Filter popup
    private PopupWindow popupWindowBF;
    /**
     * Looked up by id in bindViews rather than through binding.
     */
    private Toolbar toolbar;

    // Ads
    private GoogleMobileAdsConsentManager adManager;
    // Analytics
    private AnalyticsHelper analytics;

    @SuppressLint("SetTextI18n") @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setup runs, because every later step reaches views through
        // it.
        binding = ActivityPracticeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AnalyticsTracker.INSTANCE.trackScreen("Practice Activity");
        setup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.INSTANCE.trackScreen("Practice Activity");
    }

    @Override
    protected void onStop() {
        // Finishing here destroys the activity once it stops being visible, instead of keeping it
        // for a later return.
        finish();
        super.onStop();
    }

    public final void setup() {
        // Scoped to this activity, so its state survives configuration changes but not finish().
        questionViewModel = new ViewModelProvider(this).get(QuestionViewModel.class);

        progressTracker = new ConnectionDetector(this);
        adManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);

        analytics = new AnalyticsHelper(this);

        // bindViews assigns toolbar, which both initListeners and setupToolbar use, so this order
        // is required.
        bindViews();
        initListeners();
        AppUtils.Companion.setupToolbar(this, toolbar);
        binding.toolbarLayout.titleText.setText(getString(R.string.practice));

        // Initialize question for current practice
        practiceType = questionViewModel.getPracticeType();
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.toolbarLayout.counterText.setVisibility(View.VISIBLE);

        // Must come after practiceType is read above, because the practice type decides the width
        // threshold.
        adjustLayoutForScreen();

        // Load saved filter
        questionFilter = questionViewModel.getSavedFilter();
        filterName = questionFilter.getKey();
        // The label is set from the saved filter before loading, so it matches the list that
        // reloadQuestions fetches.
        binding.toolbarLayout.filterButton.setText(getString(questionFilter.getLabelRes()));
        reloadQuestions();

        // Handle back press
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            // System back and toolbar navigation both go through exitPractice, so preparation can
            // be cancelled before the activity finishes.
            @Override public void handleOnBackPressed() {
                exitPractice();
            }
        });
    }

    public final ActivityPracticeBinding getBinding() {
        return binding;
    }

    public final void setBinding(@NotNull ActivityPracticeBinding binding) {
        this.binding = binding;
    }

    public final QuestionViewModel getQuestionViewModel() {
        return questionViewModel;
    }

    public final void setQuestionViewModel(@NotNull QuestionViewModel questionViewModel) {
        this.questionViewModel = questionViewModel;
    }

    public final QuestionPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }

    public final void setPagerAdapter(QuestionPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    private void initListeners() {
        toolbar.setNavigationOnClickListener(view -> exitPractice());

        // Filter button and question counter (for GoTo dialog)
        binding.toolbarLayout.filterButton.setOnClickListener(this);
        binding.toolbarLayout.counterText.setOnClickListener(this);

        // Page change callback
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Runs for every settled page change, including jumps from the arrows, the go-to
            // dialog and the resume dialog.
            @SuppressLint("SetTextI18n") @Override public void onPageSelected(int position) {
                super.onPageSelected(position);

                // A settled selection clears the scrolling flag that exitPractice checks before
                // cancelling preparation.
                pageScrolling = false;
                if (questions.size() > 0) {
                    // Shows the real question number over the count without ad pages; for example,
                    // with an ad interval of 3, pager index 4 reads as question 4 because the ad
                    // page at index 3 is skipped.
                    binding.toolbarLayout.counterText.setText(getString(R.string.question_counter_format, String.valueOf(toQuestionNumber(position)), String.valueOf(questions.size())));

                    analytics.logEvent("Practice", "Question", "Question : " + toQuestionNumber(position));
                } else {
                    binding.toolbarLayout.counterText.setText("");
                }

                // Under the Bookmarked filter no position is saved. Otherwise the first selection
                // after startup only clears trackProgress, and each later selection saves the
                // mapped question number.
                if (questionFilter != ContentFilter.Bookmarked) {
                    if (!trackProgress) questionViewModel.saveQuestionPosition(toQuestionNumber(position));
                    else trackProgress = false;
                }

                // Manage prev and next arrows
                View prevArrowContainer = binding.prevArrowContainer, nextArrowContainer = binding.nextArrowContainer;
                // The ends are measured on the pager list, which includes ad pages, not on the
                // question count.
                if (position == 0) prevArrowContainer.setVisibility(View.GONE);
                else prevArrowContainer.setVisibility(View.VISIBLE);
                if (position == filteredQuestions.size() - 1) nextArrowContainer.setVisibility(View.GONE);
                else nextArrowContainer.setVisibility(View.VISIBLE);

                // Count swipe
                questionViewModel.setVisitCount(questionViewModel.getVisitCount() + 1);
            }
        });

        // Buttons and icons share one handler; lessAdjust decides which of each pair is visible.
        binding.prevButton.setOnClickListener(this);
        binding.prevIcon.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.nextIcon.setOnClickListener(this);
    }

    // Listener for the filter options of the given popup
    private View.OnClickListener createFilterClickListener(final PopupWindow popupWindow) {
        // Each listener captures the popup it belongs to, so a selection dismisses that exact
        // popup even though popupWindowBF is replaced every time the popup opens.
        return view -> handleFilterSelected(popupWindow, view);
    }

    private void handleFilterSelected(@NotNull PopupWindow popupWindow, @NotNull View view) {
        // Any view other than the three named options falls back to All.
        int id = view.getId();
        if (id == R.id.tvBookmarks) questionFilter = ContentFilter.Bookmarked;
        else if (id == R.id.tvQuestion) questionFilter = ContentFilter.Question;
        else if (id == R.id.tvTrafficSigns) questionFilter = ContentFilter.TrafficSign;
        else questionFilter = ContentFilter.All;
        // Bookmarked is never persisted, so setup restores the last non-bookmark filter on the
        // next launch.
        if (questionFilter != ContentFilter.Bookmarked) questionViewModel.saveFilter(questionFilter);

        // Re-selecting the active filter only closes the popup; a new key updates the label, logs
        // the choice and reloads.
        if (!questionFilter.getKey().equals(filterName)) {
            filterName = questionFilter.getKey();
            binding.toolbarLayout.filterButton.setText(getString(questionFilter.getLabelRes()));

            analytics.logEvent("Bookmark Filter", "Filter:" + questionFilter.name(),
                    "Any Question Bookmarked: " + (questionViewModel.hasBookmarks(
                            questionViewModel.getPracticeType()) ? "Yes" : "No"));

            // Clearing the adapter makes updateUi build a new one for the new list instead of
            // keeping the old pages.
            pagerAdapter = null;
            reloadQuestions();
        }
        // Dismiss popup window
        popupWindow.dismiss();
    }

    @NotNull private PopupWindow createFilterPopup() {
        // A new popup is built on every open, so the check mark and highlight always reflect the
        // current questionFilter.
        PopupWindow popupWindow = new PopupWindow(this);
        FilterPopupBinding popupBinding = FilterPopupBinding.inflate(getLayoutInflater());
        popupBinding.tvTrafficSigns.setVisibility(View.VISIBLE);
        popupBinding.tvQuestion.setVisibility(View.VISIBLE);

        // Set color to selected filter
        switch (questionFilter) {
            // default covers All: the current choice gets the check drawable and the highlight
            // color, and the other three have their drawables cleared.
            default:
                popupBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.Companion.applyColor(this, popupBinding.tvAll, R.color.color_gps_drawable);

                popupBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvTrafficSigns.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            case Bookmarked:
                popupBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.Companion.applyColor(this, popupBinding.tvBookmarks, R.color.color_gps_drawable);

                popupBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvTrafficSigns.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            case Question:
                popupBinding.tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.Companion.applyColor(this, popupBinding.tvQuestion, R.color.color_gps_drawable);

                popupBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvTrafficSigns.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;

            case TrafficSign:
                popupBinding.tvTrafficSigns.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_selected, 0);
                AppUtils.Companion.applyColor(this, popupBinding.tvTrafficSigns, R.color.color_gps_drawable);

                popupBinding.tvAll.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvBookmarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                popupBinding.tvQuestion.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                break;
        }

        // Set click listeners with proper popupWindow reference
        popupBinding.tvAll.setOnClickListener(createFilterClickListener(popupWindow));
        popupBinding.tvBookmarks.setOnClickListener(createFilterClickListener(popupWindow));
        popupBinding.tvTrafficSigns.setOnClickListener(createFilterClickListener(popupWindow));
        popupBinding.tvQuestion.setOnClickListener(createFilterClickListener(popupWindow));

        // A focusable popup takes input focus while shown, so the back key dismisses it.
        popupWindow.setFocusable(true);
        // The width comes from the same dimension that onClick subtracts when positioning the
        // dropdown.
        popupWindow.setWidth((int) getResources().getDimension(R.dimen.bf_popup_window_width));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupBinding.getRoot());

        return popupWindow;
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);

        // Update font for progress and counters
        binding.correctCountText.setTypeface(AppUtils.Companion.getFont(this, 3), Typeface.BOLD);
        binding.wrongCountText.setTypeface(AppUtils.Companion.getFont(this, 3), Typeface.BOLD);
        binding.toolbarLayout.counterText.setTypeface(AppUtils.Companion.getFont(this, 3));
    }

    private void loadQuestions() {
        try {
            // The loading view and the disabled filter button cover the gap until updateUi runs,
            // and the finally block there re-enables the button.
            loading = true;
            binding.loadingView.setVisibility(View.VISIBLE);
            binding.toolbarLayout.filterButton.setClickable(false);

            // Preparation is started only when the view model has no questions for this type; its
            // state updates go to NoOpConsumer and are ignored.
            if (!questionViewModel.hasQuestions(practiceType)) {
                questionViewModel.prepareQuestions(practiceType, NoOpConsumer.INSTANCE);
            }

            // The result arrives through a Kotlin Function1 callback; the UI update is posted with
            // runOnUiThread, so it does not matter which thread the callback runs on.
            questionViewModel.loadFiltered(practiceType, questionFilter, new Function1<ArrayList<Question>, Unit>() {
                @Override public Unit invoke(ArrayList<Question> o) {
                    onQuestionsLoaded(o);
                    return Unit.INSTANCE;
                }

                public void onQuestionsLoaded(@NotNull ArrayList<Question> it) {

                    questions = it;
                    // Ad pages are inserted only when isPurchased is false for the checked item,
                    // getAdCount(2) is zero, the ad type is 1 or 2 and the interval is non-zero;
                    // insertAds receives that type and interval. In every other case
                    // filteredQuestions is the same object as questions, so the size comparison in
                    // the position helpers sees no ads.
                    filteredQuestions = !questionViewModel.isPurchased("rto_exam.iap.remove_ads") ? ((questionViewModel.getAdCount(2) == 0 && questionViewModel.getAdType() == 1 && questionViewModel.getAdInterval() != 0) ? AppUtils.Companion.insertAds(questions, 1, questionViewModel.getAdInterval()) : (questionViewModel.getAdCount(2) == 0 && questionViewModel.getAdType() == 2 && questionViewModel.getAdInterval() != 0) ? AppUtils.Companion.insertAds(questions, 2, questionViewModel.getAdInterval()) : questions) : questions;

                    loading = false;
                    runOnUiThread(() -> updateUi(PracticeActivity.this));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n") private void updateUi(@NotNull PracticeActivity activity) {
        try {
            // resumeDialogShown is true only on later loads, so a reload after a filter change
            // resets the saved position to question 1.
            if (questionFilter != ContentFilter.Bookmarked && resumeDialogShown)
                activity.questionViewModel.saveQuestionPosition(1);

            ActivityPracticeBinding binding = activity.binding;
            // Update UI only after questions are loaded
            binding.loadingView.setVisibility(View.GONE);
            if (filteredQuestions.size() > 0) {
                // Create the adapter only if none is attached yet
                if (activity.pagerAdapter == null) {
                    // The adapter holds the filteredQuestions object, so changes made by
                    // onBookmarkToggled appear after notifyDataSetChanged.
                    activity.pagerAdapter = activity.new QuestionPagerAdapter(filteredQuestions, activity.getSupportFragmentManager(), activity.getLifecycle());
                    binding.viewPager.setAdapter(activity.pagerAdapter);
                    // Keep neighbouring pages loaded
                    binding.viewPager.setOffscreenPageLimit(3);
                }

                binding.toolbarLayout.counterText.setTypeface(AppUtils.Companion.getFont(activity, 3));
                // Computed from the pager's current item instead of assuming page 0.
                binding.toolbarLayout.counterText.setText(activity.getString(R.string.question_counter_format, String.valueOf(activity.toQuestionNumber(binding.viewPager.getCurrentItem())), String.valueOf(activity.questions.size())));

                // Hide prev arrow on first question
                binding.prevArrowContainer.setVisibility(View.GONE);
                // Hide next arrow when there is only one question
                if (filteredQuestions.size() <= 1) {
                    binding.nextArrowContainer.setVisibility(View.GONE);
                } else {
                    binding.nextArrowContainer.setVisibility(View.VISIBLE);
                }

                // Update correct and wrong question count
                correctCount = 0;
                wrongCount = 0;
                binding.correctCountText.setText(String.valueOf(correctCount));
                binding.wrongCountText.setText(String.valueOf(wrongCount));

                // Debug messages are built but not logged
                String questionType = questionFilter.name();
                new StringBuilder().append("questionType: ").append(questionType);
                new StringBuilder().append("isResumeDialogShown: ").append(resumeDialogShown);
                new StringBuilder().append("getPracticeLastQueNumber: ").append(questionViewModel.getLastQuestionNumber());
                new StringBuilder().append("defQuestionList.size: ").append(questions.size());
                // Show resume dialog box
                if (questionFilter != ContentFilter.Bookmarked && !resumeDialogShown && questionViewModel.getLastQuestionNumber() > 1 && questionViewModel.getLastQuestionNumber() <= questions.size())
                    showResumeDialog();

                // The correct animation is tried first. It needs a non-bookmark filter, at least
                // one bookmark for this type and fewer than two earlier showings; otherwise the
                // wrong animation runs if it has been shown fewer than two times. At most one of
                // the two plays per load.
                if (questionFilter != ContentFilter.Bookmarked && questionViewModel.hasBookmarks(activity.practiceType) && questionViewModel.getCorrectAnimationCount() < 2)
                    showCorrectAnimation();
                else if (questionViewModel.getWrongAnimationCount() < 2)
                    showWrongAnimation();

                // Show views
                binding.toolbarLayout.counterText.setVisibility(View.VISIBLE);
                binding.bottomBar.setVisibility(View.VISIBLE);
                binding.viewsContainer.setVisibility(View.VISIBLE);
                binding.emptyState.setVisibility(View.GONE);
            } else {
                // With nothing to show, the adapter is detached, the counter and bottom bar are
                // hidden, and the empty state shows a separate message for the Bookmarked filter.
                binding.toolbarLayout.counterText.setText("");
                binding.viewPager.setAdapter(null);
                binding.toolbarLayout.counterText.setVisibility(View.INVISIBLE);
                binding.bottomBar.setVisibility(View.GONE);
                binding.viewsContainer.setVisibility(View.GONE);
                binding.viewsContainer.setVisibility(View.VISIBLE);
                binding.emptyState.setVisibility(View.VISIBLE);

                if (questionFilter == ContentFilter.Bookmarked)
                    binding.emptyMessage.setText(R.string.no_question_bookmarked_message);
                else binding.emptyMessage.setText(R.string.no_question_found_message);
            }

            // Set after either branch, so an empty first load also counts as the first load.
            resumeDialogShown = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when an exception was caught above, so a failed update still leaves the
            // filter button clickable.
            activity.binding.toolbarLayout.filterButton.setClickable(true);
        }
    }

    private void reloadQuestions() {
        // Update the list from the view model
        loadQuestions();
    }

    private void adjustLayoutForScreen() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width is converted to dp before it is compared with the thresholds passed to
        // lessAdjust.
        int width = AppUtils.Companion.pxToDp(displayMetrics.widthPixels);

        // Listed types keep the default button layout; 20 and 88 use a 384 dp threshold, and every
        // other type, including unlisted ones, uses 360 dp.
        switch (practiceType) {
            case 1:
            case 2:
            case 4:
            case 6:
            case 8:
            case 11:
            case 14:
            case 16:
            case 18:
            case 22:
            case 24:
            case 26:
            case 28:
            case 30:
            case 32:
            case 34:
            case 36:
            case 38:
            case 39:
            case 41:
            case 43:
            case 49:
            case 51:
            case 53:
            case 55:
            case 57:
            case 59:
            case 61:
            case 63:
            case 65:
            case 67:
            case 69:
            case 71:
            case 73:
            case 75:
            case 78:
            case 84:
            case 86:
            case 89: break;
            case 10:
            case 13: lessAdjust(width, 360); break;
            case 20:
            case 88: lessAdjust(width, 384); break;
            case 44:
            case 46: lessAdjust(width, 360); break;
            case 48: lessAdjust(width, 360); break;
            default: lessAdjust(width, 360); break;
        }
    }

    private void lessAdjust(int width, int minWidth) {
        // The comparison is strict: a 360 dp screen switches to icons with threshold 384 but keeps
        // the buttons with threshold 360. When the width is enough nothing changes, so the
        // layout's own visibility stays.
        if (width < minWidth) {
            // Narrow screens show only the arrow icons instead of the prev / next buttons
            ActivityPracticeBinding activityPracticeBinding = binding;
            activityPracticeBinding.prevButton.setVisibility(View.GONE);
            activityPracticeBinding.nextButton.setVisibility(View.GONE);

            activityPracticeBinding.prevIcon.setVisibility(View.VISIBLE);
            activityPracticeBinding.nextIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by a fragment for each answer it reports; each call adds one to a tally, refreshes
     * that text and logs Right or Wrong.
     */
    @Override public void onAnswerRecorded(boolean isCorrect) {
        if (isCorrect) {
            correctCount++;
            binding.correctCountText.setText(String.valueOf(correctCount));
            analytics.logEvent("Practice", "Answer", "Right");
        } else {
            wrongCount++;
            binding.wrongCountText.setText(String.valueOf(wrongCount));
            analytics.logEvent("Practice", "Answer", "Wrong");
        }
    }

    @Override public void onBookmarkToggled(int position, boolean bookmarked) {
        // position indexes filteredQuestions, the pager list including any ad pages, not a
        // question number. The change is stored by question id, copied to the in-memory object and
        // the pages are refreshed. The list is not reloaded, so under the Bookmarked filter an
        // unbookmarked question stays until the next load.
        questionViewModel.setBookmark(filteredQuestions.get(position).getQuesId(), bookmarked);
        filteredQuestions.get(position).setBookmarked(bookmarked);
        if (pagerAdapter != null) pagerAdapter.notifyDataSetChanged();
    }

    @Override public void onClick(View view) {
        ActivityPracticeBinding binding = this.binding;
        // Opening the filter popup or the go-to dialog first stops and hides both animation
        // overlays.
        if (view.equals(binding.toolbarLayout.filterButton)) {
            binding.correctAnimView.clearAnimation();
            binding.correctAnimView.setVisibility(View.GONE);
            binding.wrongAnimView.clearAnimation();
            binding.wrongAnimView.setVisibility(View.GONE);

            // A new popup is built for every open; the previous instance is not dismissed here.
            popupWindowBF = createFilterPopup();

            // Horizontal offset of the popup relative to the filter button
            popupWindowBF.showAsDropDown(view, (int) (binding.toolbarLayout.filterButton.getWidth() - getResources().getDimension(R.dimen.bf_popup_window_width)), 0);
        } else if (view.equals(binding.toolbarLayout.counterText)) {
            binding.correctAnimView.clearAnimation();
            binding.correctAnimView.setVisibility(View.GONE);
            binding.wrongAnimView.clearAnimation();
            binding.wrongAnimView.setVisibility(View.GONE);

            showGoToDialog();
        } else if (view.equals(binding.prevButton) || view.equals(binding.prevIcon)) {
            // Arrow taps stop at both ends of the pager list, on top of the arrows being hidden
            // there.
            if (binding.viewPager.getCurrentItem() == 0) return;
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1, true);
        } else if (view.equals(binding.nextButton) || view.equals(binding.nextIcon)) {
            if (binding.viewPager.getCurrentItem() == filteredQuestions.size() - 1) return;
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
        }
    }

    private void showGoToDialog() {
        analytics.logEvent("Practice", "GoTo Dialog", "View");

        // The dialog's range is the real question count without ad pages; the chosen number is
        // mapped to a pager index by toPagerPosition.
        new GoToDialog(this, questions.size(), new GoToDialog.Listener() {
            @Override
            public void onCancel() {
                GoToDialog.Listener.DefaultImpls.onCancel(this);
            }

            @Override
            public void onQuestionSelected(int i) {
                AdViewHelper.showAd(PracticeActivity.this);

                // The jump waits 200 ms on the main looper after the ad call; for example, with
                // interval 3, choosing question 7 lands on pager index 8.
                new Handler(Looper.getMainLooper()).postDelayed(() -> updateViewPager(PracticeActivity.this, i), 200);
            }
        });
    }

    private void showResumeDialog() {
        // Offered by updateUi only on the first load, outside the Bookmarked filter, when the
        // saved number is above 1 and at most questions.size(); for example, a saved 12 with 40
        // questions prompts, while a saved 1 or 50 does not.
        DialogHelper.Companion.showDialog(this, getLayoutInflater(), getString(R.string.practice), getString(R.string.resume_practice_message), getString(R.string.yes), getString(R.string.no), false, true, new DialogHelper.Listener() {
            @Override
            public void onNegativeClick() {
                DialogHelper.Listener.DefaultImpls.onNegativeClick(this);

                // Declining resets saved progress to question 1 and persists the current filter.
                questionViewModel.saveQuestionPosition(1);
                questionViewModel.saveFilter(questionFilter);
            }

            @Override
            public void onPositiveClick() {
                DialogHelper.Listener.DefaultImpls.onPositiveClick(this);

                // Accepting jumps to the saved question number, mapped to its pager index.
                binding.viewPager.setCurrentItem(toPagerPosition(questionViewModel.getLastQuestionNumber()), true);
            }
        });
    }

    private void updateViewPager(@NotNull PracticeActivity activity, int index) {
        activity.binding.viewPager.setCurrentItem(activity.toPagerPosition(index), true);
    }

    private void showCorrectAnimation() {
        // A bouncing scale from 0 to full size around the absolute point (50, 50) px starts at 500
        // ms and lasts 500 ms. A fade from opaque to clear then runs from 3500 to 4000 ms.
        // AnimationSet(false) lets each child keep its own interpolator, so only the scale
        // bounces.
        android.view.animation.Animation scaleAnimation = new android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, android.view.animation.Animation.ABSOLUTE, 50f, android.view.animation.Animation.ABSOLUTE, 50f);
        scaleAnimation.setStartOffset(500);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new android.view.animation.BounceInterpolator());

        android.view.animation.Animation alphaAnimation = new android.view.animation.AlphaAnimation(1f, 0f);
        alphaAnimation.setStartOffset(3500);
        alphaAnimation.setDuration(500);

        // Add above animations to set
        animationSet = new android.view.animation.AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        // Made visible before the animation starts; the listener hides it again when the whole set
        // ends.
        binding.correctAnimView.setVisibility(View.VISIBLE);
        binding.correctAnimView.startAnimation(animationSet);

        // Increment the correct animation count
        questionViewModel.setCorrectAnimationCount(questionViewModel.getCorrectAnimationCount() + 1);

        animationSet.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override public void onAnimationStart(android.view.animation.Animation animation) { }

            @Override public void onAnimationEnd(@NotNull android.view.animation.Animation animation) {
                binding.correctAnimView.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(android.view.animation.Animation animation) { }
        });
    }

    private void showWrongAnimation() {
        // Uses the same timing as showCorrectAnimation, applied to wrongAnimView and counted with
        // the wrong-animation count.
        android.view.animation.Animation scaleAnimation = new android.view.animation.ScaleAnimation(0f, 1f, 0f, 1f, android.view.animation.Animation.ABSOLUTE, 50f, android.view.animation.Animation.ABSOLUTE, 50f);
        scaleAnimation.setStartOffset(500);
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new android.view.animation.BounceInterpolator());

        android.view.animation.Animation alphaAnimation = new android.view.animation.AlphaAnimation(1f, 0f);
        alphaAnimation.setStartOffset(3500);
        alphaAnimation.setDuration(500);

        // Add above animations to set
        animationSet = new android.view.animation.AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);

        binding.wrongAnimView.setVisibility(View.VISIBLE);
        binding.wrongAnimView.startAnimation(animationSet);

        // Increment the wrong animation count
        questionViewModel.setWrongAnimationCount(questionViewModel.getWrongAnimationCount() + 1);

        animationSet.setAnimationListener(new android.view.animation.Animation.AnimationListener() {
            @Override public void onAnimationStart(android.view.animation.Animation animation) { }

            @Override public void onAnimationEnd(@NotNull android.view.animation.Animation animation) {
                binding.wrongAnimView.setVisibility(View.GONE);
            }

            @Override public void onAnimationRepeat(android.view.animation.Animation animation) { }
        });
    }

    /**
     * Maps a 1-based question number to a pager index. With ad pages present, every
     * (interval+1)-th page is treated as an ad, so question n sits at n-1 plus one for each full
     * interval before it, and a multiple of the interval does not yet count its own ad. With
     * interval 3, question 1 gives 0, 3 gives 2, 4 gives 4 and 7 gives 8.
     */
    private int toPagerPosition(int question) {
        if (questions.size() != filteredQuestions.size()) {
            // Account for the ad pages inserted into the list

            if (questionViewModel.getAdType() == 1 && questionViewModel.getAdInterval() != 0)
                return (question % questionViewModel.getAdInterval() != 0 ? question - 1 : question - 2) + question / questionViewModel.getAdInterval();
            if (questionViewModel.getAdType() == 2 && questionViewModel.getAdInterval() != 0)
                return (question % questionViewModel.getAdInterval() != 0 ? question - 1 : question - 2) + question / questionViewModel.getAdInterval();
        }

        // Used when there are no ads, the ad type is not 1 or 2, or the interval is zero: the
        // index is simply the question number minus one.
        return question - 1;
    }

    /**
     * Inverse of toPagerPosition: with interval 3 the divisor is 4, so index 4 gives 5 - 1 = 4 and
     * index 8 gives 9 - 2 = 7. Indexes where position + 1 is a multiple of interval + 1 are ad
     * pages and report the question before them: index 3 gives 3 and index 7 gives 6.
     */
    private int toQuestionNumber(int position) {
        if (questions.size() != filteredQuestions.size()) {
            // Skip the ad pages inserted into the list

            if (questionViewModel.getAdType() == 1 && questionViewModel.getAdInterval() != 0) {
                if (position == 0 || (position + 1) % (questionViewModel.getAdInterval() + 1) != 0)
                    return position + 1 - (position + 1) / (questionViewModel.getAdInterval() + 1);
                return position - ((position + 1) / (questionViewModel.getAdInterval() + 1) - 1);
            }
            // Type 2 uses the same arithmetic as type 1.
            if (questionViewModel.getAdType() == 2 && questionViewModel.getAdInterval() != 0) {
                if (position == 0 || (position + 1) % (questionViewModel.getAdInterval() + 1) != 0)
                    return position + 1 - (position + 1) / (questionViewModel.getAdInterval() + 1);
                return position - ((position + 1) / (questionViewModel.getAdInterval() + 1) - 1);
            }
        }

        return position + 1;
    }

    public final void exitPractice() {
        try {
            // Cancels only when the prepare state is non-zero, a scroll is marked in progress, and
            // the view model index is at least size - 1 but not 0; cancelPreparing then gets size
            // - 2. Any exception is only logged, so finish always runs.
            if (questionViewModel.getPrepareState() != 0 && pageScrolling && questionViewModel.getIndex() >= questionViewModel.getSize() - 1 && questionViewModel.getIndex() != 0) {
                questionViewModel.cancelPreparing(questionViewModel.getSize() - 2);
            }
        } catch (Exception e) {
            DebugLog.log("Error in canceling prepareQuestionsAsync in PracticeActivity: " + e.getMessage());
        }

        finish();
    }

    /**
     * FragmentStateAdapter tied to this activity's fragment manager and lifecycle. Its item count
     * follows the list it was given, which is the filteredQuestions object when updateUi creates
     * it.
     */
    public final class QuestionPagerAdapter extends FragmentStateAdapter {
        @NotNull private  ArrayList<Question> questionList = new ArrayList<>();

        public QuestionPagerAdapter(@NotNull ArrayList<Question> questionList, @NotNull FragmentManager fragmentManager, @NotNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
            this.questionList = questionList;
        }

        @NonNull @Override public Fragment createFragment(int position) {
            // Only the position, plus the view type for ChoiceFragment, is passed on; the Question
            // object itself is not handed to the fragment.
            switch (questionList.get(position).getViewType()) {
                case 1:
                    return ChoiceFragment.Companion.newInstance(position, 1);
                case 2:
                    return ChoiceFragment.Companion.newInstance(position, 2);
                default:
                    return QuestionFragment.Companion.newInstance(position);
            }
        }

        public final ArrayList<Question> getQuestionList() {
            return questionList;
        }

        @Override public int getItemCount() {
            return questionList.size();
        }
    }
}
