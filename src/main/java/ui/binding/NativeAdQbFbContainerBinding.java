/*
 * Binds a native ad container layout that holds a card, an ad layout host and a placeholder block
 * with its own content and indication text. inflate creates the layout against the given parent,
 * attaches it only on request, and passes the root to bind. bind resolves the five children in
 * order and either builds the binding or throws for the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.facebook.ads.NativeAdLayout;
import com.symetra.rtoexam.R;

public final class NativeAdQbFbContainerBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardAdItem;

  /**
   * The field name differs from its id: bind looks this view up by R.id.layoutAdContainer, so
   * renaming the id in the layout requires changing that lookup, not this field.
   */
  @NonNull
  public final NativeAdLayout adContainer;

  @NonNull
  public final RelativeLayout layoutDummyAd;

  @NonNull
  public final LinearLayout layoutDummyContent;

  @NonNull
  public final TextView dummyIndicationText;

  private NativeAdQbFbContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardAdItem, @NonNull NativeAdLayout adContainer,
      @NonNull RelativeLayout layoutDummyAd, @NonNull LinearLayout layoutDummyContent,
      @NonNull TextView dummyIndicationText) {
    this.rootView = rootView;
    this.cardAdItem = cardAdItem;
    this.adContainer = adContainer;
    this.layoutDummyAd = layoutDummyAd;
    this.layoutDummyContent = layoutDummyContent;
    this.dummyIndicationText = dummyIndicationText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdQbFbContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad_qb_fb_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdQbFbContainerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.cardAdItem;
      CardView cardAdItem = ViewBindings.findChildViewById(rootView, id);
      if (cardAdItem == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      NativeAdLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layoutDummyAd;
      RelativeLayout layoutDummyAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDummyAd == null) {
        break missingId;
      }

      id = R.id.layoutDummyContent;
      LinearLayout layoutDummyContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDummyContent == null) {
        break missingId;
      }

      // Likewise dummyIndicationText is found by R.id.tvDummyIndication; the error message always
      // uses the resource name of the id, not the field name.
      id = R.id.tvDummyIndication;
      TextView dummyIndicationText = ViewBindings.findChildViewById(rootView, id);
      if (dummyIndicationText == null) {
        break missingId;
      }

      return new NativeAdQbFbContainerBinding((RelativeLayout) rootView, cardAdItem, adContainer,
          layoutDummyAd, layoutDummyContent, dummyIndicationText);
    }
    // Reached only through a break, so id here is always the id whose lookup returned null;
    // getResourceName turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
