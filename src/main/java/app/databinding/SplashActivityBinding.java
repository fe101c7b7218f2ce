/*
 * Exposes the views of the splash layout, rooted in a RelativeLayout. These are a proceed button,
 * logo and background images, credits and selection containers, and several text views. The
 * single-argument inflate forwards to the three-argument form with no parent and no attach. That
 * form inflates activity_splash and calls bind, which finds eleven children in order and throws a
 * NullPointerException naming the first one absent. Each successful bind returns a new binding
 * holding the root and every child.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomButton;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class SplashActivityBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton btnProceed;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as AppCompatImageView, so the child under ivSplashBackground must be that type or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSplashBackground;

  /**
   * layoutCredits and tvCompanyName are found under ids whose names differ from the fields, so
   * match them to the layout by the ids used in bind.
   */
  @NonNull
  public final LinearLayout layoutCredits;

  @NonNull
  public final LinearLayout layoutSelection;

  @NonNull
  public final TextView tvCraftedBy;

  @NonNull
  public final CustomTextView tvLanguage;

  @NonNull
  public final CustomTextView tvMessage1;

  @NonNull
  public final CustomTextView tvMessage2;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final CustomTextView tvState;

  private SplashActivityBinding(@NonNull RelativeLayout rootView, @NonNull CustomButton btnProceed,
      @NonNull ImageView ivLogo, @NonNull AppCompatImageView ivSplashBackground,
      @NonNull LinearLayout layoutCredits, @NonNull LinearLayout layoutSelection,
      @NonNull TextView tvCraftedBy, @NonNull CustomTextView tvLanguage,
      @NonNull CustomTextView tvMessage1, @NonNull CustomTextView tvMessage2,
      @NonNull TextView tvCompanyName, @NonNull CustomTextView tvState) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.ivLogo = ivLogo;
    this.ivSplashBackground = ivSplashBackground;
    this.layoutCredits = layoutCredits;
    this.layoutSelection = layoutSelection;
    this.tvCraftedBy = tvCraftedBy;
    this.tvLanguage = tvLanguage;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvCompanyName = tvCompanyName;
    this.tvState = tvState;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout parameters for the root, so layout
    // attributes on the root element are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attaching, when requested, is done by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Eleven lookups run in constructor order; for example, if btnProceed and ivLogo are found but
    // ivSplashBackground is not, id holds the ivSplashBackground id and the remaining eight are
    // skipped.
    missingId: {
      id = R.id.btnProceed;
      CustomButton btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSplashBackground;
      AppCompatImageView ivSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBackground == null) {
        break missingId;
      }

      id = R.id.layoutSymeTra;
      LinearLayout layoutCredits = ViewBindings.findChildViewById(rootView, id);
      if (layoutCredits == null) {
        break missingId;
      }

      id = R.id.layoutSelection;
      LinearLayout layoutSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelection == null) {
        break missingId;
      }

      id = R.id.tvCraftedBy;
      TextView tvCraftedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCraftedBy == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      CustomTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      CustomTextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      CustomTextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvSymeTra;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvState;
      CustomTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven children are found.
      return new SplashActivityBinding((RelativeLayout) rootView, btnProceed, ivLogo,
          ivSplashBackground, layoutCredits, layoutSelection, tvCraftedBy, tvLanguage,
          tvMessage1, tvMessage2, tvCompanyName, tvState);
    }
    // The resource name turns the numeric id into a readable form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
