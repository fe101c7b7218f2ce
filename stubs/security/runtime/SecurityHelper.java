/*
 * Stand-in for the runtime security hook that HomeActivity installs before its onCreate. The
 * code shows nothing of what the hook checks or guards, and no library by this name can be had,
 * so installing it changes nothing and lets the screen start.
 */
package security.runtime;

import android.content.Context;

public final class SecurityHelper {

    private SecurityHelper() {
    }

    public static void install(Context context) {
    }
}
