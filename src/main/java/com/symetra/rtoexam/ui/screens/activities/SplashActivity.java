/*
 * Runs the app's launch screen, which takes one of two paths chosen by
 * SplashViewModel.isFirstRun(). On a first run the logo slides up, and SlideAnimatorListener fades
 * in the content and the Continue button. FadeEndListener then opens the state picker through
 * loadStates(), and StateSelectionCallback records the pick and opens the language dialog.
 * onLanguageClick stores the language and starts loading questions through observeQuestions, which
 * moves to HomeActivity once loading ends. On later runs a background animation plays and
 * HomeActivity opens after four seconds. All delayed work is posted to one shared main-thread
 * Handler, and onStop cancels some of that work and then finishes the activity.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Language;
import com.symetra.rtoexam.ui.adapter.LanguageAdapter;

import databinding.SplashBinding;
import dialogs.DialogHelper;
import filter.ContentFilter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import result.GeocodeState;
import utils.AnalyticsHelper;
import utils.AnalyticsTracker;
import utils.AppUtils;
import utils.DebugLog;
import viewmodel.QuestionViewModel;
import viewmodel.SplashViewModel;

import java.util.ArrayList;

public final class SplashActivity extends BaseActivity
        implements View.OnClickListener, LanguageAdapter.LanguageClickListener {
    public static final Companion companion = new Companion(null);
    /**
     * State id passed to the state dialog as the current selection. It starts at -1, and
     * StateSelectionCallback sets it to the picked state's id.
     */
    private int savedStateId = -1;
    private AnalyticsHelper analytics;
    /**
     * Language picker last built by showLanguageDialog. It is null until the first call, and each
     * later call replaces it with a new Dialog.
     */
    private Dialog languageDialog;
    /**
     * Built fresh on every Continue press and kept in a field so onStop can remove the pending
     * post. Only the latest instance is tracked.
     */
    private Runnable languageErrorRunnable;
    private Runnable stateErrorRunnable;
    private QuestionViewModel questionViewModel;
    private SplashViewModel splashViewModel;
    /**
     * Keeps loadStates from opening a second state dialog. It is set true when loading starts and
     * cleared only by StateSelectionCallback.onStateDialogDismissed.
     */
    private boolean statesLoaded;
    public SplashBinding binding;
    /**
     * Id of the state picked in the state dialog, starting at 1. The language dialog opened from
     * the language button or after a Continue error is built with it.
     */
    private int stateId = 1;
    /**
     * Created on the first getMainHandler() call by MainHandlerProvider and reused after that.
     * This way every postDelayed here and every removal in onStop go to the same Handler.
     */
    private final Lazy mainHandler = LazyKt.lazy(MainHandlerProvider.INSTANCE);

    // Slides the logo up until it sits above the content layout.
    private static final void animateLogoUp(SplashActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The offset is -(logoTop - contentTop + logoHeight + 100) pixels. For example, logo top
        // 800, content top 600 and height 200 give -500, so the logo's top moves to 300 and its
        // bottom ends 100 px above the content's top, assuming both tops are measured in the same
        // parent. SlideAnimatorListener reveals the controls when the 1000 ms slide ends.
        this$0.getBinding().logoImage.animate()
                .translationY(
                        -((this$0.getBinding().logoImage.getTop() - this$0.getBinding().contentLayout.getTop()) +
                                this$0.getBinding().logoImage.getHeight() + 100))
                .setDuration(1000L)
                .setListener(new SlideAnimatorListener(this$0));
    }

    /**
     * Used on the returning-user path. The splash is finished right after starting HomeActivity,
     * so it is not left on the back stack.
     */
    private static final void navigateToHome(SplashActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0, HomeActivity.class);
        this$0.startActivity(intent,
                ActivityOptions.makeCustomAnimation(this$0, R.anim.anim_fade_in, R.anim.anim_fade_out).toBundle());
        this$0.finish();
        // API 34 and later use overrideActivityTransition with transition type 0 and background
        // colour 0. The early return keeps older-API overridePendingTransition from also running.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            this$0.overrideActivityTransition(0, R.anim.anim_fade_in, R.anim.anim_fade_out, 0);
            return;
        }
        this$0.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    private final void applyTypefaces() {
        this.getBinding().appNameText.setTypeface(AppUtils.utils.getTypeface(this, 3));

        // The subtitle font is read from assets at the path held in a string resource, so that
        // asset must exist under that name.
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), this.getString(R.string.font_roboto_medium));
        this.getBinding().subtitleText.setTypeface(typeface);
    }

    /**
     * Loads questions for a language id and reacts to each GeocodeState the callback delivers.
     * Started shows the progress dialog, Failed only dismisses it and leaves the user on the
     * splash, and Ended dismisses it and opens HomeActivity. Any other state is ignored.
     */
    private final void observeQuestions(int data) {
        QuestionViewModel viewModel = this.questionViewModel;
        // If this runs before initialize() has set the view model, it throws
        // UninitializedPropertyAccessException. The null assignment after it is never reached, and
        // the same pattern repeats for splashViewModel below.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("questionViewModel");
            viewModel = null;
        }
        viewModel.loadQuestions(data, new Function1() {
            @Override
            public Object invoke(Object obj) {
                this.handleResult((GeocodeState) obj);
                return Unit.INSTANCE;
            }

            private void handleResult(@NotNull GeocodeState it) {
                Intrinsics.checkNotNullParameter(it, "it");
                if (it instanceof GeocodeState.GeocodeFailed) {
                    // Exceptions from dismissDialog are logged instead of thrown, so a dismissal
                    // problem cannot end the result handling.
                    try {
                        SplashActivity.this.dismissDialog();
                    } catch (Exception e) {
                        String message = e.getMessage();
                        DebugLog.log("Error in Splash in dismissing progressDialog: " + message);
                    }
                } else if (!Intrinsics.areEqual(it, GeocodeState.GeocodeStarted.INSTANCE)) {
                    if (it instanceof GeocodeState.GeocodeEnded) {
                        try {
                            SplashActivity.this.dismissDialog();
                        } catch (Exception e) {
                            String message = e.getMessage();
                            DebugLog.log("Error in Splash in dismissing progressDialog: " + message);
                        }

                        // Navigation has its own try, so a failure in starting HomeActivity or in
                        // the slide transition is logged apart from the dialog dismissal.
                        try {
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            SplashActivity.this.startActivity(intent, ActivityOptions.makeCustomAnimation(
                                    SplashActivity.this,
                                    R.anim.anim_activity_translate_in,
                                    R.anim.anim_activity_translate_out).toBundle());
                            SplashActivity.this.finish();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                SplashActivity.this.overrideActivityTransition(
                                        0,
                                        R.anim.anim_activity_translate_in,
                                        R.anim.anim_activity_translate_out,
                                        0
                                );
                            } else {
                                SplashActivity.this.overridePendingTransition(
                                        R.anim.anim_activity_translate_in,
                                        R.anim.anim_activity_translate_out
                                );
                            }
                        } catch (Exception e) {
                            String message = e.getMessage();
                            DebugLog.log("Error in activity transition: " + message);
                        }
                    }
                } else {
                    SplashActivity.this.showDialog();
                }
            }
           }
        );
    }

    /**
     * Builds a new Dialog on every call instead of reusing the old one. The adapter gets stateId
     * and this activity as its click listener, so a tap on a language arrives in onLanguageClick.
     */
    private final void showLanguageDialog(int stateId) {
        this.languageDialog = new Dialog(this, R.style.CustomDialogTheme);
        Dialog dialog = this.languageDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setContentView(R.layout.layout_dialog_lang_selector);
        dialog = this.languageDialog;
        Intrinsics.checkNotNull(dialog);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        dialog = this.languageDialog;
        Intrinsics.checkNotNull(dialog);
        ListView languageList = (ListView) dialog.findViewById(R.id.lvList);
        dialog = this.languageDialog;
        Intrinsics.checkNotNull(dialog);
        View closeButton = dialog.findViewById(R.id.ivClose);
        // Dismisses the dialog built by this call, even if a later call has replaced the field.
        final Dialog builtDialog = dialog;
        closeButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Dialog shownDialog = builtDialog;
                Intrinsics.checkNotNull(shownDialog);
                shownDialog.dismiss();
            }
        });
        languageList.setAdapter(new LanguageAdapter(this, stateId, this));
        dialog = this.languageDialog;
        Intrinsics.checkNotNull(dialog);
        // Touches outside the dialog do not close it, but Back still cancels it because
        // setCancelable is true.
        dialog.setCanceledOnTouchOutside(false);
        dialog = this.languageDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(true);
        dialog = this.languageDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.show();
    }

    /**
     * Both view models must be fetched first, because every later step reads splashViewModel.
     */
    private final void initialize() {
        this.questionViewModel = (QuestionViewModel) new ViewModelProvider(this).get(QuestionViewModel.class);
        this.splashViewModel = (SplashViewModel) new ViewModelProvider(this).get(SplashViewModel.class);
        this.restoreLanguageId(AppUtils.utils.getSavedLanguageId(this, false));

        // Both Glide listeners return false, so Glide still puts the loaded images into the views
        // itself.
        Glide.with(this)
                .load(R.drawable.ic_splash_background)
                .listener(new BackgroundLoadListener())
                .into(getBinding().backgroundImage);

        Glide.with(this)
                .load(R.drawable.ic_splash_logo)
                .listener(new LogoLoadListener())
                .into(getBinding().logoImage);

        SplashViewModel viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }

        // A saved state id of -1 in the view model makes it derive one from the stored language id
        // through getStateKey, and the matching state name is reported as the analytics region.
        if (viewModel.getSavedStateId() == -1) {
            viewModel = this.splashViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                viewModel = null;
            }

            SplashViewModel keyViewModel = this.splashViewModel;
            if (keyViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                keyViewModel = null;
            }

            SplashViewModel languageViewModel = this.splashViewModel;
            if (languageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                languageViewModel = null;
            }

            viewModel.setSavedStateId(keyViewModel.getStateKey(languageViewModel.getLanguageId()));
            AnalyticsTracker.Companion tracker = AnalyticsTracker.companion;
            SplashViewModel regionViewModel = this.splashViewModel;
            if (regionViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                regionViewModel = null;
            }

            languageViewModel = this.splashViewModel;
            if (languageViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                languageViewModel = null;
            }

            tracker.setRegion(regionViewModel.getStateName(languageViewModel.getLanguageId()));
        }

        viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }

        if (viewModel.isFirstRun()) {
            // First run: the logo starts sliding up after a one-second pause, and the rest of the
            // setup flow follows from that animation's listeners.
            this.getMainHandler().postDelayed((new Runnable() {
                public final void run() {
                    SplashActivity.animateLogoUp(SplashActivity.this);
                }
            }), 1000L);
        } else {
            // Returning user: the background animation plays, and after 4000 ms navigateToHome
            // replaces the splash with HomeActivity.
            this.getBinding().backgroundImage.startAnimation(
                    AnimationUtils.loadAnimation(this, R.anim.anim_splash_back)
            );
            this.getMainHandler()
                    .postDelayed((new Runnable() {
                        public final void run() {
                            SplashActivity.navigateToHome(SplashActivity.this);
                        }
                    }), 4000L);
        }
    }

    /**
     * All four buttons share this activity as listener, and onClick tells them apart by view.
     */
    private final void bindClickListeners() {
        SplashBinding splashBinding = this.getBinding();
        splashBinding.stateButton.setOnClickListener(this);
        splashBinding.languageButton.setOnClickListener(this);
        splashBinding.websiteButton.setOnClickListener(this);
        splashBinding.continueButton.setOnClickListener(this);
    }

    /**
     * Logs the Continue event with the device's android_id and disables Continue. It then checks
     * whether the state label, and after it the language label, still shows its placeholder text.
     * The first label that does gets a snackbar, and 1.5 s later the matching picker opens and
     * Continue is clickable again.
     */
    private final void validateAndContinue() {
        AnalyticsHelper analyticsHelper = this.analytics;
        Intrinsics.checkNotNull(analyticsHelper);
        String androidId = Settings.Secure.getString(this.getContentResolver(), "android_id");
        Intrinsics.checkNotNullExpressionValue(androidId, "getString(...)");
        analyticsHelper.logEvent("Splash", "Continue", androidId);
        this.getBinding().continueButton.setClickable(false);
        this.stateErrorRunnable = new Runnable() {
            public final void run() {
                SplashActivity.loadStatesAfterDelay(SplashActivity.this);
            }
        };
        this.languageErrorRunnable = new Runnable() {
            public final void run() {
                SplashActivity.showLanguageDialogAfterDelay(SplashActivity.this);
            }
        };
        // StringsKt.equals with true compares without regard to case. A state button still showing
        // the select-state text means no state has been picked.
        if (StringsKt.equals(this.getBinding().stateButton.getText().toString(), this.getString(R.string.select_state_union_territory), true)) {
            AppUtils.utils.showSnackbar(this, this.getBinding().getRoot(), this.getString(R.string.splash_state_error), 3);
            Handler handler = this.getMainHandler();
            Runnable runnable = this.stateErrorRunnable;
            Intrinsics.checkNotNull(runnable);
            handler.postDelayed(runnable, 1500L);
        } else if (StringsKt.equals(this.getBinding().languageButton.getText().toString(), this.getString(R.string.select_language), true)) {
            AppUtils.utils.showSnackbar(this, this.getBinding().getRoot(), this.getString(R.string.splash_language_error), 3);
            Handler handler = this.getMainHandler();
            Runnable runnable = this.languageErrorRunnable;
            Intrinsics.checkNotNull(runnable);
            handler.postDelayed(runnable, 1500L);
        }
    }

    /**
     * Static bridge that lets StateSelectionCallback clear the private flag.
     */
    public static final void setStatesLoaded(SplashActivity activity, boolean loaded) {
        activity.statesLoaded = loaded;
    }

    /**
     * Static bridge that lets StateSelectionCallback open the private language dialog for the
     * picked state.
     */
    public static final void openLanguageDialog(SplashActivity activity, int stateId) {
        activity.showLanguageDialog(stateId);
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreate has set the binding, so no view
     * code may run before that.
     */
    public final SplashBinding getBinding() {
        SplashBinding splashBinding = this.binding;
        if (splashBinding != null) {
            return splashBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(SplashBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final int getStateId() {
        return this.stateId;
    }

    public final void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public final int getSavedStateId() {
        return this.savedStateId;
    }

    public final void setSavedStateId(int savedStateId) {
        this.savedStateId = savedStateId;
    }

    private final Handler getMainHandler() {
        return (Handler) this.mainHandler.getValue();
    }

    /**
     * Continue is re-enabled even when loadStates ignores the call because a state dialog is
     * already pending.
     */
    private static final void loadStatesAfterDelay(SplashActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.loadStates();
        this$0.getBinding().continueButton.setClickable(true);
    }

    private static final void showLanguageDialogAfterDelay(SplashActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showLanguageDialog(this$0.stateId);
        this$0.getBinding().continueButton.setClickable(true);
    }

    /**
     * The flag is set before the asynchronous load starts, so repeated taps or a late fade-end
     * callback cannot stack state dialogs. It stays true until the dialog's dismissal callback
     * resets it.
     */
    public final void loadStates() {
        if (!this.statesLoaded) {
            this.statesLoaded = true;
            SplashViewModel viewModel = this.splashViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
                viewModel = null;
            }

            viewModel.loadStates(new Function1() {
                @Override
                public Object invoke(Object obj) {
                    this.handleStates((ArrayList) obj);
                    return Unit.INSTANCE;
                }

                private final void handleStates(@NotNull ArrayList it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    DialogHelper.Companion dialogHelper = DialogHelper.Companion;
                    Activity activity = SplashActivity.this;
                    LayoutInflater layoutInflater = activity.getLayoutInflater();
                    Intrinsics.checkNotNullExpressionValue(layoutInflater, "getLayoutInflater(...)");
                    // The activity's savedStateId is passed as the preselected state, and
                    // StateSelectionCallback receives the pick or the dismissal.
                    dialogHelper.showStateDialog(activity, layoutInflater, it, SplashActivity.this.getSavedStateId(),
                            new StateSelectionCallback(SplashActivity.this));
                    }
                }
           );
        }
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        SplashBinding splashBinding = this.getBinding();
        // Views are matched against the binding's buttons, and a view that matches none is
        // ignored.
        if (v.equals(splashBinding.stateButton)) {
            this.loadStates();
        } else if (v.equals(splashBinding.languageButton)) {
            this.showLanguageDialog(this.stateId);
        } else if (v.equals(splashBinding.websiteButton)) {
            AnalyticsHelper analyticsHelper = this.analytics;
            Intrinsics.checkNotNull(analyticsHelper);
            analyticsHelper.logEvent("Contact Us", "Publisher Website", "View");

            // startActivity throws when no app handles the VIEW intent, so that case is only
            // logged.
            try {
                Intent intent = new Intent("android.intent.action.VIEW");
                Uri uri = Uri.parse("http://www.publisher.example/");
                intent.setData(uri);
                this.startActivity(intent);
            } catch (Exception e) {
                String message = e.getMessage();
                DebugLog.log("Error in opening URL: " + message);
            }
        } else if (v.equals(splashBinding.continueButton)) {
            this.validateAndContinue();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before applyTypefaces, bindClickListeners and initialize, because all
        // three go through getBinding(). analytics is created before any click can reach onClick,
        // which requires it to be non-null.
        SplashBinding inflated = SplashBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        AnalyticsTracker.companion.trackScreen("Splash Activity");
        this.analytics = new AnalyticsHelper(this);
        this.applyTypefaces();
        this.bindClickListeners();
        this.initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsTracker.companion.trackScreen("Splash Activity");
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            // Removes pending messages whose what is 0 from the shared handler.
            this.getMainHandler().removeMessages(0);
            Handler handler = this.getMainHandler();
            // The error runnables only exist once Continue has been pressed.
            Runnable runnable = this.stateErrorRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            runnable = this.languageErrorRunnable;
            if (runnable != null) {
                handler.removeCallbacks(runnable);
            }
            // Finishing here ends the splash whenever it stops being visible, including after it
            // starts HomeActivity.
            this.finish();
        } catch (Exception ex) {
            String message = ex.getMessage();
            DebugLog.log("Error in Splash Screen: " + message);
        }
    }

    /**
     * Closes the dialog if it is showing, then stores the picked state and language in the view
     * model and reports them to analytics. It then starts loading questions for that language,
     * shows the language on its button and clears the view model's loading flag.
     */
    @Override
    public void onLanguageClick(int position, int stateId, @NotNull ArrayList languageList) {
        Intrinsics.checkNotNullParameter(languageList, "languageList");
        Dialog dialog = languageDialog;
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                dialog = languageDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
            }
        }

        SplashViewModel viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }
        // The stateId that comes from the adapter is stored, not this activity's own stateId
        // field.
        viewModel.setSavedStateId(stateId);

        viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }
        viewModel.setLanguageId(((Language) languageList.get(position)).getLanguageId());

        AnalyticsTracker.Companion tracker = AnalyticsTracker.companion;
        AppUtils.Companion appUtils = AppUtils.utils;
        tracker.setLanguage(appUtils.getLanguageName(((Language) languageList.get(position)).getLanguageId()));

        viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }
        SplashViewModel languageViewModel = this.splashViewModel;
        if (languageViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            languageViewModel = null;
        }
        // The region name is looked up by the language id, as in initialize().
        tracker.setRegion(viewModel.getStateName(languageViewModel.getLanguageId()));

        viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }
        viewModel.setLanguageIndex(1);

        viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }
        viewModel.setContentFilter(ContentFilter.All);

        int id = ((Language) languageList.get(position)).getLanguageId();
        viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }
        // If getStateName returns S and getLanguageName returns L for id 5, the logged label is "S
        // >> L : 5".
        String appendText = viewModel.getStateName(id) + " >> " + appUtils.getLanguageName(id) + " : " + id;
        AnalyticsHelper analyticsHelper = this.analytics;
        Intrinsics.checkNotNull(analyticsHelper);
        analyticsHelper.logEvent("Settings",
            "Language", appendText);

        // Loading starts right away, and its Ended state moves to HomeActivity without any press
        // of Continue.
        this.observeQuestions(((Language) languageList.get(position)).getLanguageId());
        this.getBinding().languageButton.setTypeface(
                appUtils.getTypeface(this, ((Language) languageList.get(position)).getLanguageId()));
        this.getBinding().languageButton.setText(((Language) languageList.get(position)).getLanguageName());
        viewModel = this.splashViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("splashViewModel");
            viewModel = null;
        }

        viewModel.setLoading(false);
    }

    /**
     * Has no members beyond its constructors, and the public one only delegates to the private
     * one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
