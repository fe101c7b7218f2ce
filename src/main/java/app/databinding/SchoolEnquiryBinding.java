/*
 * Binds the school enquiry form: eight EditText fields with eight TextInputLayouts of matching
 * suffixes, the cbOwner checkbox, reset and send buttons, a button row, three layoutBanner
 * containers, a ScrollView and an included toolbar, all under a RelativeLayout root. inflate and
 * inflateWithParent build R.layout.activity_school_enquiry and pass the root to bind. bind checks
 * twenty-five child ids in a fixed order and either returns a complete binding or throws, naming
 * the first absent id. The toolbar is wrapped in a ToolbarBinding, not the ToolbarSubtitleBinding
 * used by the detail and list screens.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;
import com.symetra.rtoexam.R;
import androidx.viewbinding.ViewBindings;

public final class SchoolEnquiryBinding {
    private final RelativeLayout rootView;

    public final Button btnReset;
    public final Button btnSend;
    public final CheckBox cbOwner;
    /**
     * The edt and til fields are looked up independently by id. Nothing here checks that an
     * EditText actually sits inside the TextInputLayout with the matching suffix.
     */
    public final EditText edtAddress;
    public final EditText edtCity;
    public final EditText edtEmail;
    public final EditText edtMessage;
    public final EditText edtMobile;
    public final EditText edtName;
    public final EditText edtSchoolName;
    public final EditText edtState;
    public final RelativeLayout layoutBannerAd;
    public final RelativeLayout layoutBannerAdMob;
    public final LinearLayout layoutBannerFB;
    public final LinearLayout layoutButtons;
    /**
     * Same object as rootView. It comes from casting the root, not from a lookup.
     */
    public final RelativeLayout layoutRoot;
    public final ScrollView scrollView;
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilCity;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilMessage;
    public final TextInputLayout tilMobile;
    public final TextInputLayout tilName;
    public final TextInputLayout tilSchoolName;
    public final TextInputLayout tilState;
    /**
     * Nested binding over the view found under R.id.toolbar. Its own children are reached through
     * it.
     */
    public final ToolbarBinding toolbar;

    /**
     * Private; only bind calls it, with arguments in exactly this order. Many parameters share a
     * type: eight EditTexts and eight TextInputLayouts. Swapping two of them in the call, such as
     * edtCity and edtEmail, still compiles but silently attaches each field to the wrong view.
     */
    private SchoolEnquiryBinding(RelativeLayout rootView, Button btnReset, Button btnSend, CheckBox cbOwner, EditText edtAddress, EditText edtCity, EditText edtEmail, EditText edtMessage, EditText edtMobile, EditText edtName, EditText edtSchoolName, EditText edtState, RelativeLayout layoutBannerAd, RelativeLayout layoutBannerAdMob, LinearLayout layoutBannerFB, LinearLayout layoutButtons, RelativeLayout layoutRoot, ScrollView scrollView, TextInputLayout tilAddress, TextInputLayout tilCity, TextInputLayout tilEmail, TextInputLayout tilMessage, TextInputLayout tilMobile, TextInputLayout tilName, TextInputLayout tilSchoolName, TextInputLayout tilState, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.btnReset = btnReset;
        this.btnSend = btnSend;
        this.cbOwner = cbOwner;
        this.edtAddress = edtAddress;
        this.edtCity = edtCity;
        this.edtEmail = edtEmail;
        this.edtMessage = edtMessage;
        this.edtMobile = edtMobile;
        this.edtName = edtName;
        this.edtSchoolName = edtSchoolName;
        this.edtState = edtState;
        this.layoutBannerAd = layoutBannerAd;
        this.layoutBannerAdMob = layoutBannerAdMob;
        this.layoutBannerFB = layoutBannerFB;
        this.layoutButtons = layoutButtons;
        this.layoutRoot = layoutRoot;
        this.scrollView = scrollView;
        this.tilAddress = tilAddress;
        this.tilCity = tilCity;
        this.tilEmail = tilEmail;
        this.tilMessage = tilMessage;
        this.tilMobile = tilMobile;
        this.tilName = tilName;
        this.tilSchoolName = tilSchoolName;
        this.tilState = tilState;
        this.toolbar = toolbar;
    }

    /**
     * Runs up to twenty-five findChildViewById calls in field order, assigning id before each one.
     * The first null ends the search, and the final throw reports that id. Example: if the layout
     * lacks tilMobile, the nineteen lookups before it succeed, id is R.id.tilMobile when the check
     * fails, and tilName, tilSchoolName, tilState and toolbar are never looked up. A child present
     * under the right id but of another widget type throws ClassCastException at its cast instead.
     */
    public static SchoolEnquiryBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnReset;
            Button btnReset = (Button) ViewBindings.findChildViewById(rootView, R.id.btnReset);
            if (btnReset != null) {
                id = R.id.btnSend;
                Button btnSend = (Button) ViewBindings.findChildViewById(rootView, R.id.btnSend);
                if (btnSend != null) {
                    id = R.id.cbOwner;
                    CheckBox cbOwner = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cbOwner);
                    if (cbOwner != null) {
                        id = R.id.edtAddress;
                        EditText edtAddress = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtAddress);
                        if (edtAddress != null) {
                            id = R.id.edtCity;
                            EditText edtCity = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtCity);
                            if (edtCity != null) {
                                id = R.id.edtEmail;
                                EditText edtEmail = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtEmail);
                                if (edtEmail != null) {
                                    id = R.id.edtMessage;
                                    EditText edtMessage = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtMessage);
                                    if (edtMessage != null) {
                                        id = R.id.edtMobile;
                                        EditText edtMobile = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtMobile);
                                        if (edtMobile != null) {
                                            id = R.id.edtName;
                                            EditText edtName = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtName);
                                            if (edtName != null) {
                                                id = R.id.edtSchoolName;
                                                EditText edtSchoolName = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtSchoolName);
                                                if (edtSchoolName != null) {
                                                    id = R.id.edtState;
                                                    EditText edtState = (EditText) ViewBindings.findChildViewById(rootView, R.id.edtState);
                                                    if (edtState != null) {
                                                        id = R.id.layoutBannerAd;
                                                        RelativeLayout layoutBannerAd = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerAd);
                                                        if (layoutBannerAd != null) {
                                                            id = R.id.layoutBannerAdMob;
                                                            RelativeLayout layoutBannerAdMob = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerAdMob);
                                                            if (layoutBannerAdMob != null) {
                                                                id = R.id.layoutBannerFB;
                                                                LinearLayout layoutBannerFB = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutBannerFB);
                                                                if (layoutBannerFB != null) {
                                                                    id = R.id.layoutButtons;
                                                                    LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.layoutButtons);
                                                                    if (layoutButtons != null) {
                                                                        // findChildViewById looks only below the root, so
                                                                        // the root's own id is never searched. The root is
                                                                        // cast here, before scrollView and the til fields
                                                                        // are checked. A root of the wrong type therefore
                                                                        // throws ClassCastException even if views later in
                                                                        // the order are missing.
                                                                        RelativeLayout layoutRoot = (RelativeLayout) rootView;
                                                                        id = R.id.scrollView;
                                                                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
                                                                        if (scrollView != null) {
                                                                            id = R.id.tilAddress;
                                                                            TextInputLayout tilAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilAddress);
                                                                            if (tilAddress != null) {
                                                                                id = R.id.tilCity;
                                                                                TextInputLayout tilCity = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilCity);
                                                                                if (tilCity != null) {
                                                                                    id = R.id.tilEmail;
                                                                                    TextInputLayout tilEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilEmail);
                                                                                    if (tilEmail != null) {
                                                                                        id = R.id.tilMessage;
                                                                                        TextInputLayout tilMessage = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilMessage);
                                                                                        if (tilMessage != null) {
                                                                                            id = R.id.tilMobile;
                                                                                            TextInputLayout tilMobile = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilMobile);
                                                                                            if (tilMobile != null) {
                                                                                                id = R.id.tilName;
                                                                                                TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilName);
                                                                                                if (tilName != null) {
                                                                                                    id = R.id.tilSchoolName;
                                                                                                    TextInputLayout tilSchoolName = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilSchoolName);
                                                                                                    if (tilSchoolName != null) {
                                                                                                        id = R.id.tilState;
                                                                                                        TextInputLayout tilState = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.tilState);
                                                                                                        if (tilState != null) {
                                                                                                            id = R.id.toolbar;
                                                                                                            // Held as a plain View because ToolbarBinding.bind
                                                                                                            // decides how to treat it.
                                                                                                            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                                                            if (toolbar != null) {
                                                                                                                // ToolbarBinding.bind is evaluated as the last
                                                                                                                // constructor argument, after all twenty-four other
                                                                                                                // lookups succeeded. An exception from it propagates
                                                                                                                // unchanged out of this bind.
                                                                                                                return new SchoolEnquiryBinding((RelativeLayout) rootView, btnReset, btnSend, cbOwner, edtAddress, edtCity, edtEmail, edtMessage, edtMobile, edtName, edtSchoolName, edtState, layoutBannerAd, layoutBannerAdMob, layoutBannerFB, layoutButtons, layoutRoot, scrollView, tilAddress, tilCity, tilEmail, tilMessage, tilMobile, tilName, tilSchoolName, tilState, ToolbarBinding.bind(toolbar));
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Every fully successful path returns inside
        // the labeled block.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Passes a null parent and no attach. The inflated root gets no LayoutParams from a parent;
     * whoever adds it to a container supplies them.
     */
    public static SchoolEnquiryBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    /**
     * Inflation is always done with attach set to false. The parent, if given, only shapes the
     * layout params, and addView performs the attach before bind. attachToParent true with a null
     * parent throws NullPointerException at addView.
     */
    public static SchoolEnquiryBinding inflateWithParent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_school_enquiry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root the binding was created from, the same object as layoutRoot.
     */
    public RelativeLayout getRootView() {
        return rootView;
    }
}
