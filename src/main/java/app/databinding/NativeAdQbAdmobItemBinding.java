/*
 * Binds the native ad card layout: inflate builds R.layout.layout_native_ad_qb_admob_item under a
 * CardView root, and bind resolves its fifteen child views, from the advertiser, body, headline,
 * price, store and rating views to the MediaView and two NativeAdView containers. Lookups run in a
 * fixed order, and the first missing id ends bind with a NullPointerException that names it, so a
 * returned binding has every field set. Nothing here loads or fills an ad; the fields only hand
 * out views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.symetra.rtoexam.R;

public final class NativeAdQbAdmobItemBinding {
  /**
   * The root is a CardView, not a RelativeLayout; bind casts it, so a tree with another root type
   * throws ClassCastException at the return.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  /**
   * MediaView and NativeAdView come from the Google Mobile Ads library, so this binding needs that
   * library at compile time and at run time.
   */
  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout layoutDummyAd;

  /**
   * nativeAdView and unifiedAd are two distinct NativeAdView lookups with different ids, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final NativeAdView unifiedAd;

  @NonNull
  public final View viewButton;

  @NonNull
  public final View viewImage;

  private NativeAdQbAdmobItemBinding(@NonNull CardView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull TextView adPrice, @NonNull RatingBar adStars,
      @NonNull TextView adStore, @NonNull ConstraintLayout constraintLayout,
      @NonNull RelativeLayout layoutDummyAd, @NonNull NativeAdView nativeAdView,
      @NonNull TextView tvAd, @NonNull NativeAdView unifiedAd, @NonNull View viewButton,
      @NonNull View viewImage) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.constraintLayout = constraintLayout;
    this.layoutDummyAd = layoutDummyAd;
    this.nativeAdView = nativeAdView;
    this.tvAd = tvAd;
    this.unifiedAd = unifiedAd;
    this.viewButton = viewButton;
    this.viewImage = viewImage;
  }

  /**
   * Named getRootView rather than getRoot, unlike the other bindings, so code written against
   * getRoot() will not compile against this class.
   */
  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  @NonNull
  public static NativeAdQbAdmobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_native_ad_qb_admob_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdQbAdmobItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Layout ids here use snake_case, such as ad_advertiser, while fields use camelCase;
      // renaming the id in the layout changes the R.id constant this line needs.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = ViewBindings.findChildViewById(rootView, id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.layoutDummyAd;
      RelativeLayout layoutDummyAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutDummyAd == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.tvAd;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      // The id is unifiedAD with a capital D while the field is unifiedAd; the R.id constant must
      // be spelled as in the layout.
      id = R.id.unifiedAD;
      NativeAdView unifiedAd = ViewBindings.findChildViewById(rootView, id);
      if (unifiedAd == null) {
        break missingId;
      }

      id = R.id.viewButton;
      View viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.viewImage;
      View viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      return new NativeAdQbAdmobItemBinding((CardView) rootView, adAdvertiser, adAppIcon, adBody,
          adHeadline, adMedia, adPrice, adStars, adStore, constraintLayout, layoutDummyAd,
          nativeAdView, tvAd, unifiedAd, viewButton, viewImage);
    }
    // Reached only by a break, with id set to the first missing id in lookup order; for example,
    // ad_body is reported if the advertiser and icon views were found but the body view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
