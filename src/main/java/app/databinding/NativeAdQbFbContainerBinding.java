/*
 * Holds direct references to the views of the native-ad container layout: a card, the ads
 * library's NativeAdLayout, and a placeholder layout with its content area and indication text.
 * inflate builds the view tree and hands its root to bind. bind looks up each required child once
 * and either returns a fully populated instance or throws. All references are final, so an
 * instance stays tied to the single tree it was bound to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.ads.NativeAdLayout;
import com.symetra.rtoexam.R;

import androidx.viewbinding.ViewBindings;

public final class NativeAdQbFbContainerBinding {
  private final RelativeLayout rootView;

  public final CardView cardAd;

  public final NativeAdLayout adContainer;

  public final RelativeLayout dummyAdLayout;

  public final LinearLayout dummyContentLayout;

  public final TextView dummyIndicationText;

  /**
   * Private, so instances come only from bind, which passes every view only after its null check;
   * each public field is therefore non-null.
   */
  private NativeAdQbFbContainerBinding(RelativeLayout rootView, CardView cardAd,
      NativeAdLayout adContainer, RelativeLayout dummyAdLayout,
      LinearLayout dummyContentLayout, TextView dummyIndicationText) {
    this.rootView = rootView;
    this.cardAd = cardAd;
    this.adContainer = adContainer;
    this.dummyAdLayout = dummyAdLayout;
    this.dummyContentLayout = dummyContentLayout;
    this.dummyIndicationText = dummyIndicationText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with attach set to false and adds the root by hand, so bind always receives the
   * inflated root rather than the parent that an attaching inflate would return; attachToParent
   * true with a null parent fails at addView.
   */
  public static NativeAdQbFbContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad_qb_fb_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NativeAdQbFbContainerBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.cardAdItem;
      // A view that exists under this id but is of another class throws ClassCastException here,
      // not the missing-view message below.
      CardView cardAd = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardAd == null) {
        break missingId;
      }

      id = R.id.layoutAdContainer;
      NativeAdLayout adContainer = (NativeAdLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layoutDummyAd;
      RelativeLayout dummyAdLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dummyAdLayout == null) {
        break missingId;
      }

      id = R.id.layoutDummyContent;
      LinearLayout dummyContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dummyContentLayout == null) {
        break missingId;
      }

      id = R.id.tvDummyIndication;
      TextView dummyIndicationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dummyIndicationText == null) {
        break missingId;
      }

      // The root itself is cast, so bind only accepts a tree whose root is a RelativeLayout.
      return new NativeAdQbFbContainerBinding((RelativeLayout) rootView, cardAd, adContainer,
          dummyAdLayout, dummyContentLayout, dummyIndicationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
