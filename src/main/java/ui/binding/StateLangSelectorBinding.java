/*
 * Wraps the state and language selector dialog layout over a RelativeLayout root. It exposes a
 * close icon, a title bar, two row layouts and three labels as typed fields. inflate delegates to
 * bind, which calls ViewBindings.findChildViewById for the seven IDs in order and throws a NullPointerException naming the
 * first ID whose result is null. Only a full set produces an instance.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomTextView;

import androidx.viewbinding.ViewBindings;

public final class StateLangSelectorBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnLanguage;

  @NonNull
  public final LinearLayout btnState;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final CustomTextView tvLanguageName;

  @NonNull
  public final CustomTextView tvStateName;

  @NonNull
  public final CustomTextView titleText;

  private StateLangSelectorBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnState,
      @NonNull ConstraintLayout titleLayout, @NonNull CustomTextView tvLanguageName,
      @NonNull CustomTextView tvStateName, @NonNull CustomTextView titleText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnLanguage = btnLanguage;
    this.btnState = btnState;
    this.titleLayout = titleLayout;
    this.tvLanguageName = tvLanguageName;
    this.tvStateName = tvStateName;
    this.titleText = titleText;
  }

  /**
   * Returns the rootView field that bind passed to the constructor.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateLangSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never lets the inflater attach the view. When attachToParent is true it calls
   * parent.addView itself, which requires parent to be non-null.
   */
  @NonNull
  public static StateLangSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_state_lang_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLangSelectorBinding bind(@NonNull View rootView) {
    // Set before each ViewBindings.findChildViewById call so that, after a break, it identifies the view that was null. For
    // example, a null result for tvState leaves id = R.id.tvState.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutLanguage;
      LinearLayout btnLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.layoutState;
      LinearLayout btnState = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnState == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      CustomTextView tvLanguageName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      id = R.id.tvState;
      CustomTextView tvStateName = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only once all seven results were non-null. The root cast assumes a RelativeLayout
      // and throws ClassCastException otherwise.
      return new StateLangSelectorBinding((RelativeLayout) rootView, btnClose, btnLanguage,
          btnState, titleLayout, tvLanguageName, tvStateName, titleText);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
