/*
 * Shows the splash screen and, on first launch, walks the user through choosing a state and then a
 * language before opening HomeActivity. onCreate loads the images and fonts, then takes one of two
 * paths. First-time users see the logo slide up and the selection layout fade in, and the end of
 * that fade opens the state dialog. Returning users wait four seconds and go straight to
 * HomeActivity. Tapping a state chains into the language dialog, whose LanguageAdapter calls back
 * onLanguageSelected; that stores the choices in RtoPreferences and runs LoadDataTask, which
 * prepares questions off the main thread before opening HomeActivity. The shared handler lets
 * onStop drop the pending dialog tasks.
 */
package com.symetra.rtoexam;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import ui.binding.ActivitySplashBinding;
import app.db.QuestionRepository;
import app.db.RtoDatabaseHelper;
import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.CrashReporter;
import app.ads.Logger;
import app.ads.RtoPreferences;

import com.symetra.rtoexam.adapter.LanguageAdapter;
import com.symetra.rtoexam.adapter.StateAdapter;
import com.symetra.rtoexam.model.Language;
import com.symetra.rtoexam.model.State;

import java.util.ArrayList;

/**
 * Serves as its own click listener for the four splash views and as the LanguageAdapter callback
 * target, so both dialogs report back into this instance's fields.
 */
public class SplashActivity extends AppCompatActivity implements View.OnClickListener, LanguageAdapter.LanguageSelectListener {

    RtoDatabaseHelper database;     // Object of the RTO Database Helper class
    QuestionRepository dataSync;      // Object of the RTO Data Sync class
    RtoPreferences prefs;             // Object of the RTO Preferences class
    Handler handler;                 // Object of the Handler class
    Dialog languageDialog, stateDialog;   // Object of the Dialog class for languages and State
    StateAdapter stateAdapter;        // Object of the State Adapter class
    /**
     * Guards against stacking a second state dialog; it is set when the dialog is built and
     * cleared by both its cancel and dismiss listeners.
     */
    boolean stateDialogShowing;       // To identify if the State Dialog is being displayed
    /**
     * selectedStateId decides which row of the state list is flagged as selected, while
     * currentStateId is what the language dialog is opened with; a tap in the state list sets both
     * to the same id.
     */
    int currentStateId, selectedStateId; // To store the selected State id
    ActivitySplashBinding binding;
    private AnalyticsLogger analytics;
    /**
     * Kept as fields so onStop can remove exactly these runnables from the handler; both stay null
     * until onProceedClicked first runs.
     */
    private Runnable showStateDialogTask;
    private Runnable showLanguageDialogTask;

    /**
     * currentStateId starts at 1, so the language dialog opened from the language text always has
     * a state. selectedStateId starts at -1 as the "nothing chosen" value the state-list scan
     * compares against.
     */
    public SplashActivity() {
        handler = new Handler();
        stateDialogShowing = false;
        currentStateId = 1;
        selectedStateId = -1;
    }

    /*********************************************************************************
     * Method to Initialize Objects and load the splash images
     *****************************************************************/
    private void loadSplashImages() {
        // These objects are created here, so loadSplashImages must run before anything reads prefs
        // or database; onCreate calls it ahead of setAppTheme and the stored-state check.
        database = new RtoDatabaseHelper(this);
        dataSync = new QuestionRepository(this);
        prefs = new RtoPreferences(this);

        // Setting the Background image
        Glide.with(this).load(R.drawable.ic_splash_background).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(binding.splashBackground);
        // Setting the Logo image
        Glide.with(this).load(R.drawable.ic_splash_logo).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(binding.logo);
    }

    /*********************************************************************************
     * Method to Set the Click Listeners for views
     *****************************************************************/
    private void setClickListeners() {
        // All four views route to onClick, which switches on the view id.
        binding.stateText.setOnClickListener(this);
        binding.languageText.setOnClickListener(this);
        binding.developerLayout.setOnClickListener(this);
        binding.proceedButton.setOnClickListener(this);
    }

