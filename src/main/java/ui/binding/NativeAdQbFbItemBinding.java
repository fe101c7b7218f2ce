/*
 * Binds the views of a native ad item inside a RelativeLayout root: a title, body, icon, media
 * view, call-to-action button, a choices container and an indication block. inflate always needs a
 * parent for layout params and attaches only when asked. Both inflate and outside callers go
 * through bind, which looks the children up in sequence under the root. It either returns a
 * binding with every field set or throws naming the first id it could not find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.MediaView;
import com.symetra.rtoexam.R;

public final class NativeAdQbFbItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adChoicesContainer;

  @NonNull
  public final Button ctaButton;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout layoutAdIndication;

  @NonNull
  public final LinearLayout layoutContent;

  /**
   * rootContainer and rootView are the same object: one is private behind getRoot, the other a
   * public field assigned by casting in bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adTitle;

  private NativeAdQbFbItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adChoicesContainer, @NonNull Button ctaButton,
      @NonNull ImageView adIcon, @NonNull RelativeLayout layoutAdIndication,
      @NonNull LinearLayout layoutContent, @NonNull RelativeLayout rootContainer,
      @NonNull MediaView mediaView, @NonNull TextView adBody, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.ctaButton = ctaButton;
    this.adIcon = adIcon;
    this.layoutAdIndication = layoutAdIndication;
    this.layoutContent = layoutContent;
    this.rootContainer = rootContainer;
    this.mediaView = mediaView;
    this.adBody = adBody;
    this.adTitle = adTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdQbFbItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad_qb_fb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdQbFbItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Several fields take names unlike their ids: ctaButton is found by btnCTA, adIcon by
    // ivAdIcon, adBody by tvAdBody and adTitle by tvAdTitle, so any change to layout ids must be
    // made in these lookups.
    missingId: {
      id = R.id.adChoicesContainer;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.layoutAdIndication;
      RelativeLayout layoutAdIndication = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdIndication == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Cast, not looked up: it cannot trigger the missing-view error, but a root that is not a
      // RelativeLayout throws ClassCastException here, after the first five lookups have
      // succeeded.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tvAdBody;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      return new NativeAdQbFbItemBinding((RelativeLayout) rootView, adChoicesContainer, ctaButton,
          adIcon, layoutAdIndication, layoutContent, rootContainer, mediaView, adBody, adTitle);
    }
    // The name is resolved through the root view's resources, giving the package-qualified id name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
