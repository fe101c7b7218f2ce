/*
 * Binds the home screen layout: inflate builds R.layout.activity_home and passes its root to bind,
 * which resolves each required id and stops with a named error at the first one it cannot find.
 * Five menu entries are exposed not as raw views but as MenuItemBinding objects, each made by
 * calling MenuItemBinding.bind on the found view, and the toolbar is wrapped in HomeToolbarBinding
 * the same way. The root doubles as layoutHome, so a finished binding holds plain views, nested
 * bindings and one alias of its own root.
 */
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

import ui.binding.MenuItemBinding;

public final class ActivityHomeBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCustomBanner;

  /**
   * Each menu field is a nested binding over the view with the matching id; its child views are
   * reached through MenuItemBinding's fields, not through this class.
   */
  @NonNull
  public final MenuItemBinding layoutExam;

  @NonNull
  public final MenuItemBinding layoutMoreInfo;

  @NonNull
  public final MenuItemBinding layoutPractice;

  @NonNull
  public final MenuItemBinding layoutQuestionBank;

  /**
   * Same object as rootView; bind casts the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout layoutHome;

  @NonNull
  public final MenuItemBinding layoutSchools;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final HomeToolbarBinding toolbar;

  /**
   * The five MenuItemBinding parameters share a type, so swapping two would compile and bind the
   * wrong menu entry.
   */
  private ActivityHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCustomBanner,
      @NonNull MenuItemBinding layoutExam, @NonNull MenuItemBinding layoutMoreInfo,
      @NonNull MenuItemBinding layoutPractice,
      @NonNull MenuItemBinding layoutQuestionBank, @NonNull RelativeLayout layoutHome,
      @NonNull MenuItemBinding layoutSchools, @NonNull ScrollView scrollView,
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
    // Inflated against parent without attaching, so LayoutParams match the parent's type; the add
    // below happens only on request, and then parent must not be null.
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
      // Found as a plain View, since the field keeps the MenuItemBinding built from it rather than
      // the view.
      View layoutExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutExam == null) {
        break missingId;
      }
      MenuItemBinding binding__layoutExam = MenuItemBinding.bind(layoutExam);

      id = R.id.layoutMoreInfo;
      View layoutMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreInfo == null) {
        break missingId;
      }
      MenuItemBinding binding__layoutMoreInfo = MenuItemBinding.bind(layoutMoreInfo);

      id = R.id.layoutPractice;
      View layoutPractice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPractice == null) {
        break missingId;
      }
      MenuItemBinding binding__layoutPractice = MenuItemBinding.bind(layoutPractice);

      id = R.id.layoutQuestionBank;
      View layoutQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionBank == null) {
        break missingId;
      }
      MenuItemBinding binding__layoutQuestionBank = MenuItemBinding.bind(layoutQuestionBank);

      // Not an id lookup, so this step cannot break out; a root that is not a RelativeLayout
      // throws ClassCastException here.
      RelativeLayout layoutHome = (RelativeLayout) rootView;

      id = R.id.layoutSchools;
      View layoutSchools = ViewBindings.findChildViewById(rootView, id);
      if (layoutSchools == null) {
        break missingId;
      }
      MenuItemBinding binding__layoutSchools = MenuItemBinding.bind(layoutSchools);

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
    // Reached only through a break, with id holding the first id in lookup order that was missing,
    // named in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
