/*
 * Shows a form for sending an enquiry about a driving school: state, city, school name, address,
 * contact person, e-mail, mobile, a free-text field and a checkbox. onCreate inflates the binding
 * and calls initialize. initialize wires up the view model, connection detector, analytics,
 * progress dialog, fonts, listeners and the state-picker launcher, then pre-fills the state and
 * contact fields from values the view model has saved. Clicks arrive in onClick: the state label
 * opens SelectionActivity, whose answer comes back through handleSelectionResult, and Submit runs
 * validateForm and then submitEnquiry, whose callback drives the progress dialog and the
 * snackbars. A banner is requested once the banner container is first laid out, subject to ad
 * consent, the remove-ads purchase, connectivity and the ad mode.
 */
package com.symetra.rtoexam.ui.screens.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.symetra.rtoexam.R;
import com.symetra.rtoexam.model.SelectionModel;

import databinding.SchoolEnquiryBinding;

import enums.SelectionType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import state.NearbySearchState;

import utils.AdViewHelper;
import utils.AnalyticsHelper;
import utils.AnalyticsTracker;
import utils.AppUtils;
import utils.ConnectionDetector;
import utils.DebugLog;
import utils.GoogleMobileAdsConsentManager;

import viewmodel.SchoolViewModel;

/**
 * Every helper field is filled in onCreate or initialize, and every read goes through a null check
 * that throws an uninitialized-property exception. So a method that runs before onCreate has set
 * binding and called initialize fails at once instead of acting on null.
 */
