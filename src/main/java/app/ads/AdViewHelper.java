/*
 * Puts AdMob banners into their screen containers, and turns the stored update type into the mode
 * that AppUpdater takes.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.play.core.install.model.AppUpdateType;

public final class AdViewHelper {

    private AdViewHelper() {
    }

    /** Replaces whatever the container holds with the banner; the caller loads it afterwards. */
    public static void attachBanner(Activity activity, ViewGroup container, AdView adView) {
        container.removeAllViews();
        container.addView(adView);
    }

    /** force_app_update 1 in the ads config asks for an immediate update, any other value a flexible one. */
    public static int toAppUpdateType(int updateType) {
        return updateType == 1 ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
    }
}