    /**
     * Checks progress by comparing the displayed text with the placeholder strings, ignoring case.
     * If the state text is still the state placeholder, an error snackbar shows and the state
     * dialog opens 1.5 s later. Otherwise, if the language text is still the language placeholder,
     * the language dialog for currentStateId opens after the same delay.
     */
    private void onProceedClicked() {
        // The event label is the device's Settings.Secure.ANDROID_ID.
        analytics.logEvent("Splash", "Continue", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));

        // Disabling the button keeps repeated taps from queueing several delayed dialogs;
        // whichever task runs sets it clickable again.
        binding.proceedButton.setClickable(false);
        showStateDialogTask = new Runnable() {
            @Override
            public void run() {
                showStateDialog();
                binding.proceedButton.setClickable(true);
            }
        };

        showLanguageDialogTask = new Runnable() {
            @Override
            public void run() {
                showLanguageDialog(currentStateId);
                binding.proceedButton.setClickable(true);
            }
        };

        if (binding.stateText.getText().toString().equalsIgnoreCase(getString(R.string.select_state_union_territory))) {
            AppUtils.showShortSnackbar(this, findViewById(android.R.id.content), getString(R.string.splash_state_error), 3);
            handler.postDelayed(showStateDialogTask, 1500L);
        } else if (binding.languageText.getText().toString().equalsIgnoreCase(getString(R.string.select_language))
        ) {
            AppUtils.showShortSnackbar(this, findViewById(android.R.id.content), getString(R.string.splash_language_error), 3);
            handler.postDelayed(showLanguageDialogTask, 1500L);
        }
    }

    /*********************************************************************************
     * Method to Apply the Font styles of the TextViews
     *****************************************************************/
    private void applyFonts() {
        binding.craftedByText.setTypeface(AppUtils.getFontTypeface(this, 3));
        // The asset path of the Roboto Medium font comes from a string resource, so the file name
        // is set there rather than in code.
        binding.developerText.setTypeface(Typeface.createFromAsset(this.getAssets(), getString(R.string.font_roboto_medium)));
    }

    /*********************************************************************************
     * Method to display the Language Selection Dialog
     *
     * @param stateId - State Id
     *****************************************************************/
    void showLanguageDialog(int stateId) {
        // A new Dialog is built on every call, and languageDialog always points at the latest one;
        // that is the instance onLanguageSelected dismisses.
        languageDialog = new Dialog(SplashActivity.this, R.style.CustomDialogTheme);
        languageDialog.setContentView(R.layout.layout_dialog_lang_selector);
        TextView title = languageDialog.findViewById(R.id.tvTitle);
        ListView list = languageDialog.findViewById(R.id.lvList);
        // The close button dismisses the dialog built by this call, even if a later call has
        // replaced the field.
        final Dialog builtDialog = languageDialog;
        languageDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builtDialog.dismiss();
            }
        });
        // The adapter receives the state id and this activity as its listener, so a tapped
        // language arrives in onLanguageSelected.
        list.setAdapter(new LanguageAdapter(SplashActivity.this, stateId, SplashActivity.this));
        // The back button can cancel the dialog, but touches outside it are ignored.
        languageDialog.setCanceledOnTouchOutside(false);
        languageDialog.setCancelable(true);
        languageDialog.show();
    }

    /*********************************************************************************
     * Method to display the State Selection Dialog
     *****************************************************************/
    void showStateDialog() {
        // A second call while the dialog is up does nothing, which matters because both the
        // delayed proceed task and the end of the fade-in can call this.
        if (!(stateDialogShowing)) {
            stateDialogShowing = true;
            stateDialog = new Dialog(SplashActivity.this, R.style.CustomDialogTheme);
            stateDialog.setContentView(R.layout.layout_dialog_state_selector);
            TextView title = stateDialog.findViewById(R.id.tvTitle);
            EditText searchView = stateDialog.findViewById(R.id.edtSearch);
            ListView stateList = stateDialog.findViewById(R.id.lvItems);

            searchView.setTypeface(AppUtils.getFontTypeface(SplashActivity.this, 3));

            stateDialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stateDialog.dismiss();
                }
            });
            // Getting all states from the Database
            final ArrayList<State> list = database.getStates();

            // States are read fresh from the database on every open, and the loop flags only the
            // row whose id equals selectedStateId. For example, with selectedStateId 7 and state
            // ids [5, 7, 9], row 1 is flagged and itemPosition becomes 1.
            int itemPosition = -1;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getStateId() == selectedStateId) {
                        itemPosition = i;
                        list.get(i).setSelected(true);
                    } else {
                        list.get(i).setSelected(false);
                    }
                }
            }

            if (itemPosition != -1) {
                final int position = itemPosition;
                // The scroll is posted so that it runs after this method returns, by which time
                // the adapter set below is attached and has rows to scroll to.
                stateList.post(new Runnable() {
                    public void run() {
                        stateList.smoothScrollToPosition(position);
                    }
                });
            } // to show the selected state

            // With an empty state list no adapter is attached, and stateAdapter keeps whatever
            // value it had before.
            if (list.size() > 0) {
                stateAdapter = new StateAdapter(SplashActivity.this, list);
                stateList.setAdapter(stateAdapter);
            } // set state names to the list

            // Search Dialog Words
            searchView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                    // Non-empty text filters the current adapter. Clearing the text builds a new
                    // adapter over the full list instead, and that list still carries the selected
                    // flags set when the dialog opened.
                    if (sequence.length() > 0) {
                        if (stateAdapter != null)
                            stateAdapter.getFilter().filter(sequence);
                    } else {
                        stateAdapter = new StateAdapter(SplashActivity.this, list);
                        stateList.setAdapter(stateAdapter);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            stateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // position indexes the filtered rows, so the id and name are read from
                    // getFilteredStates. After a search, position 0 is the first match, not the
                    // first state.
                    selectedStateId = stateAdapter.getFilteredStates().get(position).getStateId();
                    currentStateId = stateAdapter.getFilteredStates().get(position).getStateId();
                    binding.stateText.setText(stateAdapter.getFilteredStates().get(position).getStateName());
                    // The first pick reveals the language text with a fade-in. Later picks reset
                    // it to the placeholder and its font, so onProceedClicked treats the language
                    // as not yet chosen for the new state.
                    if (binding.languageText.getVisibility() != View.VISIBLE) {
                        binding.languageText.setVisibility(View.VISIBLE);
                        binding.languageText.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this, R.anim.anim_fade_in));
                    } else {
                        binding.languageText.setTypeface(AppUtils.getFontTypeface(SplashActivity.this, 3));
                        binding.languageText.setText(R.string.select_language);
                    }
                    // Dismissing first fires the dismiss listener, which clears
                    // stateDialogShowing; the language dialog for the chosen state then opens.
                    stateDialog.dismiss();
                    showLanguageDialog(currentStateId);
                }
            });

            // A cancel from the back button and a plain dismiss both reset the flag, so the dialog
            // can be opened again whichever way it closed.
            stateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    stateDialogShowing = false;
                }
            });

            stateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    stateDialogShowing = false;
                }
            });
            stateDialog.setCanceledOnTouchOutside(false);
            stateDialog.setCancelable(true);
            stateDialog.show();
        }
    }

    /*********************************************************************************
     * Method to launch the Home Activity when an item in the Language Selection
     * Dialog is selected. This implementation is called from LanguageAdapter.
     * This method stores the selected state and language into the preferences
     * and loads the corresponding questions.
     *
     * @param index          - index of the selected item in the Language Selection
     *                       Dialog
     * @param stateId        - selected State Id
     * @param languageArrays - List of the Languages for a state
     *****************************************************************/
    @Override
    public void onLanguageSelected(int index, int stateId, ArrayList<Language> languageArrays) {
        // languageDialog is null until the language dialog has been opened once, and it is
        // dismissed only if it is still showing.
        if (languageDialog != null) {
            if (languageDialog.isShowing()) {
                languageDialog.dismiss();
            }
        }

        // Storing User Selections in Preferences
        prefs.setStateId(stateId);
        // The index refers to the adapter's list for this state; the language id at that index
        // becomes the stored language.
        prefs.setLanguageId(languageArrays.get(index).getLanguageId());

        CrashReporter.Companion.setLanguage(AppUtils.getLanguageName(languageArrays.get(index).getLanguageId()));
        // The state name is looked up through the language id just written to prefs.
        CrashReporter.Companion.setState(database.getStateNameForLanguage(prefs.getLanguageId()));

        //setting last practice question stuff also in preferences
        prefs.setPracticeLastQueNumber(1);
        prefs.setPracticeLastQueType(PracticeActivity.PracticeFilter.All);

        // Logging the User Selections
        int languageId = languageArrays.get(index).getLanguageId();
        // Produces "<state name> >> <language name> : <id>"; for language id 2, the label ends in
        // " : 2".
        String strEvent = database.getStateNameForLanguage(languageId) + " >> " + AppUtils.getLanguageName(languageId) + " : " + languageId;
        analytics.logEvent("Settings", "Language", strEvent);

        // LoadDataTask runs asynchronously, so the label updates below happen at once while it
        // works; HomeActivity opens only from its onPostExecute.
        new LoadDataTask().execute(languageArrays.get(index).getLanguageId());
        binding.languageText.setTypeface(AppUtils.getFontTypeface(this, languageArrays.get(index).getLanguageId()));
        binding.languageText.setText(languageArrays.get(index).getLanguageName());
        // With first-time cleared, the next launch takes the four-second direct path in onCreate.
        prefs.setFirstTime(false); // Application is not being launched for the first time


    }

    @Override
    public void onClick(View v) {
        // The cases are the ids of the views wired in setClickListeners: btnProceed, tvState,
        // tvLanguage and layoutSymeTra.
        switch (v.getId()) {
            case R.id.btnProceed: {
                onProceedClicked();
                break;
            }
            case R.id.tvState: {
                showStateDialog();
                break;
            }
            case R.id.tvLanguage: {
                showLanguageDialog(currentStateId);
                break;
            }
            case R.id.layoutSymeTra: {

                String screenName = "Contact Us";
                String strEvent = "Studio Website";
                String strMessage = "View";
                analytics.logEvent(screenName, strEvent, strMessage);
                // If no app can handle the view intent, startActivity throws; the exception is
                // logged and the splash screen stays as it is.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.devstudio.example/"));
                    startActivity(intent);
                } catch (Exception exception) {
                    Logger.logInfo("Error in opening URL: " + exception.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }


    /*********************************************************************************
     * Method to initialize all the views for the activity
     *****************************************************************/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the binding must exist before applyFonts and setClickListeners touch
        // its views, and loadSplashImages must create prefs and database before the theme and
        // state checks read them.
        super.onCreate(savedInstanceState);

        // Initialize the Splash Activity Binding
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CrashReporter.Companion.setScreen("Splash Activity");

        // Creating the analytics object
        analytics = new AnalyticsLogger(this);

        applyFonts();

        setClickListeners();

        loadSplashImages();

        // setting the theme
        AppUtils.setAppTheme(getBaseContext(), prefs.getAppUiMode());

        // if the state id is not set, take the state id of the selected language
        if (prefs.getStateId() == -1) {
            // A stored state id of -1 means none was saved, so it is derived from the stored
            // language's state, and the crash reporter is told that state's name.
            prefs.setStateId(database.getLanguageStateId(prefs.getLanguageId()));
            CrashReporter.Companion.setState(database.getStateNameForLanguage(prefs.getLanguageId()));
        }

        // If the application is being launched for the first time
        if (prefs.getFirstTime()) // Handler Used to make the activity wait for some specified period
        { // of time
            // After one second the logo moves up by -((logo top - selection top + logo height) +
            // 100). With a logo top of 800, a selection top of 600 and a height of 200, that is
            // -500, which leaves the logo's bottom 100 px above the selection layout.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() { // Animation code to move the logo up
                    binding.logo.animate()
                            .translationY(-((binding.logo.getTop() - binding.selectionLayout.getTop() + binding.logo.getHeight()) + 100))
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() { // Once there is a change in the position of the
                                // Image this method gets executed
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    // The layout and button are made visible before they fade in.
                                    // Only the layout's fade has a listener, and its end opens the
                                    // state dialog without a tap.
                                    binding.selectionLayout.setVisibility(View.VISIBLE);
                                    binding.proceedButton.setVisibility(View.VISIBLE);
                                    Animation anim = AnimationUtils.loadAnimation(SplashActivity.this,
                                            R.anim.anim_fade_in);
                                    anim.setAnimationListener(new Animation.AnimationListener() { // anim : Animation applied
                                        // to the Layout
                                        @Override
                                        public void onAnimationStart(Animation animation) {

                                        }

                                        @Override
                                        public void onAnimationEnd(Animation animation) { // Once the anim's over
                                            // this method gets executed
                                            showStateDialog();
                                        }

                                        @Override
                                        public void onAnimationRepeat(Animation animation) {

                                        }
                                    });
                                    binding.selectionLayout.startAnimation(anim);

                                    binding.proceedButton.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this, R.anim.anim_fade_in));
                                }
                            });
                }
            }, 1000);
        } else { // If the application is not being launched for the first time
            // Returning users see the background animation, then after four seconds HomeActivity
            // opens. finish removes the splash from the back stack, and the fade transition is
            // applied after it.
            binding.splashBackground.startAnimation(AnimationUtils.loadAnimation(SplashActivity.this, R.anim.anim_splash_back));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() { // Start the Home Activity
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                    finish();
                    overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
                }
            }, 4000L);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CrashReporter.Companion.setScreen("Splash Activity");
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            // Removes the pending proceed-dialog runnables and finishes the splash, so it is never
            // resumed once hidden; any failure is logged rather than thrown.
            handler.removeMessages(0);
            handler.removeCallbacks(showStateDialogTask);
            handler.removeCallbacks(showLanguageDialogTask);
            finish();
        } catch (Exception exception) {
            Logger.logInfo("Error in Splash Screen: " + exception.getMessage());
        }
    }

    /*********************************************************************************
     * AsyncTask to perform the task of loading Questions in a different thread
     *****************************************************************/
    class LoadDataTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Created and shown in onPreExecute on the main thread, and dismissed in onPostExecute
         * before the activity changes.
         */
        ProgressDialog progressDialog;
        boolean loadFailed;

        @Override
        protected Void doInBackground(Integer... integers) {
            try {
                // The question bank is prepared only if it is not already complete for the given
                // language id. Any exception is logged and marks the load as failed, so
                // onPostExecute keeps the splash open for another selection.
                if (!dataSync.hasCompleteQuestionBank(integers[0])) {
                    dataSync.prepareQuestionBank2(integers[0]);
                }
            } catch (Exception ex) {
                loadFailed = true;
                Logger.logInfo("Error in Splash in loading questions: " + ex.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The dialog is dismissed before finish so it is not left attached to the
                // finishing activity; a failure here is only logged and does not stop the
                // transition.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                Logger.logInfo("Error in Splash in dismissing progressDialog: " + e.getMessage());
            }
            if (loadFailed) {
                prefs.setFirstTime(true);
                binding.languageText.setTypeface(AppUtils.getFontTypeface(SplashActivity.this, 3));
                binding.languageText.setText(R.string.select_language);
                return;
            }
            try {
                startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                finish();
                overridePendingTransition(R.anim.anim_activity_translate_in, R.anim.anim_activity_translate_out);
            } catch (Exception e) {
                Logger.logInfo("Error in activity transition: " + e.getMessage());
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(SplashActivity.this);
            progressDialog.setMessage(getText(R.string.please_wait_));
            // The dialog cannot be dismissed by the user, so it stays up until the load completes.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }
}
