/*
 * Gives typed access to the views of the splash screen layout. inflate turns the layout resource
 * into a view tree and passes its root to bind. bind finds eleven children by ID, casts each to
 * its declared type and builds the binding through the private constructor. The first ID that
 * yields null ends the lookup with an exception naming that ID. The one-argument inflate builds
 * the tree with no parent at all.
 */
package ui.binding;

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

public final class ActivitySplashBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomButton proceedButton;

  @NonNull
  public final ImageView logo;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the view with this ID must be that class
   * or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView splashBackground;

  @NonNull
  public final LinearLayout developerLayout;

  @NonNull
  public final LinearLayout selectionLayout;

  /**
   * craftedByText and developerText are plain TextView while the other texts are CustomTextView,
   * so the casts in bind accept any TextView for these two.
   */
  @NonNull
  public final TextView craftedByText;

  @NonNull
  public final CustomTextView languageText;

  @NonNull
  public final CustomTextView message1Text;

  @NonNull
  public final CustomTextView message2Text;

  @NonNull
  public final TextView developerText;

  @NonNull
  public final CustomTextView stateText;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomButton proceedButton, @NonNull ImageView logo,
      @NonNull AppCompatImageView splashBackground, @NonNull LinearLayout developerLayout,
      @NonNull LinearLayout selectionLayout, @NonNull TextView craftedByText,
      @NonNull CustomTextView languageText, @NonNull CustomTextView message1Text,
      @NonNull CustomTextView message2Text, @NonNull TextView developerText,
      @NonNull CustomTextView stateText) {
    this.rootView = rootView;
    this.proceedButton = proceedButton;
    this.logo = logo;
    this.splashBackground = splashBackground;
    this.developerLayout = developerLayout;
    this.selectionLayout = selectionLayout;
    this.craftedByText = craftedByText;
    this.languageText = languageText;
    this.message1Text = message1Text;
    this.message2Text = message2Text;
    this.developerText = developerText;
    this.stateText = stateText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching; with no parent, the inflater has no container to build
   * layout parameters for the root from its XML attributes.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because with true the inflater returns the
    // parent instead of the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then; the
      // one-argument inflate never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break the throw below reports that exact view.
    missingId: {
      id = R.id.btnProceed;
      CustomButton proceedButton = (CustomButton) ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.ivSplashBackground;
      AppCompatImageView splashBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashBackground == null) {
        break missingId;
      }

      id = R.id.layoutSymeTra;
      LinearLayout developerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (developerLayout == null) {
        break missingId;
      }

      id = R.id.layoutSelection;
      LinearLayout selectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.tvCraftedBy;
      TextView craftedByText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (craftedByText == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      CustomTextView languageText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      CustomTextView message1Text = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (message1Text == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      CustomTextView message2Text = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (message2Text == null) {
        break missingId;
      }

      id = R.id.tvSymeTra;
      TextView developerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (developerText == null) {
        break missingId;
      }

      id = R.id.tvState;
      CustomTextView stateText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after every child lookup succeeded.
      return new ActivitySplashBinding((RelativeLayout) rootView, proceedButton, logo,
          splashBackground, developerLayout, selectionLayout, craftedByText, languageText,
          message1Text, message2Text, developerText, stateText);
    }
    // getResourceName turns the numeric ID into its resource name, so if tvState were the missing
    // view, the message would name tvState rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
