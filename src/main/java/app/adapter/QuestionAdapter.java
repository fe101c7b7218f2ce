/*
 * Renders a RecyclerView list that mixes sign-question rows with native ad rows, picking the row
 * kind from each Question's getViewType(). Type 1 becomes a Google Mobile Ads native row, type 2 a
 * Facebook native ad row, and any other value a question row. Question rows show one sign image,
 * or for four specific question ids a sub layout with three fixed images. Bookmark taps go to a
 * BookmarkListener; the adapter does not change the list itself. Facebook holders own a NativeAd
 * that is loaded when the holder is created, destroyed on recycle or detach, and recreated on the
 * next bind once it has been cleared.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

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

import app.ads.Logger;
import app.ads.RtoPreferences;
import app.databinding.NativeAdQbAdmobItemBinding;
import app.databinding.NativeAdQbFbContainerBinding;
import app.databinding.NativeAdQbFbItemBinding;
import app.databinding.SignQuestionItemBinding;

import java.util.ArrayList;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private int mode;
    private RecyclerView recyclerView;
    private ArrayList<Question> questions;
    private BookmarkListener listener;
    /**
     * Shared by every AdViewHolder and replaced on each loadAd call; it supplies the ad unit id
     * for the Google native request.
     */
    RtoPreferences adHelper;

    /**
     * The questions list is kept by reference, so changes the caller makes to it, such as toggled
     * bookmark flags, show up here once the adapter is notified.
     */
    public QuestionAdapter(Context context, int mode, ArrayList<Question> questions,
                           BookmarkListener listener, RecyclerView recyclerView) {
        this.context = context;
        this.mode = mode;
        this.questions = questions;
        this.listener = listener;
        this.recyclerView = recyclerView;

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    /**
     * The view type comes straight from the model, so these values must match the cases in
     * onCreateViewHolder: 1 and 2 pick the ad holders, and any other value falls through to the
     * question row.
     */
    @Override
    public int getItemViewType(int position) {
        return questions.get(position).getViewType();
    }

    /**
     * Question rows are rebound every time. Google ad rows get no bind work because their content
     * is loaded once, in the holder constructor. A Facebook row is touched only when destroyFbAd
     * has cleared its ad; then a fresh NativeAd is created and requested, so a reused holder is
     * not left with a destroyed ad.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // view types 1 and 2 are native ad rows
        if (questions.get(i).getViewType() != 1 &&
                questions.get(i).getViewType() != 2) {
            // The cast holds because onCreateViewHolder maps every type other than 1 and 2 to
            // QuestionViewHolder.
            QuestionViewHolder questionViewHolder = (QuestionViewHolder) holder;
            Question question = questions.get(i);
            questionViewHolder.bindQuestion(question);
        } else if (holder instanceof FbAdViewHolder && ((FbAdViewHolder) holder).fbAd == null) {
            FbAdViewHolder fbHolder = (FbAdViewHolder) holder;
            fbHolder.fbAd = new com.facebook.ads.NativeAd(context, context.getString(R.string.ad_id_native_fb_qb));
            fbHolder.loadFbAd();
        }
    }

    /**
     * Recycling releases the row's Facebook ad and nulls it, and onBindViewHolder treats that null
     * as the signal to request a new ad when the holder is reused.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        destroyFbAd(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        // Only holders still attached as children are visited here; holders that went through
        // onViewRecycled were already cleared there.
        for (int c = 0; c < rv.getChildCount(); c++) {
            destroyFbAd(rv.getChildViewHolder(rv.getChildAt(c)));
        }
    }

    /**
     * Destroys and nulls the holder's Facebook ad. Holders of other types, or ones whose ad is
     * already null, are left untouched, so a second call does nothing.
     */
    private void destroyFbAd(RecyclerView.ViewHolder holder) {
        if (holder instanceof FbAdViewHolder && ((FbAdViewHolder) holder).fbAd != null) {
            ((FbAdViewHolder) holder).fbAd.destroy();
            ((FbAdViewHolder) holder).fbAd = null;
        }
    }

    /**
     * Each view type inflates its own binding. Type 2 inflates only an empty container, and
     * FbAdViewHolder adds the Facebook ad item into it.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 1:
                NativeAdQbAdmobItemBinding admobBinding = NativeAdQbAdmobItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new AdViewHolder(admobBinding);
            case 2:
                NativeAdQbFbContainerBinding fbContainerBinding = NativeAdQbFbContainerBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new FbAdViewHolder(fbContainerBinding);
            default:
                SignQuestionItemBinding binding = SignQuestionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                return new QuestionViewHolder(binding);
        }
    }

    /**
     * Click listeners are attached once in the constructor, so onClick reads the current adapter
     * position at tap time instead of holding on to a Question.
     */
    private class QuestionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SignQuestionItemBinding binding;

        QuestionViewHolder(SignQuestionItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            binding.bookmarkIcon.setOnClickListener(this);
            binding.bookmarkSubIcon.setOnClickListener(this);
            binding.mainLayout.setOnClickListener(this);
        }

        public void bindQuestion(final Question question) {

            // These four question ids use the sub layout with three fixed drawables in place of
            // the question's own image. The other layout is always set to GONE, so a reused holder
            // shows only one of the two.
            if (question.getQuesId() == 11529 || question.getQuesId() == 11679 ||
                    question.getQuesId() == 2165 || question.getQuesId() == 2699) {
                binding.mainLayout.setVisibility(View.GONE);
                binding.subLayout.setVisibility(View.VISIBLE);
                // sub layout
                binding.questionNoSubText.setText(question.getQuesNo() + ".");
                // Drawables are looked up by name at runtime; getIdentifier returns 0 when no
                // drawable has that name.
                binding.questionSignSub1Icon.setImageResource(context.getResources().getIdentifier("img40", "drawable", context.getPackageName()));
                binding.questionSignSub2Icon.setImageResource(context.getResources().getIdentifier("img39", "drawable", context.getPackageName()));
                binding.questionSignSub3Icon.setImageResource(context.getResources().getIdentifier("img34", "drawable", context.getPackageName()));
                binding.answerSubText.setText(question.getAnswer());

                // The bookmark state is read from the list at the holder's adapter position, not
                // from the question argument.
                binding.bookmarkSubIcon.setImageResource(questions.get(getAdapterPosition()).isBookmarked() ?
                        R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
            } else {
                // main layout
                binding.mainLayout.setVisibility(View.VISIBLE);
                binding.subLayout.setVisibility(View.GONE);

                binding.questionNoText.setText(question.getQuesNo() + ".");
                // getQuestionImageUrl() is used as a drawable resource name and resolved against
                // this package's drawables.
                int imgId = context.getResources().getIdentifier(question.getQuestionImageUrl(), "drawable", context.getPackageName());
                binding.questionSignIcon.setImageResource(imgId);
                binding.answerText.setText(question.getAnswer());
                binding.bookmarkIcon.setImageResource(questions.get(getAdapterPosition()).isBookmarked() ?
                        R.drawable.ic_bookmark_highlighted : R.drawable.ic_bookmark_default);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ivBookmark:
                case R.id.ivBookmarkSub:
                case R.id.layoutMain:
                    // Views whose ids match these cases all toggle the same row. The NO_POSITION
                    // check skips taps that arrive while the row has no adapter position. The
                    // listener receives the inverse of the current flag; nothing here changes the
                    // Question or the icon, so the caller must update the list and notify the
                    // adapter.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Notify listener of the item being toggled
                        listener.onBookmarkToggled(getAdapterPosition(), !questions.get(getAdapterPosition()).isBookmarked());
                    }
                    break;
            }
        }
    }


    /**
     * Holds one Facebook native ad and an item layout inflated into the container. A placeholder
     * layout in the same container is shown whenever the ad cannot be displayed.
     */
    private class FbAdViewHolder extends RecyclerView.ViewHolder {
        private com.facebook.ads.NativeAd fbAd;
        NativeAdQbFbContainerBinding binding;
        NativeAdQbFbItemBinding fbBinding;

        FbAdViewHolder(NativeAdQbFbContainerBinding binding) {
            super(binding.getRootView());
            this.binding = binding;

            // The ad is created and requested as soon as the holder exists, so the first bind
            // finds fbAd non-null and skips loading.
            fbAd = new com.facebook.ads.NativeAd(context, context.getString(R.string.ad_id_native_fb_qb));

            fbBinding = NativeAdQbFbItemBinding.inflate(LayoutInflater.from(context),
                    binding.adContainer, false);
            binding.adContainer.addView(fbBinding.getRootView());

            loadFbAd();

        }

        /**
         * Requests whatever NativeAd fbAd refers to at call time. The listener only logs clicks,
         * impressions and media downloads; load and error drive the display.
         */
        private void loadFbAd() {
            NativeAdListener adListener = new NativeAdListener() {

                @Override
                public void onAdClicked(Ad ad) {
                    Logger.logInfo("Facebook Ads onAdClicked:" + ad.isAdInvalidated());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    Logger.logInfo("Facebook Ads onAdLoaded:" + ad.isAdInvalidated());
                    // The callback can arrive after this holder's ad was destroyed or replaced,
                    // and comparing against the current fbAd drops results for an ad the holder no
                    // longer owns.
                    if (fbAd == null || fbAd != ad) {
                        return;
                    }
                    showFbAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Logger.logInfo("Facebook Ads onError:" + adError.getErrorCode() + ":" + adError.getErrorMessage());
                    // On failure the ad item is hidden and the placeholder is shown in its place.
                    fbBinding.layoutRoot.setVisibility(View.GONE);
                    binding.dummyAdLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    Logger.logInfo("Facebook Ads onLoggingImpression:" + ad.isAdInvalidated());
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    Logger.logInfo("Facebook Ads onMediaDownloaded:" + ad.isAdInvalidated());
                }
            };

            // Request an ad
            fbAd.loadAd(fbAd.buildLoadAdConfig().withAdListener(adListener).build());
        }

        /**
         * Swaps the placeholder for the ad item, fills its text, adds the AdOptionsView and
         * registers views for interaction. Any exception along the way reverts to the placeholder
         * instead of leaving a half-filled ad on screen.
         */
        private void showFbAd() {

            try {
                fbBinding.layoutRoot.setVisibility(View.VISIBLE);
                binding.dummyAdLayout.setVisibility(View.GONE);

                // Set the Text.
                fbBinding.tvAdTitle.setText(fbAd.getAdvertiserName());
                fbBinding.tvAdBody.setText(fbAd.getAdBodyText());
                fbBinding.btnCTA.setText(fbAd.getAdCallToAction());

                // The body height is forced to wrap_content on every show, overriding the layout's
                // own height for that view.
                ViewGroup.LayoutParams cParams = fbBinding.tvAdBody.getLayoutParams();
                cParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                fbBinding.tvAdBody.setLayoutParams(cParams);

                // Create the AdOptionsView
                AdOptionsView options = new AdOptionsView(context, fbAd, binding.adContainer);
                // Existing options views are removed first because a reused holder may already
                // hold one from a previous ad.
                fbBinding.adChoicesContainer.removeAllViews();
                fbBinding.adChoicesContainer.addView(options, 0);

                // Register the clickable views.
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
     * Loads one Google native ad when the holder is created and keeps it for the life of the
     * holder; binding never reloads it.
     */
    private class AdViewHolder extends RecyclerView.ViewHolder {

        NativeAdQbAdmobItemBinding binding;

        AdViewHolder(NativeAdQbAdmobItemBinding binding) {
            super(binding.getRootView());
            this.binding = binding;
            loadAd();
        }

        /**
         * Reads the ad unit id from RtoPreferences on each load. The native-ad callback fills the
         * NativeAdView, while the AdListener switches between the placeholder, shown on failure,
         * and the ad view, shown on load.
         */
        private void loadAd() {
            adHelper = new RtoPreferences(context);
            AdLoader.Builder builder = new AdLoader.Builder(context, adHelper.getNativeAdQbAdsId());

            builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    populateAdView(nativeAd, binding.unifiedAd);
                }
            });

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    binding.layoutDummyAd.setVisibility(View.VISIBLE);
                    binding.unifiedAd.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.layoutDummyAd.setVisibility(View.GONE);
                    binding.unifiedAd.setVisibility(View.VISIBLE);
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder()
                    .build()).build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        /**
         * Every asset view is registered with the NativeAdView before it is filled, and
         * setNativeAd comes last, after all assets are set.
         */
        private void populateAdView(NativeAd nativeAd, NativeAdView adView) {
            adView.setMediaView((MediaView)
                    adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            // These assets may be missing, so check before displaying them.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                Logger.logInfo("Unified Ad body: " + nativeAd.getBody());
            }

            // Missing text assets and the star rating are made INVISIBLE, so they keep their space
            // in the layout.
            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                Logger.logInfo("Unified Ad price:" + nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                Logger.logInfo("Unified Ad store: " + nativeAd.getStore());
            }

            // Unlike the other assets, a missing icon uses GONE, which collapses its slot instead
            // of leaving a blank gap.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                adView.getIconView().setVisibility(View.VISIBLE);
                // The icon drawable is set as the view's background, not as an image source.
                adView.getIconView().setBackground(nativeAd.getIcon().getDrawable());
                Logger.logInfo("Unified Ad icon: " + nativeAd.getIcon());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStarRatingView().setVisibility(View.VISIBLE);
                ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                Logger.logInfo("Unified Ad starRating: " + nativeAd.getStarRating());
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                Logger.logInfo("Unified Ad advertiser:" + nativeAd.getAdvertiser());
            }
            adView.setNativeAd(nativeAd);
        }
    }

    /**
     * Receives the adapter position and the requested new bookmark state. The adapter does not
     * apply the change itself, so any visible update depends on the implementer.
     */
    public interface BookmarkListener {
        void onBookmarkToggled(int position, boolean isBookmarked);
    }

}
