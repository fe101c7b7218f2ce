/*
 * Holds typed references to the views of activity_settings. inflate creates the tree from that
 * layout and hands its root to bind. bind resolves each id below the root in a fixed order, wraps
 * the toolbar subtree in its own ToolbarBinding, and calls the private constructor only when every
 * lookup has succeeded. As a result every public field of an instance is non-null and comes from
 * the same root that getRoot returns. All fields are final, so an instance keeps pointing at the
 * views it was built from even if the tree later changes.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

/**
 * Instances come only from bind, because the constructor is private; the other entry points are
 * inflate and getRoot.
 */
public final class SettingsBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout; rootLayout holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Except rootView, rootLayout and toolbar, bind fills each field from the R.id of the same name.
   * The field's declared type is the implicit cast on findChildViewById's generic result, so a
   * view of another class throws ClassCastException inside bind.
   */
  @NonNull
  public final CardView cvInAppPurchase;

  @NonNull
  public final CardView cvOtherApps;

  @NonNull
  public final CardView cvSettings;

  @NonNull
  public final CardView cvShare;

  @NonNull
  public final ImageView ivSchoolEnquiryInfo;

  /**
   * Fields such as layoutState and tvState share a suffix, but bind looks each one up on its own,
   * so one can be present while the other is missing, and either absence fails the whole bind.
   */
  @NonNull
  public final LinearLayout layoutAToZConverter;

  /**
   * layoutBannerAd and layoutBannerAdMob are RelativeLayout fields, while layoutBannerFB is a
   * LinearLayout. If a tag changes in the layout, the field type, the constructor parameter and
   * the local in bind must all change together.
   */
  @NonNull
  public final RelativeLayout layoutBannerAd;

  @NonNull
  public final RelativeLayout layoutBannerAdMob;

  @NonNull
  public final LinearLayout layoutBannerFB;

  @NonNull
  public final LinearLayout layoutCardSnap;

  @NonNull
  public final LinearLayout layoutContactUs;

  @NonNull
  public final LinearLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutDisclaimer;

  @NonNull
  public final LinearLayout layoutExpenseManager;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutMathMaster;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutProcess;

  @NonNull
  public final LinearLayout layoutQuoted;

  @NonNull
  public final LinearLayout layoutRTOList;

  @NonNull
  public final LinearLayout layoutRateApp;

  @NonNull
  public final LinearLayout layoutRemoveAds;

  /**
   * Never looked up: bind assigns the root view itself here, so it cannot be reported missing and
   * is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout layoutSchoolEnquiry;

  @NonNull
  public final LinearLayout layoutShareApp;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final LinearLayout layoutTermsAndConditions;

  /**
   * A descendant found by id. It is not the root, because the root is cast to RelativeLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a nested binding built from the view with id toolbar rather than a View. The toolbar's
   * own children are therefore reached through this object, not through fields of this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * bind resolves the CustomTextView fields last, in this same order. A missing text view is
   * therefore reported only after every card, layout and the toolbar were found.
   */
  @NonNull
  public final CustomTextView tvAToZConverter;

  @NonNull
  public final CustomTextView tvCardSnap;

  @NonNull
  public final CustomTextView tvContactUs;

  @NonNull
  public final CustomTextView tvDarkMode;

  /**
   * tvDarkMode and tvDarkModeLbl are separate ids, each required; removing either from the layout
   * makes bind throw.
   */
  @NonNull
  public final CustomTextView tvDarkModeLbl;

  @NonNull
  public final CustomTextView tvDisclaimer;

  @NonNull
  public final CustomTextView tvExpenseManager;

  @NonNull
  public final CustomTextView tvForms;

  @NonNull
  public final CustomTextView tvLanguage;

  @NonNull
  public final CustomTextView tvMathMaster;

  @NonNull
  public final CustomTextView tvOtherApps;

  @NonNull
  public final CustomTextView tvPrivacyPolicy;

  @NonNull
  public final CustomTextView tvProcess;

  @NonNull
  public final CustomTextView tvQuoted;

  @NonNull
  public final CustomTextView tvRTOList;

  @NonNull
  public final CustomTextView tvRateApp;

  @NonNull
  public final CustomTextView tvRemoveAds;

  @NonNull
  public final CustomTextView tvSchoolEnquiry;

  @NonNull
  public final CustomTextView tvSettingsAndHelp;

  @NonNull
  public final CustomTextView tvShareAndRate;

  @NonNull
  public final CustomTextView tvShareApp;

  @NonNull
  public final CustomTextView tvState;

  @NonNull
  public final CustomTextView tvTermsAndConditions;

  /**
   * Only bind calls this, after every lookup succeeds. Arguments are matched by position, so
   * swapping two of the same type, such as two LinearLayouts, still compiles but wires fields to
   * the wrong views.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvInAppPurchase,
      @NonNull CardView cvOtherApps, @NonNull CardView cvSettings, @NonNull CardView cvShare,
      @NonNull ImageView ivSchoolEnquiryInfo, @NonNull LinearLayout layoutAToZConverter,
      @NonNull RelativeLayout layoutBannerAd, @NonNull RelativeLayout layoutBannerAdMob,
      @NonNull LinearLayout layoutBannerFB, @NonNull LinearLayout layoutCardSnap,
      @NonNull LinearLayout layoutContactUs, @NonNull LinearLayout layoutDarkMode,
      @NonNull LinearLayout layoutDisclaimer, @NonNull LinearLayout layoutExpenseManager,
      @NonNull LinearLayout layoutForm, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutMathMaster, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull LinearLayout layoutProcess, @NonNull LinearLayout layoutQuoted,
      @NonNull LinearLayout layoutRTOList, @NonNull LinearLayout layoutRateApp,
      @NonNull LinearLayout layoutRemoveAds, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout layoutSchoolEnquiry, @NonNull LinearLayout layoutShareApp,
      @NonNull LinearLayout layoutState, @NonNull LinearLayout layoutTermsAndConditions,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbar,
      @NonNull CustomTextView tvAToZConverter, @NonNull CustomTextView tvCardSnap,
      @NonNull CustomTextView tvContactUs, @NonNull CustomTextView tvDarkMode,
      @NonNull CustomTextView tvDarkModeLbl, @NonNull CustomTextView tvDisclaimer,
      @NonNull CustomTextView tvExpenseManager, @NonNull CustomTextView tvForms,
      @NonNull CustomTextView tvLanguage, @NonNull CustomTextView tvMathMaster,
      @NonNull CustomTextView tvOtherApps, @NonNull CustomTextView tvPrivacyPolicy,
      @NonNull CustomTextView tvProcess, @NonNull CustomTextView tvQuoted,
      @NonNull CustomTextView tvRTOList, @NonNull CustomTextView tvRateApp,
      @NonNull CustomTextView tvRemoveAds, @NonNull CustomTextView tvSchoolEnquiry,
      @NonNull CustomTextView tvSettingsAndHelp, @NonNull CustomTextView tvShareAndRate,
      @NonNull CustomTextView tvShareApp, @NonNull CustomTextView tvState,
      @NonNull CustomTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.cvInAppPurchase = cvInAppPurchase;
    this.cvOtherApps = cvOtherApps;
    this.cvSettings = cvSettings;
    this.cvShare = cvShare;
    this.ivSchoolEnquiryInfo = ivSchoolEnquiryInfo;
    this.layoutAToZConverter = layoutAToZConverter;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.layoutCardSnap = layoutCardSnap;
    this.layoutContactUs = layoutContactUs;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutExpenseManager = layoutExpenseManager;
    this.layoutForm = layoutForm;
    this.layoutLanguage = layoutLanguage;
    this.layoutMathMaster = layoutMathMaster;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutProcess = layoutProcess;
    this.layoutQuoted = layoutQuoted;
    this.layoutRTOList = layoutRTOList;
    this.layoutRateApp = layoutRateApp;
    this.layoutRemoveAds = layoutRemoveAds;
    // Gives public access to the root under its own name; the private rootView, the same object,
    // is reachable only through getRoot.
    this.rootLayout = rootLayout;
    this.layoutSchoolEnquiry = layoutSchoolEnquiry;
    this.layoutShareApp = layoutShareApp;
    this.layoutState = layoutState;
    this.layoutTermsAndConditions = layoutTermsAndConditions;
    this.scrollView = scrollView;
    // Stores the ToolbarBinding that bind built, not the raw toolbar View it found.
    this.toolbar = toolbar;
    this.tvAToZConverter = tvAToZConverter;
    this.tvCardSnap = tvCardSnap;
    this.tvContactUs = tvContactUs;
    this.tvDarkMode = tvDarkMode;
    this.tvDarkModeLbl = tvDarkModeLbl;
    this.tvDisclaimer = tvDisclaimer;
    this.tvExpenseManager = tvExpenseManager;
    this.tvForms = tvForms;
    this.tvLanguage = tvLanguage;
    this.tvMathMaster = tvMathMaster;
    this.tvOtherApps = tvOtherApps;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProcess = tvProcess;
    this.tvQuoted = tvQuoted;
    this.tvRTOList = tvRTOList;
    this.tvRateApp = tvRateApp;
    this.tvRemoveAds = tvRemoveAds;
    this.tvSchoolEnquiry = tvSchoolEnquiry;
    this.tvSettingsAndHelp = tvSettingsAndHelp;
    this.tvShareAndRate = tvShareAndRate;
    this.tvShareApp = tvShareApp;
    this.tvState = tvState;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  /**
   * Returns the view that bind received, the same object as rootLayout, not the parent it may have
   * been attached to.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML have no container to turn
    // them into LayoutParams, so the caller must supply sizing when it attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // parent instead of the new root, and bind needs the root. parent still supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts the root inflated from activity_settings, or any RelativeLayout root whose descendants
   * carry all the ids below with matching view classes. A type mismatch throws ClassCastException
   * instead of the NullPointerException used for absent ids.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one aborts with its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it holds the failing id. Lookups run
    // top to bottom: with both layoutForm and tvForms absent, the message names layoutForm.
    missingId: {
      id = R.id.cvInAppPurchase;
      CardView cvInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cvInAppPurchase == null) {
        break missingId;
      }

      id = R.id.cvOtherApps;
      CardView cvOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (cvOtherApps == null) {
        break missingId;
      }

      id = R.id.cvSettings;
      CardView cvSettings = ViewBindings.findChildViewById(rootView, id);
      if (cvSettings == null) {
        break missingId;
      }

      id = R.id.cvShare;
      CardView cvShare = ViewBindings.findChildViewById(rootView, id);
      if (cvShare == null) {
        break missingId;
      }

      id = R.id.ivSchoolEnquiryInfo;
      ImageView ivSchoolEnquiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolEnquiryInfo == null) {
        break missingId;
      }

      id = R.id.layoutAToZConverter;
      LinearLayout layoutAToZConverter = ViewBindings.findChildViewById(rootView, id);
      if (layoutAToZConverter == null) {
        break missingId;
      }

      id = R.id.layoutBannerAd;
      RelativeLayout layoutBannerAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAd == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdMob;
      RelativeLayout layoutBannerAdMob = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerAdMob == null) {
        break missingId;
      }

      id = R.id.layoutBannerFB;
      LinearLayout layoutBannerFB = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerFB == null) {
        break missingId;
      }

      id = R.id.layoutCardSnap;
      LinearLayout layoutCardSnap = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardSnap == null) {
        break missingId;
      }

      id = R.id.layoutContactUs;
      LinearLayout layoutContactUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactUs == null) {
        break missingId;
      }

      id = R.id.layoutDarkMode;
      LinearLayout layoutDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDarkMode == null) {
        break missingId;
      }

      id = R.id.layoutDisclaimer;
      LinearLayout layoutDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisclaimer == null) {
        break missingId;
      }

      id = R.id.layoutExpenseManager;
      LinearLayout layoutExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpenseManager == null) {
        break missingId;
      }

      id = R.id.layoutForm;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout layoutLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutLanguage == null) {
        break missingId;
      }

      id = R.id.layoutMathMaster;
      LinearLayout layoutMathMaster = ViewBindings.findChildViewById(rootView, id);
      if (layoutMathMaster == null) {
        break missingId;
      }

      id = R.id.layoutPrivacyPolicy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layoutProcess;
      LinearLayout layoutProcess = ViewBindings.findChildViewById(rootView, id);
      if (layoutProcess == null) {
        break missingId;
      }

      id = R.id.layoutQuoted;
      LinearLayout layoutQuoted = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuoted == null) {
        break missingId;
      }

      id = R.id.layoutRTOList;
      LinearLayout layoutRTOList = ViewBindings.findChildViewById(rootView, id);
      if (layoutRTOList == null) {
        break missingId;
      }

      id = R.id.layoutRateApp;
      LinearLayout layoutRateApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateApp == null) {
        break missingId;
      }

      id = R.id.layoutRemoveAds;
      LinearLayout layoutRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemoveAds == null) {
        break missingId;
      }

      // The root is cast here, between two lookups, rather than found by id. A root that is not a
      // RelativeLayout throws ClassCastException at this point, even though earlier ids were
      // already found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layoutSchoolEnquiry;
      LinearLayout layoutSchoolEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchoolEnquiry == null) {
        break missingId;
      }

      id = R.id.layoutShareApp;
      LinearLayout layoutShareApp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareApp == null) {
        break missingId;
      }

      id = R.id.layoutState;
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.layoutTermsAndConditions;
      LinearLayout layoutTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View, since only its presence is checked before it goes to
      // ToolbarBinding.bind; a missing toolbar is reported like any other id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind are not caught by this block. They propagate directly
      // instead of producing this method's missing-view message, and the lookups after the toolbar
      // never run.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAToZConverter;
      CustomTextView tvAToZConverter = ViewBindings.findChildViewById(rootView, id);
      if (tvAToZConverter == null) {
        break missingId;
      }

      id = R.id.tvCardSnap;
      CustomTextView tvCardSnap = ViewBindings.findChildViewById(rootView, id);
      if (tvCardSnap == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      CustomTextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvDarkMode;
      CustomTextView tvDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkMode == null) {
        break missingId;
      }

      id = R.id.tvDarkModeLbl;
      CustomTextView tvDarkModeLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkModeLbl == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      CustomTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvExpenseManager;
      CustomTextView tvExpenseManager = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseManager == null) {
        break missingId;
      }

      id = R.id.tvForms;
      CustomTextView tvForms = ViewBindings.findChildViewById(rootView, id);
      if (tvForms == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      CustomTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvMathMaster;
      CustomTextView tvMathMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvMathMaster == null) {
        break missingId;
      }

      id = R.id.tvOtherApps;
      CustomTextView tvOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherApps == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      CustomTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      CustomTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvQuoted;
      CustomTextView tvQuoted = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoted == null) {
        break missingId;
      }

      id = R.id.tvRTOList;
      CustomTextView tvRTOList = ViewBindings.findChildViewById(rootView, id);
      if (tvRTOList == null) {
        break missingId;
      }

      id = R.id.tvRateApp;
      CustomTextView tvRateApp = ViewBindings.findChildViewById(rootView, id);
      if (tvRateApp == null) {
        break missingId;
      }

      id = R.id.tvRemoveAds;
      CustomTextView tvRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAds == null) {
        break missingId;
      }

      id = R.id.tvSchoolEnquiry;
      CustomTextView tvSchoolEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolEnquiry == null) {
        break missingId;
      }

      id = R.id.tvSettingsAndHelp;
      CustomTextView tvSettingsAndHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsAndHelp == null) {
        break missingId;
      }

      id = R.id.tvShareAndRate;
      CustomTextView tvShareAndRate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAndRate == null) {
        break missingId;
      }

      id = R.id.tvShareApp;
      CustomTextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
      if (tvShareApp == null) {
        break missingId;
      }

      id = R.id.tvState;
      CustomTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      CustomTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when no break occurred. The root is cast a second time, and rootLayout passes
      // the same object as a separate argument, in the position the constructor expects between
      // layoutRemoveAds and layoutSchoolEnquiry.
      return new SettingsBinding((RelativeLayout) rootView, cvInAppPurchase, cvOtherApps, cvSettings,
          cvShare, ivSchoolEnquiryInfo, layoutAToZConverter, layoutBannerAd, layoutBannerAdMob,
          layoutBannerFB, layoutCardSnap, layoutContactUs, layoutDarkMode, layoutDisclaimer,
          layoutExpenseManager, layoutForm, layoutLanguage, layoutMathMaster, layoutPrivacyPolicy,
          layoutProcess, layoutQuoted, layoutRTOList, layoutRateApp, layoutRemoveAds, rootLayout,
          layoutSchoolEnquiry, layoutShareApp, layoutState, layoutTermsAndConditions, scrollView,
          binding_toolbar, tvAToZConverter, tvCardSnap, tvContactUs, tvDarkMode, tvDarkModeLbl,
          tvDisclaimer, tvExpenseManager, tvForms, tvLanguage, tvMathMaster, tvOtherApps,
          tvPrivacyPolicy, tvProcess, tvQuoted, tvRTOList, tvRateApp, tvRemoveAds, tvSchoolEnquiry,
          tvSettingsAndHelp, tvShareAndRate, tvShareApp, tvState, tvTermsAndConditions);
    }
    // getResourceName turns the integer id back into its package:type/entry form, so a missing
    // tvState produces a message ending in id/tvState. The lookup uses the root's own resources,
    // so it names ids as the running app resolves them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
