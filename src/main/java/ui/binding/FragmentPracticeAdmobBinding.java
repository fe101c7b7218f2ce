/*
 * Binds a fragment layout that holds a nested native ad view and an ad container. inflate creates
 * the tree from the layout resource and passes the root to bind. bind looks up the nested view
 * first and hands it to NativeAdViewBinding.bind, then finds the container. A missing ID at either
 * step throws with that ID's name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symetra.rtoexam.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPracticeAdmobBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so callers reach the ad view's children through it rather than through this
   * class.
   */
  @NonNull
  public final NativeAdViewBinding nativeAdView;

  @NonNull
  public final com.facebook.ads.NativeAdLayout adContainer;

  private FragmentPracticeAdmobBinding(@NonNull LinearLayout rootView,
      @NonNull NativeAdViewBinding nativeAdView,
      @NonNull com.facebook.ads.NativeAdLayout adContainer) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.adContainer = adContainer;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeAdmobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_admob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeAdmobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fNativeAdView;
      View nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }
      // Called before layoutAdContainer is checked, so the nested binding is already built even
      // when this method later throws for a missing container.
      NativeAdViewBinding bindingnativeAdView = NativeAdViewBinding.bind(nativeAdView);

      id = R.id.layoutAdContainer;
      // The fully qualified name is used in place of an import; the found view must be this ad
      // layout class or a subclass, or the cast fails.
      com.facebook.ads.NativeAdLayout adContainer =
          (com.facebook.ads.NativeAdLayout) ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new FragmentPracticeAdmobBinding((LinearLayout) rootView, bindingnativeAdView,
          adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
