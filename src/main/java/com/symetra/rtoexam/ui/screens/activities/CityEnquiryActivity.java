/*
 * Runs an enquiry form where the user picks a state and fills in city, name, contact and message
 * fields, then sends them through CityStateViewModel. initialize wires everything in a fixed
 * order: view model, progress dialog, connection and analytics helpers, fonts, consent manager,
 * the selection launcher and the click listeners, then it prefills fields from saved values.
 * Tapping the state field opens SelectionActivity, whose result updates stateId and the state
 * text. Submitting goes through validateForm, a connectivity check and submitEnquiry, whose state
 * callback drives the progress dialog and snackbars. A banner ad loads after the first layout when
 * consent allows it.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.SelectionModel;

import activityresult.StartActivityForResult;
import databinding.CityEnquiryBinding;
import enums.SelectionType;
import kotlincore.Pair;
import kotlincore.Unit;
import kotlinfunctions.Function1;
import kotlintext.StringsKt;
import state.NearbySearchState;
import utils.AdViewHelper;
import utils.AnalyticsHelper;
import utils.AnalyticsTracker;
import utils.AppUtils;
import utils.ConnectionDetector;
import utils.DebugLog;
import utils.GoogleMobileAdsConsentManager;
import viewmodel.CityStateViewModel;

public final class CityEnquiryActivity extends BaseActivity implements View.OnClickListener {
   /**
    * These four are assigned in onCreate and initialize before any other method runs, and the
    * getters below assume they are non-null.
    */
   public CityStateViewModel cityStateViewModel;
   public ConnectionDetector connectionDetector;
   public AnalyticsHelper analyticsHelper;
   public CityEnquiryBinding binding;
   /**
    * Id of the chosen state; it starts from the view model's saved id and is replaced when
    * SelectionActivity returns a state.
    */
   private int stateId;
   /**
    * Assigned in initialize before the layout listener is added, because that listener reads it.
    */
   private GoogleMobileAdsConsentManager consentManager;
   /**
    * Registered during initialize because registerForActivityResult must be called before the
    * activity reaches STARTED.
    */
   private ActivityResultLauncher selectionScreenLauncher;

   public final CityStateViewModel getCityStateViewModel() {
      return this.cityStateViewModel;
   }

   public final void setCityStateViewModel(CityStateViewModel viewModel) {
      this.cityStateViewModel = viewModel;
   }

   public final ConnectionDetector getConnectionDetector() {
      return this.connectionDetector;
   }

   public final void setConnectionDetector(ConnectionDetector detector) {
      this.connectionDetector = detector;
   }

   public final AnalyticsHelper getAnalyticsHelper() {
      return this.analyticsHelper;
   }

   public final void setAnalyticsHelper(AnalyticsHelper helper) {
      this.analyticsHelper = helper;
   }

   public final CityEnquiryBinding getBinding() {
      return this.binding;
   }

   public final void setBinding(CityEnquiryBinding binding) {
      this.binding = binding;
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      CityEnquiryBinding inflated = CityEnquiryBinding.inflate(this.getLayoutInflater());
      this.setBinding(inflated);
      this.setContentView(this.getBinding().getRoot());
      AnalyticsTracker.Companion.trackScreen("City Enquiry Activity");
      this.initialize();
   }

   public final void initialize() {
      // Scoped to this activity, so the same view model instance survives configuration changes.
      this.setCityStateViewModel((CityStateViewModel)new ViewModelProvider(this).get(CityStateViewModel.class));
      // Handed to BaseActivity so that showDialog and dismissDialog in the submit callback have a
      // dialog to toggle.
      this.setProgressDialog(AppUtils.Companion.createProgressDialog(this, false));
      this.setConnectionDetector(new ConnectionDetector(this));
      this.setAnalyticsHelper(new AnalyticsHelper(this));
      this.applyFonts();
      this.consentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);
      // Registered before setupListeners, so a tap on the state field always finds a launcher.
      this.registerSelectionLauncher();
      this.setupListeners();
      Toolbar toolbar = this.getBinding().toolbarInclude.toolbar;
      AppUtils.Companion.setupToolbar(this, toolbar);
      this.getBinding().toolbarInclude.toolbarTitle.setText(this.getString(R.string.city_enquiry_title));
      this.stateId = this.getCityStateViewModel().getSavedStateId();
      // The view model looks up a name from the saved state name and delivers it through this
      // callback, which fills the state field.
      this.getCityStateViewModel().fetchCityName(this.getCityStateViewModel().getStateName(), (Function1)(new Function1() {
         @Override
         public Object invoke(Object value) {
            this.handleCityName((String)value);
            return Unit.INSTANCE;
         }

         public final void handleCityName(String it) {
            CityEnquiryActivity.this.getBinding().stateInput.setText(it);
         }
      }));
      // Name, e-mail and mobile are prefilled from values the view model holds.
      this.getBinding().nameInput.setText(this.getCityStateViewModel().getName());
      this.getBinding().emailInput.setText(this.getCityStateViewModel().getEmail());
      this.getBinding().mobileInput.setText(this.getCityStateViewModel().getMobile());
      // Focus starts on city because state is chosen from a list, not typed.
      this.getBinding().cityInput.requestFocus();
      CityEnquiryBinding binding = this.getBinding();
      final CityEnquiryActivity context = this;
      ViewTreeObserver observer = binding.bannerAdLayout.getViewTreeObserver();
      // Runs once after the first layout pass and removes itself first; the banner is requested
      // only when the consent manager allows ads, starting at attempt 1.
      observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            context.getBinding().bannerAdLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            GoogleMobileAdsConsentManager manager = context.consentManager;
            if (manager.canRequestAds()) {
               context.loadBannerAd(1);
            }

         }
      });
   }

   private final void applyFonts() {
      CityEnquiryBinding binding = this.getBinding();
      AppUtils.Companion appUtils = AppUtils.Companion;
      // Every label, input and button shares typeface 3 from AppUtils; the two buttons also get
      // style 1, Typeface.BOLD.
      binding.toolbarInclude.toolbarTitle.setTypeface(appUtils.getTypeface(this, 3));
      binding.stateLabel.setTypeface(appUtils.getTypeface(this, 3));
      binding.cityLabel.setTypeface(appUtils.getTypeface(this, 3));
      binding.nameLabel.setTypeface(appUtils.getTypeface(this, 3));
      binding.emailLabel.setTypeface(appUtils.getTypeface(this, 3));
      binding.mobileLabel.setTypeface(appUtils.getTypeface(this, 3));
      binding.messageLabel.setTypeface(appUtils.getTypeface(this, 3));
      binding.stateInput.setTypeface(appUtils.getTypeface(this, 3));
      binding.cityInput.setTypeface(appUtils.getTypeface(this, 3));
      binding.nameInput.setTypeface(appUtils.getTypeface(this, 3));
      binding.emailInput.setTypeface(appUtils.getTypeface(this, 3));
      binding.mobileInput.setTypeface(appUtils.getTypeface(this, 3));
      binding.messageInput.setTypeface(appUtils.getTypeface(this, 3));
      binding.clearButton.setTypeface(appUtils.getTypeface(this, 3), 1);
      binding.submitButton.setTypeface(appUtils.getTypeface(this, 3), 1);
   }

   // Retries with the next attempt number until the view model's retry limit is reached
   private final void loadBannerAd(final int attempt) {
      // A banner shows only when the remove-ads product is not purchased, the device is connected
      // and the view model reports ad network 1. Otherwise both the banner layout and the space
      // kept for it are hidden.
      if (!this.getCityStateViewModel().isProductPurchased("rto_exam.iap.remove_ads") && this.getConnectionDetector().isConnected() && this.getCityStateViewModel().getAdNetwork() == 1) {
         this.getBinding().bannerAdLayout.setVisibility(0);
         // A new AdView is built on each attempt, so a retry never reuses the one that failed.
         AdView adView = new AdView(this);
         adView.setAdUnitId(this.getCityStateViewModel().getBannerAdUnitId());
         adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
               // With a limit of 3, failures on attempts 1 and 2 retry and a failure on attempt 3
               // ends the chain; a limit of 1 means no retry.
               if (attempt < CityEnquiryActivity.this.getCityStateViewModel().getBannerRetryLimit()) {
                  CityEnquiryActivity.this.loadBannerAd(attempt + 1);
               }
            }
         });
         AdViewHelper.loadBanner(this, this.getBinding().bannerAdLayout, adView);
         new AdRequest.Builder().build();
      } else {
         this.getBinding().bannerAdLayout.setVisibility(8);
         this.getBinding().bannerAdSpace.setVisibility(8);
      }
   }

   private final void setupListeners() {
      CityEnquiryBinding binding = this.getBinding();
      final CityEnquiryActivity context = this;
      // The toolbar's back arrow behaves like the system back action.
      binding.toolbarInclude.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            context.onBackPressed();
         }
      });
      // The state field and both buttons share this activity's onClick, which tells them apart by
      // comparing view references.
      binding.stateInput.setOnClickListener(this);
      binding.clearButton.setOnClickListener(this);
      binding.submitButton.setOnClickListener(this);
   }

   // Either an e-mail or a mobile number is required; a given e-mail must be valid
   private final boolean validateForm() {
      // Every failing field gets its error set before returning, so all problems show at once
      // rather than one per tap.
      boolean valid = true;
      // Text is trimmed first, so a field holding only spaces counts as empty.
      if (StringsKt.trim(this.getBinding().stateInput.getText().toString()).toString().equals("")) {
         this.getBinding().stateInput.setError(this.getString(R.string.state_is_required));
         valid = false;
      }

      if (StringsKt.trim(this.getBinding().cityInput.getText().toString()).toString().equals("")) {
         this.getBinding().cityInput.setError(this.getString(R.string.city_is_required));
         valid = false;
      }

      if (StringsKt.trim(this.getBinding().nameInput.getText().toString()).toString().equals("")) {
         this.getBinding().nameInput.setError(this.getString(R.string.name_is_required));
         valid = false;
      }

      boolean result;
      // With state filled, city empty and a valid e-mail, valid is already false, the last branch
      // returns it, and the form fails on city alone. Only the e-mail gets a format check; a
      // mobile number is accepted as typed.
      if (StringsKt.trim(this.getBinding().emailInput.getText().toString()).toString().equals("") && StringsKt.trim(this.getBinding().mobileInput.getText().toString()).toString().equals("")) {
         this.getBinding().emailInput.setError(this.getString(R.string.email_or_mobile_is_required));
         this.getBinding().mobileInput.setError(this.getString(R.string.email_or_mobile_is_required));
         result = false;
      } else if (!StringsKt.trim(this.getBinding().emailInput.getText().toString()).toString().equals("") && !AppUtils.Companion.isValidEmail(StringsKt.trim(this.getBinding().emailInput.getText().toString()).toString())) {
         this.getBinding().emailInput.setError(this.getString(R.string.invalid_email));
         result = false;
      } else {
         result = valid;
      }

      return result;
   }

   private final void submitEnquiry() {
      // Sends trimmed values. The callback receives NearbySearchState values: Loading shows the
      // progress dialog, and a success or a failure dismisses it.
      this.getCityStateViewModel().submit(StringsKt.trim(this.getBinding().nameInput.getText().toString()).toString(), StringsKt.trim(this.getBinding().emailInput.getText().toString()).toString(), StringsKt.trim(this.getBinding().mobileInput.getText().toString()).toString(), StringsKt.trim(this.getBinding().cityInput.getText().toString()).toString(), StringsKt.trim(this.getBinding().messageInput.getText().toString()).toString(), (Function1)(new Function1() {
         @Override
         public Object invoke(Object value) {
            this.handleState((NearbySearchState)value);
            return Unit.INSTANCE;
         }

         public final void handleState(NearbySearchState it) {
            if (it.equals(NearbySearchState.Loading.INSTANCE)) {
               CityEnquiryActivity.this.showDialog();
            } else if (it instanceof NearbySearchState.NearbySearchSuccess) {
               CityEnquiryActivity.this.dismissDialog();
               NearbySearchState.NearbySearchSuccess success = (NearbySearchState.NearbySearchSuccess)it;
               // The Pair's second value says whether the enquiry was accepted. Only then are city
               // and message cleared and an analytics event sent, which leaves name and contact
               // for the next enquiry. The first value is a message that is shown in either case.
               if ((Boolean)((Pair)success.getData()).getSecond()) {
                  CityEnquiryActivity.this.getBinding().cityInput.setText("");
                  CityEnquiryActivity.this.getBinding().cityInput.requestFocus();
                  CityEnquiryActivity.this.getBinding().messageInput.setText("");
                  CityEnquiryActivity.this.getAnalyticsHelper().trackEvent("Enquiry Form", "City Enquiry", "Send");
               } else {
                  DebugLog.log("Response false");
               }

               AppUtils.Companion.showSuccessSnackbar(CityEnquiryActivity.this, CityEnquiryActivity.this.getBinding().snackbarAnchor, (String)((Pair)success.getData()).getFirst(), 3);
            } else if (it instanceof NearbySearchState.Failure) {
               CityEnquiryActivity.this.dismissDialog();

               // A failure while showing the snackbar is printed rather than thrown, so the log
               // line below still runs.
               try {
                  AppUtils.Companion.showErrorSnackbar(CityEnquiryActivity.this, CityEnquiryActivity.this.getBinding().snackbarAnchor, ((NearbySearchState.Failure)it).getMessage(), 3);
               } catch (Exception e) {
                  e.printStackTrace();
               }

               DebugLog.log("Error: " + ((NearbySearchState.Failure)it).getMessage());
            }

         }
      }));
   }

   /**
    * Clears every typed field but leaves the state field, which is set only through the selection
    * screen.
    */
   private final void clearForm() {
      CityEnquiryBinding binding = this.getBinding();
      binding.cityInput.setText("");
      binding.nameInput.setText("");
      binding.emailInput.setText("");
      binding.mobileInput.setText("");
      binding.messageInput.setText("");
   }

   /**
    * Resets errors on every field, state included, so old messages never linger after a clear or a
    * new submit.
    */
   private final void clearErrors() {
      CityEnquiryBinding binding = this.getBinding();
      binding.stateInput.setError(null);
      binding.cityInput.setError(null);
      binding.nameInput.setError(null);
      binding.emailInput.setError(null);
      binding.mobileInput.setError(null);
   }

   private final void registerSelectionLauncher() {
      ActivityResultLauncher launcher = this.registerForActivityResult(new StartActivityForResult(), result -> this.handleSelectionResult((ActivityResult)result));
      this.selectionScreenLauncher = launcher;
   }

   private final void handleSelectionResult(ActivityResult result) {
      // -1 is Activity.RESULT_OK; a cancelled selection, or one without data or without the extra,
      // leaves stateId and the field unchanged.
      if (result.getResultCode() == -1 && result.getData() != null) {
         Intent data = result.getData();
         if (data.hasExtra("selectionModel")) {
            SelectionModel model;
            Intent intent;
            // API 33 added the typed getParcelableExtra; older versions use the untyped form,
            // which is deprecated from 33 on.
            if (Build.VERSION.SDK_INT >= 33) {
               intent = result.getData();
               model = (SelectionModel)intent.getParcelableExtra("selectionModel", SelectionModel.class);
            } else {
               intent = result.getData();
               model = (SelectionModel)intent.getParcelableExtra("selectionModel");
            }

            this.stateId = model.getId();
            this.getBinding().stateInput.setText(model.getName());
         }
      }

   }

   @Override
   public void onClick(View view) {
      final CityEnquiryBinding binding = this.getBinding();
      if (view == binding.stateInput) {
         // Asks the selection screen to list states; its answer comes back through the launcher to
         // handleSelectionResult.
         Intent intent = new Intent(this, SelectionActivity.class);
         intent.putExtra("selectionType", SelectionType.SELECTION_TYPE_STATE.getValue());
         ActivityResultLauncher launcher = this.selectionScreenLauncher;
         launcher.launch(intent);
      } else if (view == binding.clearButton) {
         this.clearErrors();
         this.clearForm();
         binding.cityInput.requestFocus();
      } else if (view == binding.submitButton) {
         AppUtils.Companion.hideKeyboard(this, view);
         // Old errors are cleared before validation so that only the current problems show. When
         // there is no connection, the form is kept and a network error snackbar appears instead
         // of a send.
         this.clearErrors();
         if (this.validateForm()) {
            if (this.getConnectionDetector().isConnected()) {
               AppUtils.Companion.hideKeyboard(this, view);
               this.clearErrors();
               this.submitEnquiry();
            } else {
               AppUtils.Companion.showErrorSnackbar(this, binding.snackbarAnchor, this.getString(R.string.network_error_message), 3);
            }
         }
      }

   }

   @Override
   protected void onResume() {
      super.onResume();
      // Logged on every return to this screen, not only when it is created.
      AnalyticsTracker.Companion.trackScreen("City Enquiry Activity");
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
   }
}
