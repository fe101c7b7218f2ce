/*
 * Holds typed references to the views of the activity_settings layout that the settings screen
 * uses, so callers reach them as fields instead of looking them up by id. Both inflate methods end
 * in bind, and bind can also be given a root that was inflated elsewhere. bind looks up each child
 * by id and calls the private constructor only after every lookup has succeeded. The toolbar
 * subtree is bound by ToolbarBinding.bind and kept as a nested binding. A missing child stops
 * binding with a NullPointerException that names the id, so every returned instance has all of its
 * fields set.
 */
package app.databinding;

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
 * Instances are immutable: every field is final and is assigned exactly once by the private
 * constructor, which only bind calls.
 */
public final class SettingsBinding {
  /**
   * Kept private and exposed through getRoot; it refers to the same object as the public
   * rootLayout field, because both come from the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the view with id cvInAppPurchase; the field name and the layout id differ here, as
   * they also do for schoolEnquiryInfoImage and tvDarkModeLabel.
   */
  @NonNull
  public final CardView cardInAppPurchase;

  @NonNull
  public final CardView cardOtherApps;

  @NonNull
  public final CardView cardSettings;

  @NonNull
  public final CardView cardShare;

  /**
   * Filled from the view with id ivSchoolEnquiryInfo.
   */
  @NonNull
  public final ImageView schoolEnquiryInfoImage;

  @NonNull
  public final LinearLayout layoutAToZConverter;

  /**
   * This field and layoutBannerAdMob are typed RelativeLayout, while the other layout fields are
   * LinearLayout. If the layout changes a tag's class, change the field, the constructor parameter
   * and the local variable in bind together, or bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutBannerAd;

  @NonNull
  public final RelativeLayout layoutBannerAdMob;

  @NonNull
  public final LinearLayout layoutBannerFB;

  @NonNull
  public final LinearLayout layoutContactUs;

  @NonNull
  public final LinearLayout layoutDarkMode;

  @NonNull
  public final LinearLayout layoutDisclaimer;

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
   * Not found by a child lookup: bind casts the root view itself, so this is the same object that
   * getRoot returns.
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

  @NonNull
  public final ScrollView scrollView;

  /**
   * A nested binding for the toolbar subtree, built by ToolbarBinding.bind from the view with id
   * toolbar. Its toolbar, title and version views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final CustomTextView tvAToZConverter;

  @NonNull
  public final CustomTextView tvContactUs;

  @NonNull
  public final CustomTextView tvDarkMode;

  /**
   * Filled from the view with id tvDarkModeLbl.
   */
  @NonNull
  public final CustomTextView tvDarkModeLabel;