public final class SchoolEnquiryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public, but read through getConnectionDetector, which throws if it was never set; initialize
     * sets it before any click or banner load can read it.
     */
    public ConnectionDetector connectionDetector;
    /**
     * Assigned in onCreate before initialize runs; every view this activity touches is reached
     * through it.
     */
    private SchoolEnquiryBinding binding;


    /**
     * Obtained from ViewModelProvider, so the same instance survives configuration changes of this
     * activity. It supplies saved form values, ad settings, purchase state and the enquiry
     * request.
     */
    private SchoolViewModel schoolViewModel;

    /**
     * Read only in the one-shot layout listener, to decide whether a banner may be requested at
     * all.
     */
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
    /**
     * Id of the chosen state: 0 at construction, replaced by the view model's stored state id in
     * initialize and by the picked item's id when the selection screen returns.
     */
    private int selectedStateId = 0;

    /**
     * Registered during onCreate by registerSelectionLauncher. The Activity Result API requires
     * registration before the activity reaches STARTED, so moving that call later would throw at
     * registration.
     */
    private ActivityResultLauncher selectionScreenLauncher;
    /**
     * Logs the 'Enquiry Form' event, and only after an accepted submission.
     */
    private AnalyticsHelper analyticsHelper;

    // Applies the state picked on the selection screen
    private static final void handleSelectionResult(SchoolEnquiryActivity activity, ActivityResult result) {
        // Receives the activity as a parameter because it is the body of the launcher lambda.
        // Nothing changes unless the result is RESULT_OK with data, so backing out of the picker
        // keeps the current state.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            Intrinsics.checkNotNull(data);
            // A result without the 'selectionModel' extra is ignored; when the key is present its
            // parcelable must be non-null, otherwise the check below throws.
            if (data.hasExtra("selectionModel")) {
                Intent data2 = result.getData();
                Intrinsics.checkNotNull(data2);
                SelectionModel param = (SelectionModel) data2.getParcelableExtra("selectionModel");
                Intrinsics.checkNotNull(param);
                // The id and the label are updated together, so after a pick selectedStateId
                // always matches the state name shown.
                activity.selectedStateId = param.getId();
                SchoolEnquiryBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding2 = null;
                }
                binding2.txtState.setText(param.getName());

            }
        }
    }

    /**
     * Toolbar back arrow. It goes through the back-pressed dispatcher, so any registered back
     * callbacks run exactly as for the system back button.
     */
    private static final void handleNavigationClick(SchoolEnquiryActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getOnBackPressedDispatcher().onBackPressed();
    }


    /**
     * Gives every label, input, the checkbox and both buttons the same app font; the buttons also
     * get style 1, which is Typeface.BOLD. A view added to the layout needs its own line here to
     * match.
     */
    private final void applyTypeface() {
        SchoolEnquiryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.toolbarLayout.toolbarTitle.setTypeface(getAppTypeface());
        binding.lblState.setTypeface(getAppTypeface());
        binding.lblCity.setTypeface(getAppTypeface());
        binding.lblSchoolName.setTypeface(getAppTypeface());
        binding.lblAddress.setTypeface(getAppTypeface());
        binding.lblContactPerson.setTypeface(getAppTypeface());
        binding.lblEmail.setTypeface(getAppTypeface());
        binding.lblMobile.setTypeface(getAppTypeface());
        binding.lblExtra.setTypeface(getAppTypeface());
        binding.txtState.setTypeface(getAppTypeface());
        binding.edtCity.setTypeface(getAppTypeface());
        binding.edtSchoolName.setTypeface(getAppTypeface());
        binding.edtAddress.setTypeface(getAppTypeface());
        binding.edtContactPerson.setTypeface(getAppTypeface());
        binding.edtEmail.setTypeface(getAppTypeface());
        binding.edtMobile.setTypeface(getAppTypeface());
        binding.edtExtra.setTypeface(getAppTypeface());
        binding.checkBox.setTypeface(getAppTypeface());
        binding.btnReset.setTypeface(getAppTypeface(), 1);
        binding.btnSubmit.setTypeface(getAppTypeface(), 1);
    }

    /**
     * Reads and trims every field, then hands them to the view model together with the checkbox
     * state; the callback reacts to each state the request reports. Nothing here checks for empty
     * values, so callers run validateForm and the connectivity check first, as onClick does.
     */
    private final void submitEnquiry() {
        SchoolViewModel schoolViewModel = null;
        if (this.schoolViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");

        } else {
            schoolViewModel = this.schoolViewModel;

        }

        SchoolEnquiryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Each field value is trimmed of leading and trailing whitespace
        String contactName = binding.edtContactPerson.getText().toString();
        // Strips characters with code 32 or less (space, tab, newline and other control
        // characters) from both ends. i3 walks forward while z3 is false, then length3 walks back
        // once a non-blank char is found. Example: '  Ann \n' ends with i3 = 2 and length3 = 4,
        // giving 'Ann'. An empty or all-blank value leaves i3 past length3 and gives ''.
        int length3 = contactName.length() - 1;
        int i3 = 0;
        boolean z3 = false;
        while (true) {
            if (i3 > length3) {
                break;
            }
            // z3 picks which end is tested: the front index while leading blanks are still being
            // skipped, the back index after that.
            boolean z4 = Intrinsics.compare((int) contactName.charAt(!z3 ? i3 : length3), 32) <= 0;
            if (z3) {
                if (!z4) {
                    break;
                }
                length3--;
            } else if (z4) {
                i3++;
            } else {
                z3 = true;
            }
        }
        // subSequence takes an exclusive end, hence length3 + 1; for an empty value this is
        // subSequence(0, 0).
        String contactNameValue = contactName.subSequence(i3, length3 + 1).toString();
        SchoolEnquiryBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding5 = null;
        }
        // The same trimming is repeated for e-mail, mobile, city, extra, school name and address,
        // each with its own index pair and flag so no value leaks into the next.
        String emailValue = binding5.edtEmail.getText().toString();
        int length2 = emailValue.length() - 1;
        int i = 0;
        boolean z = false;
        while (true) {
            if (i > length2) {
                break;
            }
            boolean z2 = Intrinsics.compare((int) emailValue.charAt(!z ? i : length2), 32) <= 0;
            if (z) {
                if (!z2) {
                    break;
                }
                length2--;
            } else if (z2) {
                i++;
            } else {
                z = true;
            }
        }
        String email = emailValue.subSequence(i, length2 + 1).toString();
        SchoolEnquiryBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        String mobileValue = binding7.edtMobile.getText().toString();
        int length = mobileValue.length() - 1;
        int i2 = 0;
        boolean z5 = false;
        while (true) {
            if (i2 > length) {
                break;
            }
            boolean z6 = Intrinsics.compare((int) mobileValue.charAt(!z5 ? i2 : length), 32) <= 0;
            if (z5) {
                if (!z6) {
                    break;
                }
                length--;
            } else if (z6) {
                i2++;
            } else {
                z5 = true;
            }
        }
        String mobile = mobileValue.subSequence(i2, length + 1).toString();
        SchoolEnquiryBinding binding9 = this.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding9 = null;
        }
        String cityValue = binding9.edtCity.getText().toString();
        int length4 = cityValue.length() - 1;
        int i4 = 0;
        boolean z7 = false;
        while (true) {
            if (i4 > length4) {
                break;
            }
            boolean z8 = Intrinsics.compare((int) cityValue.charAt(!z7 ? i4 : length4), 32) <= 0;
            if (z7) {
                if (!z8) {
                    break;
                }
                length4--;
            } else if (z8) {
                i4++;
            } else {
                z7 = true;
            }
        }
        String city = cityValue.subSequence(i4, length4 + 1).toString();
        SchoolEnquiryBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        String extraValue = binding10.edtExtra.getText().toString();
        int length5 = extraValue.length() - 1;
        int i5 = 0;
        boolean z9 = false;
        while (true) {
            if (i5 > length5) {
                break;
            }
            boolean z10 = Intrinsics.compare((int) extraValue.charAt(!z9 ? i5 : length5), 32) <= 0;
            if (z9) {
                if (!z10) {
                    break;
                }
                length5--;
            } else if (z10) {
                i5++;
            } else {
                z9 = true;
            }
        }
        String extra = extraValue.subSequence(i5, length5 + 1).toString();
        SchoolEnquiryBinding binding11 = this.binding;
        if (binding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding11 = null;
        }
        String schoolValue = binding11.edtSchoolName.getText().toString();
        int length6 = schoolValue.length() - 1;
        int i6 = 0;
        boolean z11 = false;
        while (true) {
            if (i6 > length6) {
                break;
            }
            boolean z12 = Intrinsics.compare((int) schoolValue.charAt(!z11 ? i6 : length6), 32) <= 0;
            if (z11) {
                if (!z12) {
                    break;
                }
                length6--;
            } else if (z12) {
                i6++;
            } else {
                z11 = true;
            }
        }
        String school = schoolValue.subSequence(i6, length6 + 1).toString();
        SchoolEnquiryBinding binding12 = this.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding12 = null;
        }
        String addressValue = binding12.edtAddress.getText().toString();
        int length7 = addressValue.length() - 1;
        int i7 = 0;
        boolean z13 = false;
        while (true) {
            if (i7 > length7) {
                break;
            }
            boolean z14 = Intrinsics.compare((int) addressValue.charAt(!z13 ? i7 : length7), 32) <= 0;
            if (z13) {
                if (!z14) {
                    break;
                }
                length7--;
            } else if (z14) {
                i7++;
            } else {
                z13 = true;
            }
        }
        String address = addressValue.subSequence(i7, length7 + 1).toString();
        SchoolEnquiryBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding13 = null;
        }
        // Arguments go in this order: contact name, e-mail, mobile, city, extra, school name,
        // address, then '1' or '0' for the checkbox. Swapping two String arguments would still
        // compile, so the order must match what the view model's submitEnquiry expects.
        schoolViewModel.submitEnquiry(contactNameValue, email, mobile, city, extra, school, address, binding13.checkBox.isChecked() ? "1" : "0", new Function1<NearbySearchState, Unit>() {
            // Called for every state the request reports. Loading opens the progress dialog, while
            // success and failure both close it before showing a snackbar; any other state type
            // falls through all branches and is ignored.
            public final void onResult(NearbySearchState nearbySearchState) {
                Intrinsics.checkNotNullParameter(nearbySearchState, "it");
                if (Intrinsics.areEqual(nearbySearchState, NearbySearchState.Loading.INSTANCE)) {
                    SchoolEnquiryActivity.this.showDialog();

                } else if (nearbySearchState instanceof NearbySearchState.NearbySearchSuccess) {
                    SchoolEnquiryActivity.this.dismissDialog();
                    // The second value tells whether the enquiry was accepted
                    if (((Boolean) ((Pair) ((NearbySearchState.NearbySearchSuccess) nearbySearchState).getData()).getSecond()).booleanValue()) {

                        // On acceptance only the school-specific fields and the checkbox are
                        // cleared. State, contact person, e-mail and mobile stay, so a second
                        // school can be sent with the same contact details.
                        SchoolEnquiryBinding binding = SchoolEnquiryActivity.this.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding = null;
                        }
                        binding.edtCity.setText("");

                        SchoolEnquiryBinding binding2 = SchoolEnquiryActivity.this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding2 = null;
                        }
                        binding2.edtSchoolName.setText("");

                        SchoolEnquiryBinding binding3 = SchoolEnquiryActivity.this.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding3 = null;
                        }
                        binding3.edtAddress.setText("");

                        SchoolEnquiryBinding binding4 = SchoolEnquiryActivity.this.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding4 = null;
                        }
                        binding4.edtExtra.setText("");

                        SchoolEnquiryBinding binding5 = SchoolEnquiryActivity.this.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding5 = null;
                        }


                        binding5.checkBox.setChecked(false);


                        SchoolEnquiryBinding binding6 = SchoolEnquiryActivity.this.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding6 = null;
                        }

                        // Focus returns to the city field, the same place initialize and Reset put
                        // it.
                        binding6.edtCity.requestFocus();

                        SchoolEnquiryBinding binding7 = SchoolEnquiryActivity.this.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding7 = null;
                        }

                        // 33 is View.FOCUS_UP, so this scrolls the form back to its top after the
                        // fields were emptied.
                        binding7.scrollView.fullScroll(33);

                        AnalyticsHelper analyticsHelper = SchoolEnquiryActivity.this.analyticsHelper;
                        if (analyticsHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fah");
                            analyticsHelper = null;
                        }
                        // Only accepted enquiries are logged to analytics; a refused one is only
                        // written to the debug log below.
                        analyticsHelper.logEvent("Enquiry Form", "School Enquiry", "Send");
                    } else {
                        DebugLog.log("Response false");
                    }

                    // Runs for both outcomes. The Pair from getData carries the message text as
                    // first and the accepted flag as second, so the user always reads the returned
                    // text whether or not the enquiry was accepted.
                    AppUtils.Companion companion = AppUtils.Companion;
                    SchoolEnquiryActivity activity = SchoolEnquiryActivity.this;
                    SchoolEnquiryBinding schoolEnquiryBinding = null;
                    SchoolEnquiryBinding binding11 = SchoolEnquiryActivity.this.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    } else {
                        schoolEnquiryBinding = binding11;
                    }
                    Object first = ((Pair) ((NearbySearchState.NearbySearchSuccess) nearbySearchState).getData()).getFirst();

                    companion.showSnackbar(activity, schoolEnquiryBinding.rootLayout, (String) first, 3);
                } else if (nearbySearchState instanceof NearbySearchState.Failure) {
                    // The dialog is closed before the snackbar is built, so it never stays open
                    // after a failure. An exception while showing the snackbar is printed and does
                    // not stop the error from being logged below.
                    SchoolEnquiryActivity.this.dismissDialog();
                    try {
                        AppUtils.Companion companion2 = AppUtils.Companion;
                        SchoolEnquiryActivity activity2 = SchoolEnquiryActivity.this;
                        SchoolEnquiryBinding binding13 = SchoolEnquiryActivity.this.binding;
                        if (binding13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding13 = null;
                        }
                        companion2.showErrorSnackbar(activity2, binding13.rootLayout, ContextCompat.getString(SchoolEnquiryActivity.this, R.string.error_occurred), 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DebugLog.log("Error: " + ((NearbySearchState.Failure) nearbySearchState).getError());

                }
            }

            // Function1 entry point: forwards to onResult and returns Unit, as the interface
            // requires.
            @Override
            public Unit invoke(NearbySearchState nearbySearchState) {
                onResult(nearbySearchState);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Shows a banner unless ads were removed by purchase, the device is offline or the ad mode is
     * not 1; in each of those cases the container and its placeholder are both hidden. retryCount
     * is the attempt number, which starts at 1 from the layout listener.
     */
    private final void loadBannerAd(int retryCount) {
        SchoolViewModel schoolViewModel2 = null;
        if (this.schoolViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");

        } else {
            schoolViewModel2 = this.schoolViewModel;
        }
        // The purchase check comes first, so a user who bought ad removal never gets an AdView
        // created, even when online.
        if (!schoolViewModel2.isProductPurchased("rto_exam.iap.remove_ads")) {
            if (getConnectionDetector().isConnected()) {
                SchoolViewModel schoolViewModel3 = null;
                if (this.schoolViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");

                } else {
                    schoolViewModel3 = this.schoolViewModel;

                }
                // Only mode 1 builds a banner; any other mode hides the container and then the
                // placeholder.
                if (schoolViewModel3.getAdMode() == 1) {
                    SchoolEnquiryBinding binding2 = this.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding2 = null;
                    }


                    binding2.layoutBannerAdMob.setVisibility(View.VISIBLE);
                    // A new AdView is created on every attempt, including retries, and handed to
                    // AdViewHelper to place in the container.
                    AdView bannerAdView = new AdView(this);


                    SchoolViewModel schoolViewModel4 = this.schoolViewModel;
                    if (schoolViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
                        schoolViewModel4 = null;
                    }
                    bannerAdView.setAdUnitId(schoolViewModel4.getBannerAdUnitId());
                    bannerAdView.setAdListener(new AdListener() {


                        // Retries with the next attempt number until the view model's limit is reached
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            Intrinsics.checkNotNullParameter(adError, "adError");
                            // Example: if getMaxRetries() returns 3, a failure on attempt 1 starts
                            // attempt 2 and a failure there starts attempt 3. A failure on attempt
                            // 3 stops, because 3 < 3 is false, so there are at most three
                            // attempts.
                            int i = retryCount;


                            SchoolViewModel schoolViewModel5 = SchoolEnquiryActivity.this.schoolViewModel;
                            if (schoolViewModel5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
                                schoolViewModel5 = null;
                            }
                            if (i < schoolViewModel5.getMaxRetries()) {
                                SchoolEnquiryActivity schoolEnquiryActivity2 = SchoolEnquiryActivity.this;
                                schoolEnquiryActivity2.loadBannerAd(retryCount + 1);
                            }
                        }
                    });


                    SchoolEnquiryBinding binding5 = this.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
                    }
                    RelativeLayout relativeLayout = binding5.layoutBannerAdMob;
                    // Throws if the binding holds no container, before the helper is called.
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutBannerAdMob");
                    AdViewHelper.attachAdView(this, relativeLayout, bannerAdView);


                    bannerAdView.loadAd(new AdRequest.Builder().build());
                    // Returning here skips hiding bannerPlaceholder, so the placeholder keeps its
                    // layout visibility while a banner is being shown.
                    return;

                } else {
                    SchoolEnquiryBinding binding6 = this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding6 = null;

                    }
                    binding6.layoutBannerAdMob.setVisibility(View.GONE);
                }

                // Reached only when the ad mode is not 1, after the container has already been
                // hidden.
                SchoolEnquiryBinding binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding7 = null;

                }
                binding7.bannerPlaceholder.setVisibility(View.GONE);

            } else {
                // Offline: no AdView is created, and the container and placeholder are both
                // hidden.
                SchoolEnquiryBinding binding8 = this.binding;
                SchoolEnquiryBinding binding9 = null;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding8 = null;
                }
                binding8.layoutBannerAdMob.setVisibility(View.GONE);

                SchoolEnquiryBinding binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    binding9 = binding10;
                }
                binding9.bannerPlaceholder.setVisibility(View.GONE);
            }
        } else {
            // Ad removal purchased: both banner views are hidden and nothing is requested.
            SchoolEnquiryBinding binding11 = this.binding;
            SchoolEnquiryBinding binding12 = null;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding11 = null;
            }

            binding11.layoutBannerAdMob.setVisibility(View.GONE);


            SchoolEnquiryBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding12 = binding13;
            }
            binding12.bannerPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * The state label and both buttons share onClick, which tells them apart by view identity; the
     * toolbar arrow gets its own lambda. Must run after binding is set.
     */
    private final void setupListeners() {

        SchoolEnquiryBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        binding2.toolbarLayout.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
        binding2.txtState.setOnClickListener(this);
        binding2.btnReset.setOnClickListener(this);
        binding2.btnSubmit.setOnClickListener(this);
    }

    /**
     * Checks every field and sets an error on each one that fails instead of stopping at the
     * first, so the user sees all problems at once. State, city, school name, address, contact
     * person and mobile are required; e-mail is optional. Old errors are not cleared here, which
     * is why onClick calls clearErrors first.
     */
    private final boolean validateForm() {
        SchoolEnquiryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        // Each field value is trimmed of leading and trailing whitespace before checking
        String stateName = binding.txtState.getText().toString();
        int length = stateName.length() - 1;
        int i = 0;
        boolean z = false;
        while (true) {

            // Same trimming as in submitEnquiry: characters with code 32 or less are dropped from
            // both ends, and a blank value becomes ''.
            if (i > length) {
                break;
            }
            boolean z2 = Intrinsics.compare((int) stateName.charAt(!z ? i : length), 32) <= 0;
            if (z) {
                if (!z2) {
                    break;
                }

                length--;
            } else if (z2) {
                i++;
            } else {
                z = true;
            }
        }


        // Holds the trimmed state label text. A blank label counts as no state chosen and marks
        // txtState with an error.
        String email = stateName.subSequence(i, length + 1).toString();
        boolean isFormValid = true;
        if (Intrinsics.areEqual(email, "")) {
            SchoolEnquiryBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding3 = null;
            }

            binding3.txtState.setError(getString(R.string.state_is_required));
            isFormValid = false;
        }

        SchoolEnquiryBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding4 = null;
        }
        String cityName = binding4.edtCity.getText().toString();
        int length2 = cityName.length() - 1;
        int i2 = 0;
        boolean z3 = false;
        while (true) {
            if (i2 > length2) {
                break;
            }
            boolean z4 = Intrinsics.compare((int) cityName.charAt(!z3 ? i2 : length2), 32) <= 0;
            if (z3) {
                if (!z4) {
                    break;
                }
                length2--;
            } else if (z4) {
                i2++;
            } else {
                z3 = true;
            }
        }
        String city = cityName.subSequence(i2, length2 + 1).toString();
        // Each check copies the previous flag and can only turn it false, so a failure on any
        // earlier field keeps the final result false.
        boolean isFormValid2 = isFormValid;
        if (Intrinsics.areEqual(city, "")) {
            SchoolEnquiryBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding5 = null;
            }

            binding5.edtCity.setError(getString(R.string.city_is_required));
            isFormValid2 = false;
        }

        SchoolEnquiryBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding7 = null;
        }
        String school = binding7.edtSchoolName.getText().toString();
        int length3 = school.length() - 1;
        int i3 = 0;
        boolean z5 = false;
        while (true) {
            if (i3 > length3) {
                break;
            }
            boolean z6 = Intrinsics.compare((int) school.charAt(!z5 ? i3 : length3), 32) <= 0;
            if (z5) {
                if (!z6) {
                    break;
                }
                length3--;
            } else if (z6) {
                i3++;
            } else {
                z5 = true;
            }
        }
        String schoolName = school.subSequence(i3, length3 + 1).toString();
        boolean isFormValid3 = isFormValid2;
        // School name and address follow the same required-field pattern, each setting its own
        // error message.
        if (Intrinsics.areEqual(schoolName, "")) {
            SchoolEnquiryBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding8 = null;
            }

            binding8.edtSchoolName.setError(getString(R.string.driving_school_name_is_required));
            isFormValid3 = false;
        }

        SchoolEnquiryBinding binding10 = this.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding10 = null;
        }
        String address = binding10.edtAddress.getText().toString();
        int length4 = address.length() - 1;
        int i4 = 0;
        boolean z7 = false;
        while (true) {
            if (i4 > length4) {
                break;
            }
            boolean z8 = Intrinsics.compare((int) address.charAt(!z7 ? i4 : length4), 32) <= 0;
            if (z7) {
                if (!z8) {
                    break;
                }
                length4--;
            } else if (z8) {
                i4++;
            } else {
                z7 = true;
            }
        }
        String addressName = address.subSequence(i4, length4 + 1).toString();
        boolean isFormValid4 = isFormValid3;
        if (Intrinsics.areEqual(addressName, "")) {
            SchoolEnquiryBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding11 = null;
            }

            binding11.edtAddress.setError(getString(R.string.address_is_required));
            isFormValid4 = false;
        }

        SchoolEnquiryBinding binding13 = this.binding;
        if (binding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding13 = null;
        }
        String contactPerson = binding13.edtContactPerson.getText().toString();
        int length5 = contactPerson.length() - 1;
        int i5 = 0;
        boolean z9 = false;
        while (true) {
            if (i5 > length5) {
                break;
            }
            boolean z10 = Intrinsics.compare((int) contactPerson.charAt(!z9 ? i5 : length5), 32) <= 0;
            if (z9) {
                if (!z10) {
                    break;
                }
                length5--;
            } else if (z10) {
                i5++;
            } else {
                z9 = true;
            }
        }
        String contactPersonName = contactPerson.subSequence(i5, length5 + 1).toString();
        boolean isFormValid5 = isFormValid4;
        if (Intrinsics.areEqual(contactPersonName, "")) {
            SchoolEnquiryBinding binding14 = this.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding14 = null;
            }

            binding14.edtContactPerson.setError(getString(R.string.contact_person_is_required));
            isFormValid5 = false;
        }

        SchoolEnquiryBinding binding16 = this.binding;
        if (binding16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding16 = null;
        }
        String email2 = binding16.edtEmail.getText().toString();
        int length6 = email2.length() - 1;
        int i6 = 0;
        boolean z11 = false;
        while (true) {
            if (i6 > length6) {
                break;
            }
            boolean z12 = Intrinsics.compare((int) email2.charAt(!z11 ? i6 : length6), 32) <= 0;
            if (z11) {
                if (!z12) {
                    break;
                }
                length6--;
            } else if (z12) {
                i6++;
            } else {
                z11 = true;
            }
        }
        String emailName = email2.subSequence(i6, length6 + 1).toString();
        boolean isFormValid6 = isFormValid5;
        // The e-mail is optional, but must be valid when given
        if (!Intrinsics.areEqual(emailName, "")) {
            AppUtils.Companion companion = AppUtils.Companion;
            SchoolEnquiryBinding binding17 = this.binding;
            if (binding17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding17 = null;
            }
            // The e-mail text is read and trimmed a second time here; the value checked equals
            // emailName.
            String emailValue = binding17.edtEmail.getText().toString();
            int length7 = emailValue.length() - 1;
            int i7 = 0;
            boolean z13 = false;
            while (true) {
                if (i7 > length7) {
                    break;
                }
                boolean z14 = Intrinsics.compare((int) emailValue.charAt(!z13 ? i7 : length7), 32) <= 0;
                if (z13) {
                    if (!z14) {
                        break;
                    }
                    length7--;
                } else if (z14) {
                    i7++;
                } else {
                    z13 = true;
                }
            }
            String email3 = emailValue.subSequence(i7, length7 + 1).toString();

            // AppUtils.isValidEmail decides the format. Only a non-empty e-mail that fails it gets
            // the invalid_email error, so leaving e-mail blank passes.
            if (!companion.isValidEmail(email3)) {
                SchoolEnquiryBinding binding18 = this.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding18 = null;
                }
                binding18.edtEmail.setError(getString(R.string.invalid_email));
                isFormValid6 = false;
            }
        }

        SchoolEnquiryBinding binding20 = this.binding;
        if (binding20 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding20 = null;
        }
        String mobileNumber = binding20.edtMobile.getText().toString();
        int length8 = mobileNumber.length() - 1;
        int i8 = 0;
        boolean z15 = false;
        while (true) {
            if (i8 > length8) {
                break;
            }
            boolean z16 = Intrinsics.compare((int) mobileNumber.charAt(!z15 ? i8 : length8), 32) <= 0;
            if (z15) {
                if (!z16) {
                    break;
                }
                length8--;
            } else if (z16) {
                i8++;
            } else {
                z15 = true;
            }
        }
        String number = mobileNumber.subSequence(i8, length8 + 1).toString();
        // An empty mobile returns false at once. This gives the same result as continuing, because
        // mobile is the last check and the other fields have already been marked.
        if (Intrinsics.areEqual(number, "")) {
            SchoolEnquiryBinding binding21 = this.binding;
            SchoolEnquiryBinding binding22 = null;
            if (binding21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                binding22 = binding21;
            }

            binding22.edtMobile.setError(getString(R.string.mobile_is_required));
            return false;
        }
        // True only when no check above cleared the flag and the mobile field is filled.
        return isFormValid6;
    }

    /**
     * Empties every text input and unticks the checkbox, but txtState and selectedStateId are left
     * as they are, so the chosen state survives a Reset. Reset calls clearErrors before this.
     */
    private final void clearForm() {
        SchoolEnquiryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.edtCity.setText("");
        binding.edtSchoolName.setText("");
        binding.edtAddress.setText("");
        binding.edtContactPerson.setText("");
        binding.edtEmail.setText("");
        binding.edtMobile.setText("");
        binding.edtExtra.setText("");
        binding.checkBox.setChecked(false);
    }

    /**
     * Removes error markers from the state label and the six inputs validateForm can mark;
     * edtExtra is never given an error in this class, so it is not listed.
     */
    private final void clearErrors() {
        SchoolEnquiryBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.txtState.setError(null);
        binding.edtCity.setError(null);
        binding.edtSchoolName.setError(null);
        binding.edtAddress.setError(null);
        binding.edtContactPerson.setError(null);
        binding.edtEmail.setError(null);
        binding.edtMobile.setError(null);
    }

    /**
     * Fetches the face from AppUtils with argument 3 on every call; applyTypeface calls it once
     * per view.
     */
    private final Typeface getAppTypeface() {
        AppUtils.Companion companion = AppUtils.Companion;
        return companion.getTypeface(this, 3);
    }

    private final void registerSelectionLauncher() {
        // The lambda passes this activity into the static handler, so the picked state is written
        // into this instance's fields and views.
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleSelectionResult(this, (ActivityResult) result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.selectionScreenLauncher = registerForActivityResult;
    }

    /**
     * Called once from onCreate after binding is set. The view model, connection detector,
     * analytics helper and progress dialog are created before listeners are attached, so no click
     * can reach a helper that is still unset. The launcher is registered while the activity is
     * still being created.
     */
    public final void initialize() {

        this.schoolViewModel = (SchoolViewModel) new ViewModelProvider(this).get(SchoolViewModel.class);
        setConnectionDetector(new ConnectionDetector(this));
        this.analyticsHelper = new AnalyticsHelper(this);
        AppUtils.Companion companion = AppUtils.Companion;
        // The progress dialog must exist before submitEnquiry's callback calls showDialog or
        // dismissDialog.
        setProgressDialog(companion.createProgressDialog(this, false));

        applyTypeface();


        this.googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.Companion.getInstance(this);


        setupListeners();

        registerSelectionLauncher();


        SchoolEnquiryBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        Toolbar toolbar = binding2.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        companion.setupToolbar(this, toolbar);

        // The title is set after setupToolbar has been given the toolbar.
        binding2.toolbarLayout.toolbarTitle.setText(getString(R.string.school_enquiry_title));


        SchoolViewModel schoolViewModel6 = this.schoolViewModel;
        if (schoolViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
            schoolViewModel6 = null;
        }
        // The id comes from getStoredStateId, while the name shown below comes from
        // getStateName(getSavedStateId()); a later pick on the selection screen replaces both.
        this.selectedStateId = schoolViewModel6.getStoredStateId();

        TextView textView = binding2.txtState;

        SchoolViewModel schoolViewModel8 = this.schoolViewModel;
        if (schoolViewModel8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
            schoolViewModel8 = null;
        }
        SchoolViewModel schoolViewModel10 = this.schoolViewModel;
        if (schoolViewModel10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
            schoolViewModel10 = null;
        }
        textView.setText(schoolViewModel8.getStateName(schoolViewModel10.getSavedStateId()));

        SchoolViewModel schoolViewModel12 = this.schoolViewModel;
        if (schoolViewModel12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
            schoolViewModel12 = null;
        }
        // Contact person, e-mail and mobile are pre-filled from saved values; city, school name,
        // address and extra are not.
        binding2.edtContactPerson.setText(schoolViewModel12.getSavedContactName());

        SchoolViewModel schoolViewModel14 = this.schoolViewModel;
        if (schoolViewModel14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
            schoolViewModel14 = null;
        }
        binding2.edtEmail.setText(schoolViewModel14.getSavedEmail());

        SchoolViewModel schoolViewModel16 = this.schoolViewModel;
        if (schoolViewModel16 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("schoolViewModel");
            schoolViewModel16 = null;
        }
        binding2.edtMobile.setText(schoolViewModel16.getSavedMobile());
        // Focus starts on the city field, as it does after Reset and after an accepted submission.
        binding2.edtCity.requestFocus();

        SchoolEnquiryBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding3 = null;
        }
        // Load the banner once the layout has been measured and ads may be requested
        binding3.layoutBannerAdMob.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SchoolEnquiryBinding binding = SchoolEnquiryActivity.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                // The listener removes itself on its first call, so the banner load starts at most
                // once per creation instead of on every layout pass.
                binding.layoutBannerAdMob.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                GoogleMobileAdsConsentManager googleMobileAdsConsentManager2 = SchoolEnquiryActivity.this.googleMobileAdsConsentManager;
                if (googleMobileAdsConsentManager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
                    googleMobileAdsConsentManager2 = null;
                }
                // Without ad consent nothing is loaded, and both banner views keep whatever
                // visibility the layout gives them.
                if (googleMobileAdsConsentManager2.canRequestAds()) {
                    // Attempt 1; failed loads count up from here until the view model's limit.
                    SchoolEnquiryActivity.this.loadBannerAd(1);

                }
            }
        });


    }

    /**
     * Returns the detector set in initialize; before that it throws instead of returning null.
     */
    public final ConnectionDetector getConnectionDetector() {
        ConnectionDetector connectionDetector2 = this.connectionDetector;

        if (connectionDetector2 != null) {
            return connectionDetector2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("connectionDetector");
        return null;
    }

    /**
     * Rejects null, so this setter can never leave the field empty.
     */
    public final void setConnectionDetector(ConnectionDetector connectionDetector2) {
        Intrinsics.checkNotNullParameter(connectionDetector2, "<set-?>");
        this.connectionDetector = connectionDetector2;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by comparing the clicked view with the bound views; a click from any other
        // view does nothing.
        Intrinsics.checkNotNullParameter(view, "view");
        SchoolEnquiryBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }

        if (Intrinsics.areEqual(view, binding2.txtState)) {
            // Tells the selection screen to list states; its answer comes back through
            // selectionScreenLauncher to handleSelectionResult.
            Intent intent = new Intent(this, SelectionActivity.class);
            intent.putExtra("selectionType", SelectionType.SELECTION_TYPE_STATE.getValue());
            ActivityResultLauncher activityResultLauncher = this.selectionScreenLauncher;
            if (activityResultLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectionScreenLauncher");
                activityResultLauncher = null;
            }

            // Launching needs the launcher registered in initialize; this throws if registration
            // did not run.
            activityResultLauncher.launch(intent);
        } else if (Intrinsics.areEqual(view, binding2.btnReset)) {
            // Errors are cleared before the fields are emptied, and the chosen state is kept.
            clearErrors();
            clearForm();

            SchoolEnquiryBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding4 = null;
            }
            binding4.edtCity.requestFocus();
        } else if (Intrinsics.areEqual(view, binding2.btnSubmit)) {
            AppUtils.Companion companion = AppUtils.Companion;
            // The keyboard is hidden and old errors removed before validation, so only this run's
            // errors are shown.
            companion.hideKeyboard(this, view);
            clearErrors();

            if (validateForm()) {
                // Connectivity is checked only after the form passes, so an offline user still
                // sees field errors first.
                if (getConnectionDetector().isConnected()) {
                    // Repeats the two steps above just before the request is sent.
                    companion.hideKeyboard(this, view);
                    clearErrors();

                    submitEnquiry();
                } else {
                    SchoolEnquiryBinding binding6 = this.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding6 = null;
                    }

                    // Offline with a valid form: the entries stay in place so the user can submit
                    // again once connected.
                    companion.showErrorSnackbar(this, binding6.rootLayout, getString(R.string.network_error_message), 3);
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be assigned before initialize, which reads it on nearly every line.
        SchoolEnquiryBinding inflate = SchoolEnquiryBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }

        setContentView(inflate.getRoot());

        // The screen view is reported here on creation and again in onResume each time the
        // activity comes back to the foreground.
        AnalyticsTracker.INSTANCE.trackScreen("School Enquiry Activity");


        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        AnalyticsTracker.INSTANCE.trackScreen("School Enquiry Activity");
    }
}
