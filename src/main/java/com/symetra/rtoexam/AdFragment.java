/*
 * An ad page between the practice questions: adType 1 holds an AdMob native ad, adType 2 an
 * Audience Network native ad. The page shows its placeholder until an ad fills.
 */
package com.symetra.rtoexam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import app.ads.Logger;
import app.ads.RtoPreferences;
import app.databinding.NativeAdQbFbItemBinding;
import app.databinding.PracticeAdmobBinding;

import java.util.ArrayList;

public class AdFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Both ad callbacks check it for null,
     * because an ad can arrive after the page's view is gone.
     */
    PracticeAdmobBinding binding;

    /**
     * The settings travel in the arguments Bundle so that they survive the system recreating the
     * fragment.
     */
    public static AdFragment newInstance(int position, int adType) {
        AdFragment fragment = new AdFragment();
        Bundle args = new Bundle();
        args.putInt("keyPosition", position);
        args.putInt("keyAdType", adType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PracticeAdmobBinding.inflate(inflater, container, false);
        // Only adType 1 picks AdMob; every other value, 2 included, goes to the Audience Network
        // path.
        if (requireArguments().getInt("keyAdType") == 1) {
            loadAdMobAd();
        } else {
            loadFbAd();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void loadAdMobAd() {
        // The native ad unit id comes from the stored preferences, while the Audience Network
        // placement id below comes from a string resource.
        AdLoader adLoader = new AdLoader.Builder(requireContext(), new RtoPreferences(requireContext()).getNativeAdPracticeAdsId())
                .forNativeAd(nativeAd -> {
                    if (binding == null) {
                        return;
                    }
                    // The headline and body views are registered with the native ad view before
                    // setNativeAd, so the SDK knows which views hold those assets.
                    binding.unifiedAD.setHeadlineView(binding.adHeadline);
                    binding.unifiedAD.setBodyView(binding.adBody);
                    binding.adHeadline.setText(nativeAd.getHeadline());
                    binding.adBody.setText(nativeAd.getBody());
                    binding.unifiedAD.setNativeAd(nativeAd);
                    // Swaps the placeholder for the filled ad view.
                    binding.layoutDummyAd.setVisibility(View.GONE);
                    binding.unifiedAD.setVisibility(View.VISIBLE);
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void loadFbAd() {
        final com.facebook.ads.NativeAd fbAd = new com.facebook.ads.NativeAd(requireContext(), getString(R.string.ad_id_native_fb_practice));
        fbAd.loadAd(fbAd.buildLoadAdConfig().withAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a load meant for another ad object, and any load that arrives after the
                // view was destroyed.
                if (binding == null || fbAd != ad) {
                    return;
                }
                // Inflated unattached, with the container as parent for its layout params, and
                // added only after its texts are filled.
                NativeAdQbFbItemBinding fbBinding = NativeAdQbFbItemBinding.inflate(getLayoutInflater(), binding.layoutAdContainer, false);
                fbBinding.tvAdTitle.setText(fbAd.getAdvertiserName());
                fbBinding.tvAdBody.setText(fbAd.getAdBodyText());
                fbBinding.btnCTA.setText(fbAd.getAdCallToAction());
                binding.layoutAdContainer.addView(fbBinding.getRootView());
                binding.layoutDummyAd.setVisibility(View.GONE);

                // Only the call-to-action button and the title respond to taps; the media view and
                // the icon are passed separately at registration.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(fbBinding.btnCTA);
                clickableViews.add(fbBinding.tvAdTitle);
                fbAd.registerViewForInteraction(binding.layoutAdContainer, fbBinding.mediaView, fbBinding.ivAdIcon, clickableViews);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load is only logged; the placeholder stays visible and no retry is
                // made.
                Logger.logInfo("Facebook Ads onError:" + adError.getErrorCode() + ":" + adError.getErrorMessage());
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }
}
