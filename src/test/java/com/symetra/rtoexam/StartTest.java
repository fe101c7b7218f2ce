/*
 * Starts the splash screen under Robolectric as a first launch would and checks the texts it
 * shows. It then waits for both splash images, moves the main looper's clock so the entry
 * animation runs, and checks that the state picker dialog is open. visibleTexts walks the view
 * tree parent first, and print writes each screen's texts to standard output. The picker's row
 * count is checked against the states the database helper returns.
 */
package com.symetra.rtoexam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.api.ReplyWait;
import app.db.RtoDatabaseHelper;

/** The start, as the launcher does it on a first run; also prints what the first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsSplashThenTheStatePicker() throws Exception {
        // setup() takes the activity through create, start and resume, so its layout is inflated
        // and visible before the texts are read.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.getApplication() instanceof RTOExamApp);
        List<String> splashTexts = visibleTexts(splash.getWindow().getDecorView());
        print("Splash", splashTexts);
        // The expected order is the order visibleTexts meets the views, parent before children and
        // children by index.
        assertEquals(List.of(splash.getString(R.string.splash_welcome), splash.getString(R.string.splash_choose),
                splash.getString(R.string.crafted_by), splash.getString(R.string.developer_name)), splashTexts);
        // The clock is moved only after both images are set.
        ReplyWait.until(() -> splash.binding.logo.getDrawable() != null && splash.binding.splashBackground.getDrawable() != null);

        // the logo moves up, the selection fades in, and its end opens the state picker
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A negative translation means the logo has moved up from where the layout put it.
        assertTrue(splash.binding.logo.getTranslationY() < 0);
        assertTrue(splash.binding.selectionLayout.isShown() && splash.binding.proceedButton.isShown());
        assertEquals(splash.getString(R.string.select_state_union_territory), splash.binding.stateText.getText().toString());

        // getLatestDialog gives the dialog shown last, which here is the picker opened at the
        // animation's end.
        Dialog statePicker = ShadowDialog.getLatestDialog();
        assertTrue(statePicker.isShowing());
        List<String> pickerTexts = visibleTexts(statePicker.getWindow().getDecorView());
        print("State picker", pickerTexts);
        ListView states = statePicker.findViewById(R.id.lvItems);
        // Each state from the database is expected as exactly one row in the picker's list.
        assertEquals(new RtoDatabaseHelper(splash).getStates().size(), states.getAdapter().getCount());
        assertTrue(pickerTexts.contains("Andhra Pradesh"));
    }

    private static void print(String screen, List<String> texts) {
        System.out.println(screen + ":");
        texts.forEach(text -> System.out.println("  " + text));
    }

    /**
     * Collects the text of each shown, non-empty TextView at or under the given view, depth first,
     * with a parent's text ahead of its children's.
     */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false if any ancestor is hidden, so text inside a hidden group is skipped; a
        // Button is a TextView, so its label counts too.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup runs
        // no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
