/*
 * Binds the views of one native-ad item layout into final fields: an ad-choices holder,
 * call-to-action button, icon, indication and content layouts, a MediaView, and title and body
 * texts. inflate builds the tree and passes its root to bind. bind checks the required children in
 * a fixed order and builds the object only when all of them are present; otherwise it throws
 * naming the first missing id. Callers then read the fields instead of searching the tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.MediaView;
import com.symetra.rtoexam.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdQbFbItemBinding {
  private final RelativeLayout rootView;

  public final LinearLayout adChoicesContainer;

  public final Button btnCTA;

  public final ImageView ivAdIcon;

  public final RelativeLayout layoutAdIndication;

  public final LinearLayout layoutContent;

  public final RelativeLayout layoutRoot;

  public final MediaView mediaView;

  public final TextView tvAdBody;

  public final TextView tvAdTitle;

  /**
   * Every argument has passed a null check in bind, so each field is non-null; rootView and
   * layoutRoot are the same object.
   */
  private NativeAdQbFbItemBinding(RelativeLayout rootView,
      LinearLayout adChoicesContainer, Button btnCTA, ImageView ivAdIcon,
      RelativeLayout layoutAdIndication, LinearLayout layoutContent,
      RelativeLayout layoutRoot, MediaView mediaView, TextView tvAdBody,
      TextView tvAdTitle) {
    this.rootView = rootView;
    this.adChoicesContainer = adChoicesContainer;
    this.btnCTA = btnCTA;
    this.ivAdIcon = ivAdIcon;
    this.layoutAdIndication = layoutAdIndication;
    this.layoutContent = layoutContent;
    this.layoutRoot = layoutRoot;
    this.mediaView = mediaView;
    this.tvAdBody = tvAdBody;
    this.tvAdTitle = tvAdTitle;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static NativeAdQbFbItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is attached manually after inflating, so the binding wraps the item view itself;
    // the parent, when given, still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.layout_native_ad_qb_fb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdQbFbItemBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.adChoicesContainer;
      // The cast happens before the null check, so a view of the wrong class under this id ends
      // bind with ClassCastException instead.
      LinearLayout adChoicesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.btnCTA;
      Button btnCTA = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCTA == null) {
        break missingId;
      }

      id = R.id.ivAdIcon;
      ImageView ivAdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.layoutAdIndication;
      RelativeLayout layoutAdIndication = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdIndication == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, because findChildViewById searches the
      // children of rootView and would not return rootView itself.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.mediaView;
      MediaView mediaView = (MediaView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.tvAdBody;
      TextView tvAdBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdBody == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      return new NativeAdQbFbItemBinding((RelativeLayout) rootView, adChoicesContainer, btnCTA,
          ivAdIcon, layoutAdIndication, layoutContent, layoutRoot, mediaView, tvAdBody, tvAdTitle);
    }
    // For example, if tvAdBody is absent while the views before it were found, id still holds
    // R.id.tvAdBody, and the message ends with its full resource name, which finishes in
    // id/tvAdBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
