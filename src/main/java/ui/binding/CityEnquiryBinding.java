/*
 * Binds the city enquiry screen: a RelativeLayout root with a toolbar, six EditText fields each
 * paired with a TextInputLayout, reset and send buttons, a scroll view and three banner
 * containers. inflate always delegates to bind. bind calls ViewBindings.findChildViewById for each ID in a fixed sequence,
 * null-checks each result, and breaks out on the first null to throw a NullPointerException
 * carrying that resource name. A successful bind yields one object whose public final fields never
 * change after construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.symetra.rtoexam.R;

import androidx.viewbinding.ViewBindings;

public final class CityEnquiryBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText cityEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final EditText mobileEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText stateEdit;

  @NonNull
  public final RelativeLayout bannerAdLayout;

  @NonNull
  public final RelativeLayout bannerAdMobLayout;

  @NonNull
  public final LinearLayout bannerFbLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Not obtained through ViewBindings.findChildViewById: bind assigns the root view itself here, so contentLayout and
   * getRoot() return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Each EditText above has a TextInputLayout counterpart named after its ID, such as cityEdit
   * and tilCity. They come from distinct IDs, so each must be present on its own for bind to
   * succeed.
   */
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilState;

  /**
   * Stored as a nested ToolbarBinding rather than a raw View, built by passing the toolbar view to
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so instances only come from bind, which has null-checked every argument before this
   * runs.
   */
  private CityEnquiryBinding(@NonNull RelativeLayout rootView, @NonNull Button resetButton,
      @NonNull Button sendButton, @NonNull EditText cityEdit, @NonNull EditText emailEdit,
      @NonNull EditText messageEdit, @NonNull EditText mobileEdit, @NonNull EditText nameEdit,
      @NonNull EditText stateEdit, @NonNull RelativeLayout bannerAdLayout,
      @NonNull RelativeLayout bannerAdMobLayout, @NonNull LinearLayout bannerFbLayout,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout contentLayout,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMessage,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilState, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.sendButton = sendButton;
    this.cityEdit = cityEdit;
    this.emailEdit = emailEdit;
    this.messageEdit = messageEdit;
    this.mobileEdit = mobileEdit;
    this.nameEdit = nameEdit;
    this.stateEdit = stateEdit;
    this.bannerAdLayout = bannerAdLayout;
    this.bannerAdMobLayout = bannerAdMobLayout;
    this.bannerFbLayout = bannerFbLayout;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.tilState = tilState;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: with no parent, the root gets no parent-derived layout parameters and is
   * not attached.
   */
  @NonNull
  public static CityEnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityEnquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment is done below by addView, so the same bind
    // path runs either way. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_city_enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityEnquiryBinding bind(@NonNull View rootView) {
    // Holds the ID currently being processed. Because the labelled block is left by break, id
    // still names the failed view when control reaches the throw below.
    int id;
    missingId: {
      id = R.id.btnReset;
      Button resetButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button sendButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.edtCity;
      EditText cityEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (cityEdit == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText emailEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.edtMessage;
      EditText messageEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEdit == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText mobileEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.edtState;
      EditText stateEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (stateEdit == null) {
        break missingId;
      }

      id = R.id.layoutBannerAd;
      RelativeLayout bannerAdLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      id = R.id.layoutBannerAdMob;
      RelativeLayout bannerAdMobLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerAdMobLayout == null) {
        break missingId;
      }

      id = R.id.layoutBannerFB;
      LinearLayout bannerFbLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerFbLayout == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      // No ID or null check is needed because the root is used directly. The RelativeLayout cast
      // throws ClassCastException if the root is another type.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMessage;
      TextInputLayout tilMessage = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilState;
      TextInputLayout tilState = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilState == null) {
        break missingId;
      }

      // The toolbar is taken as a plain View and null-checked before ToolbarBinding.bind runs, so
      // its absence is reported here under R.id.toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new CityEnquiryBinding((RelativeLayout) rootView, resetButton, sendButton, cityEdit,
          emailEdit, messageEdit, mobileEdit, nameEdit, stateEdit, bannerAdLayout,
          bannerAdMobLayout, bannerFbLayout, buttonsLayout, contentLayout, scrollView, tilCity,
          tilEmail, tilMessage, tilMobile, tilName, tilState, binding_toolbar);
    }
    // Reached only through a break. For example, if the ViewBindings.findChildViewById result for edtMobile is null, id
    // equals R.id.edtMobile. The exception then reads "Missing required view with ID: " followed
    // by the package:type/entry name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
