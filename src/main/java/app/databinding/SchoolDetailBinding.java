/*
 * Binds the school detail screen: a RelativeLayout root holding a ScrollView, detail and footer
 * containers, layoutPhone and layoutWhatsApp rows, the layoutBannerAd, layoutBannerAdMob and
 * layoutBannerFB containers, and an included toolbar. inflate and inflateWithParent build
 * R.layout.activity_school_detail and pass it to bind. bind looks up each child, fails on the
 * first missing id, and hands the toolbar view to ToolbarSubtitleBinding.bind. layoutRoot and
 * rootView end up referring to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.symetra.rtoexam.R;
import androidx.viewbinding.ViewBindings;

public final class SchoolDetailBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout layoutBannerAd;
    public final RelativeLayout layoutBannerAdMob;
    public final LinearLayout layoutBannerFB;
    public final LinearLayout layoutDetail;
    public final LinearLayout layoutFooter;
    public final RelativeLayout layoutPhone;
    /**
     * Same object as rootView, exposed under a second name.
     */
    public final RelativeLayout layoutRoot;
    public final RelativeLayout layoutWhatsApp;
    public final ScrollView scrollView;
    /**
     * Nested binding for the included toolbar. Its children are reached through this object's
     * fields, not through this class.
     */
    public final ToolbarSubtitleBinding toolbar;

    private SchoolDetailBinding(RelativeLayout rootView, RelativeLayout layoutBannerAd, RelativeLayout layoutBannerAdMob, LinearLayout layoutBannerFB, LinearLayout layoutDetail, LinearLayout layoutFooter, RelativeLayout layoutPhone, RelativeLayout layoutRoot, RelativeLayout layoutWhatsApp, ScrollView scrollView, ToolbarSubtitleBinding toolbar) {
        this.rootView = rootView;
        this.layoutBannerAd = layoutBannerAd;
        this.layoutBannerAdMob = layoutBannerAdMob;
        this.layoutBannerFB = layoutBannerFB;
        this.layoutDetail = layoutDetail;
        this.layoutFooter = layoutFooter;
        this.layoutPhone = layoutPhone;
        this.layoutRoot = layoutRoot;
        this.layoutWhatsApp = layoutWhatsApp;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

    /**
     * Lookups run in field order, with id reassigned before each one so the exception names the
     * first view that is absent. Ten ids are searched. layoutRoot needs no search because it is
     * the root itself.
     */
    public static SchoolDetailBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.layoutBannerAd;
            RelativeLayout layoutBannerAd = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerAd);
            if (layoutBannerAd != null) {
                id = R.id.layoutBannerAdMob;
                RelativeLayout layoutBannerAdMob = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerAdMob);
                if (layoutBannerAdMob != null) {
                    id = R.id.layoutBannerFB;
                    LinearLayout layoutBannerFB = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerFB);
                    if (layoutBannerFB != null) {
                        id = R.id.layoutDetail;
                        LinearLayout layoutDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutDetail);
                        if (layoutDetail != null) {
                            id = R.id.layoutFooter;
                            LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutFooter);
                            if (layoutFooter != null) {
                                id = R.id.layoutPhone;
                                RelativeLayout layoutPhone = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutPhone);
                                if (layoutPhone != null) {
                                    // findChildViewById searches only below the root, so the
                                    // root's own id would not be found; the root is cast directly.
                                    // The cast sits before the layoutWhatsApp lookup. A root that
                                    // is not a RelativeLayout therefore throws ClassCastException
                                    // even if later views are also missing.
                                    RelativeLayout layoutRoot = (RelativeLayout) rootView;
                                    id = R.id.layoutWhatsApp;
                                    RelativeLayout layoutWhatsApp = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutWhatsApp);
                                    if (layoutWhatsApp != null) {
                                        id = R.id.scrollView;
                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                        if (scrollView != null) {
                                            id = R.id.toolbar;
                                            // Kept as a plain View, because
                                            // ToolbarSubtitleBinding.bind takes it. That call runs
                                            // inside the constructor argument list, only after all
                                            // other lookups succeeded, and any exception it throws
                                            // propagates out of this bind.
                                            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                            if (toolbar != null) {
                                                return new SchoolDetailBinding((RelativeLayout) rootView, layoutBannerAd, layoutBannerAdMob, layoutBannerFB, layoutDetail, layoutFooter, layoutPhone, layoutRoot, layoutWhatsApp, scrollView, ToolbarSubtitleBinding.bind(toolbar));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; id still holds the id that was being searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SchoolDetailBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Always inflates without attaching, so a non-null parent only provides layout params. The
     * view is added by addView when requested, before bind. attachToParent true with a null parent
     * throws at addView.
     */
    public static SchoolDetailBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_school_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRootView() {
        return rootView;
    }
}
