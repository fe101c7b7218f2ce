/*
 * Binds the school list screen under a RelativeLayout root. It covers an AppBarLayout with search
 * field, ivClear and ivNearby icons; a RecyclerView; a ContentLoadingProgressBar; an empty-state
 * group (layoutNoSchool, tvNoSchool, ivNoSchoolBookmarked, btnNoSchoolAction); three layoutBanner
 * containers; tvTooltipSN; and an included toolbar. inflate and inflateWithParent build
 * R.layout.activity_school_list and pass it to bind. bind performs sixteen lookups and returns a
 * binding only when every one succeeds. The root accessor here is getRoot, not the getRootView
 * used by the detail and enquiry bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.widget.CustomEditText;
import com.symetra.rtoexam.widget.CustomTextView;
import androidx.viewbinding.ViewBindings;

public final class SchoolListBinding {
    private final RelativeLayout rootView;

    public final AppBarLayout appBarLayout;
    public final Button btnNoSchoolAction;
    public final CustomEditText edtSearch;
    public final ImageView ivClear;
    public final ImageView ivNearby;
    public final ImageView ivNoSchoolBookmarked;
    public final RelativeLayout layoutBannerAd;
    public final RelativeLayout layoutBannerAdMob;
    public final LinearLayout layoutBannerFB;
    public final LinearLayout layoutNoSchool;
    /**
     * Same object as rootView, obtained by casting the root rather than by a lookup.
     */
    public final RelativeLayout layoutRoot;
    public final LinearLayout layoutSearch;
    public final ContentLoadingProgressBar loadingProgressBar;
    public final RecyclerView rvSchools;
    /**
     * Built from the view whose id is R.id.toolbar. The field name differs from the id, so search
     * for R.id.toolbar when tracing it in the layout.
     */
    public final ToolbarSubtitleBinding toolbarBar;
    public final CustomTextView tvNoSchool;
    public final CustomTextView tvTooltipSN;

    /**
     * Private; bind is its only caller and passes arguments in this exact order. Several
     * parameters share a type: three ImageViews, three LinearLayouts plus layoutSearch, and two
     * CustomTextViews. A swap among them compiles but wires the fields to the wrong views.
     */
    private SchoolListBinding(RelativeLayout rootView, AppBarLayout appBarLayout, Button btnNoSchoolAction, CustomEditText edtSearch, ImageView ivClear, ImageView ivNearby, ImageView ivNoSchoolBookmarked, RelativeLayout layoutBannerAd, RelativeLayout layoutBannerAdMob, LinearLayout layoutBannerFB, LinearLayout layoutNoSchool, RelativeLayout layoutRoot, LinearLayout layoutSearch, ContentLoadingProgressBar loadingProgressBar, RecyclerView rvSchools, ToolbarSubtitleBinding toolbarBar, CustomTextView tvNoSchool, CustomTextView tvTooltipSN) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnNoSchoolAction = btnNoSchoolAction;
        this.edtSearch = edtSearch;
        this.ivClear = ivClear;
        this.ivNearby = ivNearby;
        this.ivNoSchoolBookmarked = ivNoSchoolBookmarked;
        this.layoutBannerAd = layoutBannerAd;
        this.layoutBannerAdMob = layoutBannerAdMob;
        this.layoutBannerFB = layoutBannerFB;
        this.layoutNoSchool = layoutNoSchool;
        this.layoutRoot = layoutRoot;
        this.layoutSearch = layoutSearch;
        this.loadingProgressBar = loadingProgressBar;
        this.rvSchools = rvSchools;
        this.toolbarBar = toolbarBar;
        this.tvNoSchool = tvNoSchool;
        this.tvTooltipSN = tvTooltipSN;
    }

    /**
     * Checks ids in field order and assigns id before each lookup, so the exception always names
     * the first child that is absent. Example: a layout without ivNearby passes the first four
     * lookups, fails with id set to R.id.ivNearby, and never searches for the remaining eleven
     * ids. A view of an unexpected widget type under a correct id throws ClassCastException at its
     * cast instead.
     */
    public static SchoolListBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
            if (appBarLayout != null) {
                id = R.id.btnNoSchoolAction;
                Button btnNoSchoolAction = (Button) ViewBindings.findChildViewById(rootView, R.id.btnNoSchoolAction);
                if (btnNoSchoolAction != null) {
                    id = R.id.edtSearch;
                    CustomEditText edtSearch = (CustomEditText) ViewBindings.findChildViewById(rootView, R.id.edtSearch);
                    if (edtSearch != null) {
                        id = R.id.ivClear;
                        ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivClear);
                        if (ivClear != null) {
                            id = R.id.ivNearby;
                            ImageView ivNearby = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNearby);
                            if (ivNearby != null) {
                                id = R.id.ivNoSchoolBookmarked;
                                ImageView ivNoSchoolBookmarked = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivNoSchoolBookmarked);
                                if (ivNoSchoolBookmarked != null) {
                                    id = R.id.layoutBannerAd;
                                    RelativeLayout layoutBannerAd = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerAd);
                                    if (layoutBannerAd != null) {
                                        id = R.id.layoutBannerAdMob;
                                        RelativeLayout layoutBannerAdMob = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerAdMob);
                                        if (layoutBannerAdMob != null) {
                                            id = R.id.layoutBannerFB;
                                            LinearLayout layoutBannerFB = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerFB);
                                            if (layoutBannerFB != null) {
                                                id = R.id.layoutNoSchool;
                                                LinearLayout layoutNoSchool = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutNoSchool);
                                                if (layoutNoSchool != null) {
                                                    // The root's own id is never found by
                                                    // findChildViewById, which searches only
                                                    // descendants, so the root is cast directly. This
                                                    // cast comes before the layoutSearch lookup, so a
                                                    // root that is not a RelativeLayout throws
                                                    // ClassCastException even when later views are
                                                    // missing.
                                                    RelativeLayout layoutRoot = (RelativeLayout) rootView;
                                                    id = R.id.layoutSearch;
                                                    LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutSearch);
                                                    if (layoutSearch != null) {
                                                        id = R.id.loadingProgressBar;
                                                        ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgressBar);
                                                        if (loadingProgressBar != null) {
                                                            id = R.id.rvSchools;
                                                            RecyclerView rvSchools = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvSchools);
                                                            if (rvSchools != null) {
                                                                id = R.id.toolbar;
                                                                View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                if (toolbar != null) {
                                                                    // The nested binding is built here, before
                                                                    // tvNoSchool and tvTooltipSN are checked. An
                                                                    // exception from ToolbarSubtitleBinding.bind
                                                                    // surfaces before those two lookups. If either of
                                                                    // them is then missing, this nested binding is
                                                                    // discarded along with the rest.
                                                                    ToolbarSubtitleBinding bindToolbar = ToolbarSubtitleBinding.bind(toolbar);
                                                                    id = R.id.tvNoSchool;
                                                                    CustomTextView tvNoSchool = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvNoSchool);
                                                                    if (tvNoSchool != null) {
                                                                        id = R.id.tvTooltipSN;
                                                                        CustomTextView tvTooltipSN = (CustomTextView) ViewBindings.findChildViewById(rootView, R.id.tvTooltipSN);
                                                                        if (tvTooltipSN != null) {
                                                                            // Reached only once all sixteen lookups have
                                                                            // returned views; the root is cast to RelativeLayout
                                                                            // a second time for rootView.
                                                                            return new SchoolListBinding((RelativeLayout) rootView, appBarLayout, btnNoSchoolAction, edtSearch, ivClear, ivNearby, ivNoSchoolBookmarked, layoutBannerAd, layoutBannerAdMob, layoutBannerFB, layoutNoSchool, layoutRoot, layoutSearch, loadingProgressBar, rvSchools, bindToolbar, tvNoSchool, tvTooltipSN);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup, with id left at the id being searched for.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static SchoolListBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflates without attaching, so a non-null parent only shapes layout params. The view is
     * added by addView when requested, before bind runs. attachToParent true with a null parent
     * throws NullPointerException at addView.
     */
    public static SchoolListBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_school_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root passed to bind, the same object as layoutRoot.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
