/*
 * Feeds a RecyclerView with a mixed list of quiz questions and native ad rows, choosing each row's
 * kind from the Question's view type: 1 for an AdMob native ad, 2 for a Facebook native ad, and
 * any other value for a question card. Ad holders start loading their ad in their constructors, so
 * an ad is requested once per created holder rather than on each bind, and onBindViewHolder only
 * fills question cards. Every Facebook ad object is kept in fbAds so that detaching the adapter
 * from the RecyclerView destroys them all. Bookmark taps are passed out through OnBookmarkListener
 * as the position and the flipped bookmark state.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.Question;

import app.databinding.NativeAdQbAdmobItemBinding;
import app.databinding.NativeAdQbFbContainerBinding;
import app.databinding.NativeAdQbFbItemBinding;
import app.databinding.NoSignQuestionListItemBinding;

import app.ads.Logger;
import app.ads.RtoPreferences;

import java.util.ArrayList;

/**
 * Row holders are inner classes so they can read context, questions, fbAds and bookmarkListener
 * straight from the adapter.
 */
public class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Question> questions;
    private Context context;
    private int sectionType;

    private OnBookmarkListener bookmarkListener;

    /**
     * Reassigned by every AdMob holder as it loads, and used there only to look up the native ad
     * unit id.
     */
    RtoPreferences adManager;
    private RecyclerView recyclerView;
    /**
     * Gets one entry per FbAdViewHolder ever created and only grows until
     * onDetachedFromRecyclerView destroys and clears it.
     */
    private final ArrayList<com.facebook.ads.NativeAd> fbAds = new ArrayList<>();


    /**
     * The question list is stored by reference, so changes the caller makes to it show up here
     * once the caller notifies the adapter.
     */
    public QuizAdapter(Context context, int sectionType, ArrayList<Question> questions, OnBookmarkListener bookmarkListener, RecyclerView recyclerView) {
        this.context           = context;
        this.sectionType       = sectionType;
        this.questions         = questions;
        this.bookmarkListener  = bookmarkListener;
        this.recyclerView      = recyclerView;

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    /**
     * The view type comes straight from the data, so the list itself decides where ad rows sit.
     */
    @Override
    public int getItemViewType(int position) {
        return questions.get(position).getViewType();
    }

    /**
     * Facebook native ads hold SDK resources, so they are released here; afterwards the list is
     * empty and any new holder starts it again.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        for (com.facebook.ads.NativeAd ad : fbAds) {
            ad.destroy();
        }
        fbAds.clear();
    }


    /**
     * Ad rows are skipped, so a recycled ad holder keeps showing the ad it loaded when it was
     * created instead of fetching a new one for its new position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (questions.get(position).getViewType() == 1 || questions.get(position).getViewType() == 2) {
            // Ad rows load their own content.
        } else {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            viewHolder.bindQuestion(questions.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            NativeAdQbAdmobItemBinding binding = NativeAdQbAdmobItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new AdViewHolder(binding);
        } else if (viewType == 2) {
            NativeAdQbFbContainerBinding binding = NativeAdQbFbContainerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new FbAdViewHolder(binding);
        } else {
            NoSignQuestionListItemBinding binding = NoSignQuestionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            viewHolder = new QuestionViewHolder(binding);
        }

        return viewHolder;
    }

    /**
     * Shows an AdMob native ad, with a placeholder layout that takes the row if loading fails.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {

        NativeAdQbAdmobItemBinding binding;

        AdViewHolder(NativeAdQbAdmobItemBinding binding) {

            super(binding.getRootView());

            this.binding = binding;

            // Loading starts in the constructor, so the request runs once, when RecyclerView
            // creates the holder.
            loadAd();
        }

        private void loadAd() {
            adManager = new RtoPreferences(context);
            // The unit id comes from RtoPreferences; the loaded-ad callback fills the views, while
            // the AdListener only swaps which of the placeholder and the ad view is visible.
            AdLoader adLoader = new AdLoader.Builder(context, adManager.getNativeAdQbAdsId())
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                            bindAd(unifiedNativeAd, binding.unifiedAd);
                        }
                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            binding.layoutDummyAd.setVisibility(View.VISIBLE);
                            binding.unifiedAd.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            binding.layoutDummyAd.setVisibility(View.GONE);
                            binding.unifiedAd.setVisibility(View.VISIBLE);
                        }

                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder()
                            .build())
                    .build();

            AdRequest request = new AdRequest.Builder()
                    .build();

            adLoader.loadAd(request);
        }

        /**
         * Registers each asset view with the NativeAdView first, then fills them from the ad; null
         * optional assets are hidden with INVISIBLE, which keeps their space so the layout does
         * not shift, while a missing icon uses GONE and gives up its space.
         */
        private void bindAd(NativeAd nativeAd, NativeAdView adView) {

            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));

            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));


            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            if (nativeAd.getBody() != null) {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                Logger.logInfo("Unified Ad body: " + nativeAd.getBody());
            } else {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            }

            if (nativeAd.getPrice() != null) {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                Logger.logInfo("Unified Ad price:" + nativeAd.getPrice());
            } else {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            }


            if (nativeAd.getStore() != null) {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                Logger.logInfo("Unified Ad store: " + nativeAd.getStore());
            } else {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            }

            if (nativeAd.getIcon() != null) {
                adView.getIconView().setVisibility(View.VISIBLE);
                adView.getIconView().setBackground(nativeAd.getIcon().getDrawable());
                Logger.logInfo("Unified Ad icon: " + nativeAd.getIcon());
            } else {
                adView.getIconView().setVisibility(View.GONE);
            }


            if (nativeAd.getStarRating() != null) {
                adView.getStarRatingView().setVisibility(View.VISIBLE);
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                Logger.logInfo("Unified Ad starRating: " + nativeAd.getStarRating());
            } else {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            }

            if (nativeAd.getAdvertiser() != null) {
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                Logger.logInfo("Unified Ad advertiser:" + nativeAd.getAdvertiser());
            } else {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            }

            // Attaching the ad comes last, after every asset view has been registered and filled.
            adView.setNativeAd(nativeAd);

        }
    }

    /**
     * Shows a Facebook native ad inflated into a container, falling back to a placeholder layout
     * on error.
     */
    private class FbAdViewHolder extends RecyclerView.ViewHolder {

        /**
         * Built together with the holder, using the ad unit id from string resources, so each
         * holder owns exactly one ad object.
         */
        private com.facebook.ads.NativeAd fbAd =  new com.facebook.ads.NativeAd(context, context.getString(R.string.ad_id_native_fb_qb));

        NativeAdQbFbContainerBinding binding;
        NativeAdQbFbItemBinding fbBinding;

        FbAdViewHolder(NativeAdQbFbContainerBinding binding) {

            super(binding.getRootView());

            this.binding = binding;

            // The ad item layout is inflated with attachToRoot false and then added to the
            // container by hand, so addView is the only attach.
            this.fbBinding = NativeAdQbFbItemBinding
                    .inflate(LayoutInflater.from(context), binding.adContainer, false);
            binding.adContainer.addView(fbBinding.getRootView());
            // Registering the ad before loading means it is destroyed on detach even if it never
            // finishes loading.
            fbAds.add(fbAd);
            loadFbAd();
        }

        private void loadFbAd() {
            NativeAdListener listener = new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                    Logger.logInfo("Facebook Ads onMediaDownloaded:" + ad.isAdInvalidated());
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Logger.logInfo("Facebook Ads onError:" + adError.getErrorCode() + ":" + adError.getErrorMessage());
                    fbBinding.layoutRoot.setVisibility(View.GONE);
                    binding.dummyAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Logger.logInfo("Facebook Ads onAdLoaded:" + ad.isAdInvalidated());
                    // Only the ad this holder created may fill its views; a callback carrying any
                    // other ad object is ignored.
                    if (fbAd == null || fbAd != ad)
                        return;

                    showFbAd();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    Logger.logInfo("Facebook Ads onAdClicked:" + ad.isAdInvalidated());
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Logger.logInfo("Facebook Ads onLoggingImpression:" + ad.isAdInvalidated());
                }
            };

            // The listener is attached through the load config, so the callbacks above belong to
            // this one load request.
            fbAd.loadAd(
                    fbAd.buildLoadAdConfig()
                            .withAdListener(listener)
                            .build());
        }

        /**
         * Fills the views with the advertiser name, body and call-to-action from the loaded ad;
         * any exception while building them restores the placeholder instead of leaving a
         * half-filled row.
         */
        private void showFbAd() {
            try {
                // Set the Text.

                fbBinding.layoutRoot.setVisibility(View.VISIBLE);
                binding.dummyAdLayout.setVisibility(View.GONE);


                fbBinding.tvAdTitle.setText(fbAd.getAdvertiserName());

                fbBinding.tvAdBody.setText(fbAd.getAdBodyText());
                fbBinding.btnCTA.setText(fbAd.getAdCallToAction());

                // The body height is reset to WRAP_CONTENT so it grows to fit the ad text.
                ViewGroup.LayoutParams layoutParams = fbBinding.tvAdBody.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fbBinding.tvAdBody.setLayoutParams(layoutParams);

                // Add the ad choices view.
                AdOptionsView adOptionsView = new AdOptionsView(context, fbAd, binding.adContainer);
                // Clearing first keeps a single AdChoices view even if this runs more than once
                // for the same holder.
                fbBinding.adChoicesContainer.removeAllViews();
                fbBinding.adChoicesContainer.addView(adOptionsView, 0);

                // Only the call-to-action button and the title are registered as clickable; the
                // media view and icon are passed to the SDK separately.
                ArrayList<View> clickableViews = new ArrayList<>();
                clickableViews.add(fbBinding.btnCTA);
                clickableViews.add(fbBinding.tvAdTitle);

                fbAd.registerViewForInteraction(binding.adContainer, fbBinding.mediaView, fbBinding.ivAdIcon, clickableViews);
            } catch (Exception e) {
                fbBinding.layoutRoot.setVisibility(View.GONE);
                binding.dummyAdLayout.setVisibility(View.VISIBLE);
                e.printStackTrace();
            }
        }

    }

    /**
     * Question card, where tapping either the bookmark icon or the whole row asks for a bookmark
     * toggle.
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        NoSignQuestionListItemBinding binding;

        QuestionViewHolder(NoSignQuestionListItemBinding binding) {
            super(binding.getRootView());

            this.binding = binding;
            binding.bookmarkIcon.setOnClickListener(this);
            binding.layoutRoot.setOnClickListener(this);
        }

        public void bindQuestion(Question question) {
            // Builds the title as number, period and text, so number 5 with text "Stop sign?"
            // shows "5. Stop sign?".
            binding.questionText.setText(question.getQuesNo() + ". " + question.getQuestion());
            binding.answerText.setText(question.getAnswer());
            // The image field holds a drawable resource name; null, empty, or NULL in any letter
            // case means there is no image, and the icon is hidden.
            if (question.getQuestionImageUrl() != null && !question.getQuestionImageUrl().equals("") && !question.getQuestionImageUrl().equalsIgnoreCase("NULL")) {
                binding.questionSignIcon.setVisibility(View.VISIBLE);
                // The name is turned into a resource id in this app's package at bind time.
                binding.questionSignIcon.setImageResource(context.getResources().getIdentifier(question.getQuestionImageUrl(), "drawable", context.getPackageName()));
            } else {
                binding.questionSignIcon.setVisibility(View.GONE);
            }

            // The bookmark state is read from the list at the holder's current adapter position,
            // not from the question argument.
            binding.bookmarkIcon.setImageResource(questions.get(getAdapterPosition()).isBookmarked() ? R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ivBookmark:
                case R.id.layoutNoSignQuestion:
                    // Skips taps that arrive while the holder has no position, such as during
                    // removal, so questions.get is never called with NO_POSITION.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Sends the negated current state; the adapter changes neither the
                        // question nor the icon, so the icon only changes when the row is bound
                        // again.
                        bookmarkListener.onBookmarkChanged(getAdapterPosition(), !questions.get(getAdapterPosition()).isBookmarked());
                    }
                    break;
            }
        }
    }

    /**
     * Receives the adapter position and the bookmark state the user asked for.
     */
    public interface OnBookmarkListener {
        void onBookmarkChanged(int position, boolean bookMarked);
    }

}
