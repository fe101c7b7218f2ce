/*
 * Builds a rating prompt dialog and sends the user to the app's Play Store page from it.
 * showRatingDialogIfEligible shows the dialog only when rating is enabled in RtoPreferences, the
 * launch count is at least 5, and the host is HomeActivity or ExamActivity. The dialog cannot be
 * cancelled by touch or back, so it closes only through its buttons. Every dismissal resets the
 * stored prompt count to 0. openPlayStore records the prompt time, logs analytics when connected
 * and opens the market link. checkPromptCooldown later compares that recorded time with the
 * current time.
 */
package app.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import app.ads.RtoPreferences;
import app.util.AnalyticsLogger;
import app.util.AppInfo;
import app.util.ConnectionDetector;
import app.util.Logger;

import com.symetra.rtoexam.R;
import com.symetra.rtoexam.ui.screens.activities.ExamActivity;
import com.symetra.rtoexam.ui.screens.activities.HomeActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.binding.LayoutDialogRateAppBinding;

public final class RateAppHelper implements View.OnClickListener {
    private final ConnectionDetector connectionDetector;
    private final Activity activity;
    private final RtoPreferences prefs;
    private Dialog dialog;
    private LayoutDialogRateAppBinding binding;
    private final AnalyticsLogger analytics;
    public static final RateAppCompanion companion = new RateAppCompanion(null);

    public RateAppHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.prefs = new RtoPreferences(this.activity);
        this.connectionDetector = new ConnectionDetector(this.activity);
        this.dialog = new Dialog(activity, R.style.CustomDialogTheme);
        this.analytics = new AnalyticsLogger(this.activity);
        LayoutDialogRateAppBinding binding = LayoutDialogRateAppBinding.inflate(LayoutInflater.from(this.activity));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        this.binding = binding;
        this.dialog.setContentView(this.binding.getRoot());
        // With both cancel options off, the dialog closes only through the click handling in
        // onClick.
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.binding.rateNowButton.setBackgroundResource(R.drawable.draw_dialog_back_action_button_primary);
        this.binding.closeButton.setOnClickListener(this);
        this.binding.rateNowButton.setOnClickListener(this);
        this.binding.ratingButton.setOnClickListener(this);
        this.binding.rateAppButton.setOnClickListener(this);
        this.binding.dismissButton.setOnClickListener(this);
        // This runs on every dismissal, whether from close, dismiss or one of the rating buttons,
        // so the prompt count always returns to 0.
        this.dialog.setOnDismissListener(di -> this.prefs.setRateCount(0));
    }

    /**
     * Returns true only when the host activity is a HomeActivity or an ExamActivity; the dialog is
     * never shown on any other screen.
     */
    private final boolean isHomeOrExamScreen() {
        Activity activity = this.activity;
        if (!(activity instanceof HomeActivity)) {
            activity = null;
        }
        if (activity != null) {
            return true;
        }
        Activity activity2 = this.activity;
        return (activity2 instanceof ExamActivity ? (ExamActivity) activity2 : null) != null;
    }

    public final void showRatingDialogIfEligible() {
        try {
            Boolean bl = this.prefs.getShowRateDialog();
            Intrinsics.checkNotNull(bl);
            // Example: with rating enabled and a launch count of 4, nothing is shown; at 5 or more
            // on the home screen, the dialog appears.
            if (bl.booleanValue() && this.prefs.getRateCount() >= 5 && this.isHomeOrExamScreen()) {
                this.dialog.show();
            }
        } catch (Exception e) {
            Logger.a("error in rate app : " + e);
        }
    }

    public final void checkPromptCooldown() {
        long currentTime = System.currentTimeMillis();
        Long l = this.prefs.getRateClickTime();
        Intrinsics.checkNotNull(l);
        long lastPromptTime = l;
        // A negative difference, which happens when the clock is now before the stored time, also
        // counts as within the cooldown.
        long timeDifference = currentTime - lastPromptTime;
        // Whole milliseconds are truncated to seconds, so 10,999 ms gives 10 and counts as within
        // the cooldown, while 11,000 ms gives 11 and does not.
        long timeDifferenceSeconds = TimeUnit.SECONDS.convert(timeDifference, TimeUnit.MILLISECONDS);
        this.prefs.setShowRateDialog(timeDifferenceSeconds <= 10L);
    }

    public final void openPlayStore() {
        // The prompt time is saved before the connectivity check, so the cooldown starts even if
        // the store is never opened.
        this.prefs.setRateClickTime(System.currentTimeMillis());
        try {
            if (this.connectionDetector.isConnected()) {
                Activity activity = this.activity;
                if (activity instanceof HomeActivity) {
                    // Two events are logged for each screen: one labelled with the session id and
                    // one labelled with the device's Settings.Secure android_id. Hosts other than
                    // Home and Exam log nothing but still open the store.
                    this.analytics.logEvent("Home", "Rate App", String.valueOf(this.prefs.getWebUserId()));
                    AnalyticsLogger analyticsLogger = this.analytics;
                    String address = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
                    Intrinsics.checkNotNullExpressionValue(address, "getString(...)");
                    analyticsLogger.logEvent("Home", "Rate App", address);
                } else if (activity instanceof ExamActivity) {
                    this.analytics.logEvent("Exam", "Rate App", String.valueOf(this.prefs.getWebUserId()));
                    AnalyticsLogger analyticsLogger = this.analytics;
                    String address = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
                    Intrinsics.checkNotNullExpressionValue(address, "getString(...)");
                    analyticsLogger.logEvent("Exam", "Rate App", address);
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + this.activity.getApplicationContext().getPackageName()));
                // The store page is opened with request code 1001, so the result comes back to the
                // host activity's onActivityResult.
                this.activity.startActivityForResult(intent, 1001);
                return;
            }
            // This is reached only when there is no connection, and it shows the no-internet
            // snackbar.
            AppInfo.companion.showSnackbar(this.activity, this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.no_internet_message), this.prefs.getLanguageId());
        } catch (Exception e) {
            // Any exception, including a failed store launch, is reported with the play-store
            // error snackbar.
            AppInfo.companion.showSnackbar(this.activity, this.activity.findViewById(android.R.id.content), this.activity.getString(R.string.play_store_error), this.prefs.getLanguageId());
        }
    }

    @Override
    public void onClick(View v) {
        if (v != null) {
            // The three rating buttons behave the same way: they close the dialog if it is open
            // and then open the store.
            if (Intrinsics.areEqual(v, this.binding.rateNowButton)) {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                this.openPlayStore();
            } else if ((Intrinsics.areEqual(v, this.binding.ratingButton) || Intrinsics.areEqual(v, this.binding.rateAppButton))) {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
                this.openPlayStore();
            } else if (Intrinsics.areEqual(v, this.binding.closeButton)) {
                if (this.dialog.isShowing()) {
                    this.dialog.dismiss();
                }
            } else if (Intrinsics.areEqual(v, this.binding.dismissButton) && this.dialog.isShowing()) {
                this.dialog.dismiss();
            }
        }
    }

    public static final class RateAppCompanion {
        private RateAppCompanion() {
        }

        public /* synthetic */ RateAppCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
