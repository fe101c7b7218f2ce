package app.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for a web API reply under Robolectric. Retrofit delivers its callbacks on the main looper
 * (as on Android, because surefire sets java.vm.name to Dalvik), so this idles the main looper
 * until the callback's effect is seen, failing after ten seconds.
 */
public final class ReplyWait {

    private ReplyWait() {
    }

    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply within ten seconds", done.getAsBoolean());
    }
}
