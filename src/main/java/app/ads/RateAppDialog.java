/*
 * Shows a rate-the-app dialog that cannot be cancelled, and only on the Home or Exam screen, then
 * handles its three buttons. Whether and when it appears is kept in RtoPreferences. The dismiss
 * listener zeroes the stored rate count. Rate Now stores a click time, and updateRateWindow later
 * compares that time with the clock to set the flag that showIfEligible checks. The constructor
 * must run before any other call, because it inflates the binding that onClick compares views
 * against.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.symetra.rtoexam.ExamActivity;
import com.symetra.rtoexam.HomeActivity;
import com.symetra.rtoexam.R;

import app.databinding.DialogRateBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class RateAppDialog implements View.OnClickListener {
    public static final RateAppDialogCompanion companion = new RateAppDialogCompanion(null);
    private final Activity activity;
    private final RtoPreferences preferences;
    private final NetworkChecker connectivity;
    private final AnalyticsLogger analytics;
    private Dialog dialog;
    /**
     * Public field, set once by the constructor through setDialogBinding; getDialogBinding throws
     * if it is read while still null.
     */
    public DialogRateBinding dialogBinding;


    public RateAppDialog(Activity activity){
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity=activity;
        this.preferences =new RtoPreferences(activity);
        this.connectivity = new NetworkChecker(activity);
        this.dialog = new Dialog(activity, R.style.CustomDialogTheme);
        this.analytics = new AnalyticsLogger(activity);
        // Inflated without a parent view; its root becomes the dialog's entire content a few lines
        // below.
        DialogRateBinding binding = DialogRateBinding.inflate(LayoutInflater.from(activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(activity))");
        this.setDialogBinding(binding);

        // Apply content
        this.dialog.setContentView(this.getDialogBinding().getRoot());
        // Neither a back press nor an outside touch closes the dialog, so only the three buttons
        // can dismiss it and trigger the rate-count reset.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        getDialogBinding().btnRateNow.setBackgroundResource(R.drawable.draw_dialog_back_action_button_primary);

        // Listeners
        this.getDialogBinding().btnLater.setOnClickListener(this);
        this.getDialogBinding().btnRateNow.setOnClickListener(this);
        this.getDialogBinding().btnClose.setOnClickListener(this);
        // Fires on every dismissal, whichever button caused it, and zeroes the rate count, so the
        // count has to climb back to 5 before showIfEligible shows the dialog again.
        this.dialog.setOnDismissListener(
                dialogInterface -> onDismissed(this, dialogInterface)
        );
    }

    // Shows the dialog only on Home or Exam once the rate count has reached 5.
    public void showIfEligible() {
        try {
            // The show flag reads true when it was never stored, so the first showing depends only
            // on the count and on which screen the activity is.
            if (preferences.getShowRateDialog() && preferences.getRateCount() >= 5 && isOnHomeOrExam()) {
                dialog.show();
            }
        } catch (Exception e) {
            // Any exception from the checks or from show is logged and swallowed, so a failed show
            // leaves the dialog hidden instead of crashing the caller.
            Logger.logInfo("error in rate app : " + e);
        }
    }

    private boolean isOnHomeOrExam() {
        return activity instanceof HomeActivity || activity instanceof ExamActivity;
    }

    // Coming back within 10 seconds of the store click keeps the dialog enabled.
    public void updateRateWindow() {
        // With no click ever stored the time reads 0, so diff is the whole clock value and the
        // flag becomes false.
        long diff = System.currentTimeMillis() - preferences.getRateClickTime();
        // convert truncates toward zero: 10999 ms gives 10 seconds and keeps the flag true, while
        // 11000 ms gives 11 and turns it false.
        long secs = TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
        preferences.setShowRateDialog(secs <= 10L);
    }

    public DialogRateBinding getDialogBinding() {
        DialogRateBinding binding = this.dialogBinding;
        if (binding == null) {
            // Kotlin's lateinit check: a read before setDialogBinding throws
            // UninitializedPropertyAccessException; the constructor always sets the binding first.
            Intrinsics.throwUninitializedPropertyAccessException("dialogBinding");
        }
        return binding;
    }

    public void setDialogBinding(DialogRateBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.dialogBinding = binding;
    }

    @Override
    public void onClick(View view) {
            if (view == null){
                return;
            }

            // Views are matched against the bound buttons; a view that is none of the three falls
            // through every branch and nothing happens.
            if (view.equals(getDialogBinding().btnRateNow)) {
                if (dialog.isShowing()) {
                    // Dismissing runs onDismissed, so the rate count is reset even when the store
                    // cannot be opened afterwards.
                    dialog.dismiss();
                }

                // Stored before the network check, so updateRateWindow measures from this click
                // even when offline or when the launch fails.
                preferences.setRateClickTime(System.currentTimeMillis());

                try {
                    // Without a connection neither the analytics events nor the store launch
                    // happen; only the no-internet snackbar shows, localised by the stored
                    // language id.
                    if (connectivity.isNetworkAvailable()) {

                        if (this.activity instanceof HomeActivity) {
                            AnalyticsLogger logger = analytics;
                            String userId = this.preferences.getWebUserId();
                            Intrinsics.checkNotNullExpressionValue(userId, "sessionManager.webUserId");
                            // Each Rate Now click logs two events for the screen: one keyed by the
                            // stored web user id, which may be empty and still passes the null
                            // check, and one by the device's android_id.
                            logger.logEvent("Home",  "Rate App", userId);
                            analytics.logEvent("Home", "Rate App", Settings.Secure.getString(this.activity.getContentResolver(), "android_id"));
                    } else if (this.activity instanceof ExamActivity) {
                            AnalyticsLogger logger = analytics;
                            String userId = this.preferences.getWebUserId();
                            Intrinsics.checkNotNullExpressionValue(userId, "sessionManager.webUserId");
                        logger.logEvent("Exam",  "Rate App", userId);

                        analytics.logEvent("Exam", "Rate App", Settings.Secure.getString(this.activity.getContentResolver(), "android_id"));
                    }

                        Intent intent = new Intent("android.intent.action.VIEW");
                        // The market scheme addresses the store listing by this app's own package
                        // name.
                        intent.setData(Uri.parse("market://details?id=" + this.activity.getApplicationContext().getPackageName()));
                   this.activity.startActivityForResult(intent, 1001);
                } else {
                        AppUtils.showLongSnackbar(this.activity, this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.no_internet_message), this.preferences.getLanguageId());
                }
                } catch (Exception e) {
                    // Reached when anything in the try throws, for example an
                    // ActivityNotFoundException when no installed app handles the market scheme.
                    AppUtils.showLongSnackbar(this.activity, this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.play_store_error), this.preferences.getLanguageId());
                }
            } else if (view.equals(getDialogBinding().btnLater)) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (view.equals(getDialogBinding().btnClose) && dialog.isShowing()) {
                dialog.dismiss();
            }
    }

    /**
     * Static, so the listener lambda passes the instance explicitly; a null instance fails the
     * Kotlin check before the count is touched.
     */
    private static final void onDismissed(RateAppDialog rateAppDialog, DialogInterface it) {
        Intrinsics.checkNotNullParameter(rateAppDialog, "this$0");
        rateAppDialog.preferences.setRateCount(0);
    }

    /**
     * Has no members; its public constructor ignores the marker argument and delegates to the
     * private one.
     */
    public static final class RateAppDialogCompanion {
        private RateAppDialogCompanion() {
        }

        public RateAppDialogCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