  @NonNull
  public final CustomTextView tvDisclaimer;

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
  public final CustomTextView tvRemoveAdsPrice;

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
   * Takes every view already resolved and non-null. The arguments are positional and many share a
   * type, so reordering the parameters without changing the call in bind still compiles but puts
   * views into the wrong fields.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardInAppPurchase,
      @NonNull CardView cardOtherApps, @NonNull CardView cardSettings, @NonNull CardView cardShare,
      @NonNull ImageView schoolEnquiryInfoImage, @NonNull LinearLayout layoutAToZConverter,
      @NonNull RelativeLayout layoutBannerAd, @NonNull RelativeLayout layoutBannerAdMob,
      @NonNull LinearLayout layoutBannerFB, @NonNull LinearLayout layoutContactUs,
      @NonNull LinearLayout layoutDarkMode, @NonNull LinearLayout layoutDisclaimer,
      @NonNull LinearLayout layoutForm, @NonNull LinearLayout layoutLanguage,
      @NonNull LinearLayout layoutMathMaster, @NonNull LinearLayout layoutPrivacyPolicy,
      @NonNull LinearLayout layoutProcess, @NonNull LinearLayout layoutQuoted,
      @NonNull LinearLayout layoutRTOList, @NonNull LinearLayout layoutRateApp,
      @NonNull LinearLayout layoutRemoveAds, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout layoutSchoolEnquiry, @NonNull LinearLayout layoutShareApp,
      @NonNull LinearLayout layoutState, @NonNull LinearLayout layoutTermsAndConditions,
      @NonNull ScrollView scrollView, @NonNull ToolbarBinding toolbarBinding,
      @NonNull CustomTextView tvAToZConverter, @NonNull CustomTextView tvContactUs,
      @NonNull CustomTextView tvDarkMode, @NonNull CustomTextView tvDarkModeLabel,
      @NonNull CustomTextView tvDisclaimer, @NonNull CustomTextView tvForms,
      @NonNull CustomTextView tvLanguage, @NonNull CustomTextView tvMathMaster,
      @NonNull CustomTextView tvOtherApps, @NonNull CustomTextView tvPrivacyPolicy,
      @NonNull CustomTextView tvProcess, @NonNull CustomTextView tvQuoted,
      @NonNull CustomTextView tvRTOList, @NonNull CustomTextView tvRateApp,
      @NonNull CustomTextView tvRemoveAds, @NonNull CustomTextView tvRemoveAdsPrice,
      @NonNull CustomTextView tvSchoolEnquiry,
      @NonNull CustomTextView tvSettingsAndHelp, @NonNull CustomTextView tvShareAndRate,
      @NonNull CustomTextView tvShareApp, @NonNull CustomTextView tvState,
      @NonNull CustomTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.cardInAppPurchase = cardInAppPurchase;
    this.cardOtherApps = cardOtherApps;
    this.cardSettings = cardSettings;
    this.cardShare = cardShare;
    this.schoolEnquiryInfoImage = schoolEnquiryInfoImage;
    this.layoutAToZConverter = layoutAToZConverter;
    this.layoutBannerAd = layoutBannerAd;
    this.layoutBannerAdMob = layoutBannerAdMob;
    this.layoutBannerFB = layoutBannerFB;
    this.layoutContactUs = layoutContactUs;
    this.layoutDarkMode = layoutDarkMode;
    this.layoutDisclaimer = layoutDisclaimer;
    this.layoutForm = layoutForm;
    this.layoutLanguage = layoutLanguage;
    this.layoutMathMaster = layoutMathMaster;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutProcess = layoutProcess;
    this.layoutQuoted = layoutQuoted;
    this.layoutRTOList = layoutRTOList;
    this.layoutRateApp = layoutRateApp;
    this.layoutRemoveAds = layoutRemoveAds;
    this.rootLayout = rootLayout;
    this.layoutSchoolEnquiry = layoutSchoolEnquiry;
    this.layoutShareApp = layoutShareApp;
    this.layoutState = layoutState;
    this.layoutTermsAndConditions = layoutTermsAndConditions;
    this.scrollView = scrollView;
    this.toolbarBinding = toolbarBinding;
    this.tvAToZConverter = tvAToZConverter;
    this.tvContactUs = tvContactUs;
    this.tvDarkMode = tvDarkMode;
    this.tvDarkModeLabel = tvDarkModeLabel;
    this.tvDisclaimer = tvDisclaimer;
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
    this.tvRemoveAdsPrice = tvRemoveAdsPrice;
    this.tvSchoolEnquiry = tvSchoolEnquiry;
    this.tvSettingsAndHelp = tvSettingsAndHelp;
    this.tvShareAndRate = tvShareAndRate;
    this.tvShareApp = tvShareApp;
    this.tvState = tvState;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  /**
   * Returns the RelativeLayout that was passed to bind, for example to hand to setContentView or
   * to return from a fragment's view creation.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any parent; use the three-argument form when a container is known.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. LayoutInflater returns the parent rather than the new view
    // when it attaches, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching by hand after inflation gives the same tree as attaching inside inflate, but keeps
    // root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing-view failure leaves the inflated view already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from activity_settings or an equivalent layout. The root must be a
   * RelativeLayout, and its subtree must contain every looked-up id with views of the expected
   * classes.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Every failed lookup breaks out of this labeled block, jumping past the return straight to
    // the error code below, with id still holding the id that was being looked up.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names the view that was not
      // found. For example, if cvOtherApps is absent, the lookup at 285 returns null, the break
      // leaves id equal to R.id.cvOtherApps, and the message ends with that id's resource name.
      id = R.id.cvInAppPurchase;
      // findChildViewById searches the descendants of rootView for the id. The result is cast to
      // the declared local type, so a view of another class under this id throws
      // ClassCastException rather than reporting a missing view.
      CardView cardInAppPurchase = ViewBindings.findChildViewById(rootView, id);
      if (cardInAppPurchase == null) {
        break missingId;
      }

      id = R.id.cvOtherApps;
      CardView cardOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (cardOtherApps == null) {
        break missingId;
      }

      id = R.id.cvSettings;
      CardView cardSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardSettings == null) {
        break missingId;
      }

      id = R.id.cvShare;
      CardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.ivSchoolEnquiryInfo;
      ImageView schoolEnquiryInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (schoolEnquiryInfoImage == null) {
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

      // The root itself is cast instead of looked up, so it never triggers a missing-view break.
      // Because the cast comes after the first twenty lookups, a wrong root class is reported only
      // when those children are all present.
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

      // The toolbar is fetched as a plain View because ToolbarBinding.bind does its own cast to
      // Toolbar and its own child checks.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind throws its own NullPointerException if tvInfoText or tvToolbarTitle is
      // missing under the toolbar. That exception comes from inside this call, not from the
      // labeled block here.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);

      id = R.id.tvAToZConverter;
      CustomTextView tvAToZConverter = ViewBindings.findChildViewById(rootView, id);
      if (tvAToZConverter == null) {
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
      CustomTextView tvDarkModeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDarkModeLabel == null) {
        break missingId;
      }

      id = R.id.tvDisclaimer;
      CustomTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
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

      id = R.id.tvRemoveAdsPrice;
      CustomTextView tvRemoveAdsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAdsPrice == null) {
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

      // Reached only when every lookup returned non-null. rootView is passed twice, once cast as
      // the private root and once as rootLayout, in the positional order the constructor declares.
      return new SettingsBinding((RelativeLayout) rootView, cardInAppPurchase, cardOtherApps,
          cardSettings, cardShare, schoolEnquiryInfoImage, layoutAToZConverter, layoutBannerAd,
          layoutBannerAdMob, layoutBannerFB, layoutContactUs, layoutDarkMode, layoutDisclaimer,
          layoutForm, layoutLanguage, layoutMathMaster, layoutPrivacyPolicy, layoutProcess,
          layoutQuoted, layoutRTOList, layoutRateApp, layoutRemoveAds, rootLayout,
          layoutSchoolEnquiry, layoutShareApp, layoutState, layoutTermsAndConditions, scrollView,
          toolbarBinding, tvAToZConverter, tvContactUs, tvDarkMode, tvDarkModeLabel, tvDisclaimer,
          tvForms, tvLanguage, tvMathMaster, tvOtherApps, tvPrivacyPolicy, tvProcess, tvQuoted,
          tvRTOList, tvRateApp, tvRemoveAds, tvRemoveAdsPrice, tvSchoolEnquiry,
          tvSettingsAndHelp, tvShareAndRate,
          tvShareApp, tvState, tvTermsAndConditions);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, such as one ending in id/cvOtherApps. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a custom type, is what callers of bind see for a layout that
    // lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
