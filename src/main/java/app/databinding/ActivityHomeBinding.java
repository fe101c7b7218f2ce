package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.symetra.rtoexam.R;

public final class ActivityHomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomBanner;

  @NonNull
  public final ImageTextItemBinding layoutExam;

  @NonNull
  public final ImageTextItemBinding layoutMoreInfo;

  @NonNull
  public final ImageTextItemBinding layoutPractice;

  @NonNull
  public final ImageTextItemBinding layoutQuestionBank;

  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final ImageTextItemBinding layoutSchools;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final HomeToolbarBinding toolbar;

  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCustomBanner,
      @NonNull ImageTextItemBinding layoutExam, @NonNull ImageTextItemBinding layoutMoreInfo,
      @NonNull ImageTextItemBinding layoutPractice,
      @NonNull ImageTextItemBinding layoutQuestionBank, @NonNull RelativeLayout layoutHome,
      @NonNull ImageTextItemBinding layoutSchools, @NonNull ScrollView scrollView,
      @NonNull HomeToolbarBinding toolbar) {
    this.rootView = rootView;
    this.ivCustomBanner = ivCustomBanner;
    this.layoutExam = layoutExam;
    this.layoutMoreInfo = layoutMoreInfo;
    this.layoutPractice = layoutPractice;
    this.layoutQuestionBank = layoutQuestionBank;
    this.layoutHome = layoutHome;
    this.layoutSchools = layoutSchools;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivCustomBanner;
      ImageView ivCustomBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomBanner == null) {
        break missingId;
      }

      id = R.id.layoutExam;
      View layoutExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutExam == null) {
        break missingId;
      }
      ImageTextItemBinding binding__layoutExam = ImageTextItemBinding.bind(layoutExam);

      id = R.id.layoutMoreInfo;
      View layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }
      ImageTextItemBinding binding__layoutMoreInfo = ImageTextItemBinding.bind(layoutMoreInfo);

      id = R.id.layoutPractice;
      View layoutPractice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPractice == null) {
        break missingId;
      }
      ImageTextItemBinding binding__layoutPractice = ImageTextItemBinding.bind(layoutPractice);

      id = R.id.layoutQuestionBank;
      View layoutQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionBank == null) {
        break missingId;
      }
      ImageTextItemBinding binding__layoutQuestionBank = ImageTextItemBinding.bind(layoutQuestionBank);

      RelativeLayout layoutHome = (RelativeLayout) rootView;

      id = R.id.layoutSchools;
      View layoutSchools = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchools == null) {
        break missingId;
      }
      ImageTextItemBinding binding__layoutSchools = ImageTextItemBinding.bind(layoutSchools);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HomeToolbarBinding binding__toolbar = HomeToolbarBinding.bind(toolbar);

      return new ActivityHomeBinding((RelativeLayout) rootView, ivCustomBanner,
          binding__layoutExam, binding__layoutMoreInfo, binding__layoutPractice,
          binding__layoutQuestionBank, layoutHome, binding__layoutSchools, scrollView,
          binding__toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
