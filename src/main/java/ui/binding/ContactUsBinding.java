/*
 * Binds the contact screen, which sits on a RelativeLayout root. It holds a toolbar, five EditText
 * fields with TextInputLayout counterparts, reset and send buttons, an "or" divider, mail and
 * Facebook icons in a social row, a scroll view and three banner containers. Both inflate
 * overloads end in bind, which null-checks the ViewBindings.findChildViewById result for each ID in turn and aborts on the
 * first null with a NullPointerException naming it. The toolbar is held as a nested
 * ToolbarBinding, and the content layout is the root itself.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.symetra.rtoexam.R;

import androidx.viewbinding.ViewBindings;

public final class ContactUsBinding {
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
  public final EditText nameEdit;

  /**
   * Field names differ from their resource IDs: phoneEdit comes from edtPhoneNo and tilPhone
   * from tilPhoneNo.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView facebookIcon;

  @NonNull
  public final ImageView mailIcon;

  @NonNull
  public final RelativeLayout bannerAdLayout;

  @NonNull
  public final RelativeLayout bannerAdMobLayout;

  @NonNull
  public final LinearLayout bannerFbLayout;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout orLayout;

  /**
   * Same object as the root view. bind assigns it without an ViewBindings.findChildViewById call, so it can never be
   * reported missing.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final LinearLayout socialLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Paired with the EditText fields of the same stem. Each pair comes from two distinct IDs, so
   * both must exist for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  /**
   * Holds the result of ToolbarBinding.bind on the toolbar view rather than the view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView orText;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ContactUsBinding(@NonNull RelativeLayout rootView, @NonNull Button resetButton,
      @NonNull Button sendButton, @NonNull EditText cityEdit, @NonNull EditText emailEdit,
      @NonNull EditText messageEdit, @NonNull EditText nameEdit, @NonNull EditText phoneEdit,
      @NonNull ImageView facebookIcon, @NonNull ImageView mailIcon,
      @NonNull RelativeLayout bannerAdLayout, @NonNull RelativeLayout bannerAdMobLayout,
      @NonNull LinearLayout bannerFbLayout, @NonNull LinearLayout buttonsLayout,
      @NonNull RelativeLayout orLayout, @NonNull RelativeLayout contentLayout,
      @NonNull LinearLayout socialLayout, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMessage, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull ToolbarBinding toolbar, @NonNull TextView orText) {
    this.rootView = rootView;
    this.resetButton = resetButton;
    this.sendButton = sendButton;
    this.cityEdit = cityEdit;
    this.emailEdit = emailEdit;
    this.messageEdit = messageEdit;
    this.nameEdit = nameEdit;
    this.phoneEdit = phoneEdit;
    this.facebookIcon = facebookIcon;
    this.mailIcon = mailIcon;
    this.bannerAdLayout = bannerAdLayout;
    this.bannerAdMobLayout = bannerAdMobLayout;
    this.bannerFbLayout = bannerFbLayout;
    this.buttonsLayout = buttonsLayout;
    this.orLayout = orLayout;
    this.contentLayout = contentLayout;
    this.socialLayout = socialLayout;
    this.scrollView = scrollView;
    this.tilCity = tilCity;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.toolbar = toolbar;
    this.orText = orText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a non-null parent only shapes layout parameters here.
    // Attaching happens next via addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // Tracks the ID being processed. Breaking out of the labelled block leaves it set to the
    // failing ID for the message below.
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

      id = R.id.edtName;
      EditText nameEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.edtPhoneNo;
      EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.ivFacebook;
      ImageView facebookIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (facebookIcon == null) {
        break missingId;
      }

      id = R.id.ivMail;
      ImageView mailIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mailIcon == null) {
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

      id = R.id.layoutOr;
      RelativeLayout orLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (orLayout == null) {
        break missingId;
      }

      // A cast of the root, not an ViewBindings.findChildViewById call, so id is not updated. A root of another type fails
      // here with ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.layoutSocial;
      LinearLayout socialLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialLayout == null) {
        break missingId;
      }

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

      id = R.id.tilName;
      TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhoneNo;
      TextInputLayout tilPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // Taken as a plain View and null-checked before being passed to ToolbarBinding.bind, so its
      // absence is reported under R.id.toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // This check runs after ToolbarBinding.bind. If tvOr yields null, the toolbar binding has
      // already been built and is discarded when the exception is thrown.
      id = R.id.tvOr;
      TextView orText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orText == null) {
        break missingId;
      }

      // All references are non-null here. Argument order must match the constructor's parameter
      // list exactly, because many neighbouring parameters share a type and a swap would still
      // compile.
      return new ContactUsBinding((RelativeLayout) rootView, resetButton, sendButton, cityEdit,
          emailEdit, messageEdit, nameEdit, phoneEdit, facebookIcon, mailIcon, bannerAdLayout,
          bannerAdMobLayout, bannerFbLayout, buttonsLayout, orLayout, contentLayout, socialLayout,
          scrollView, tilCity, tilEmail, tilMessage, tilName, tilPhone, binding_toolbar,
          orText);
    }
    // Example: ivFacebook yields a view, then id becomes R.id.ivMail and its result is null.
    // Control breaks to this line, and the message ends with the package:type/entry name for
    // ivMail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
