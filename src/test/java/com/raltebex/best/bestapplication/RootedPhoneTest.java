/*
 * Launches the splash screen under Robolectric and checks that it starts no further screen, shows
 * an alert carrying the device-rooted message, and finishes once that alert's positive button is
 * pressed.
 */
package com.raltebex.best.bestapplication;

import static com.raltebex.best.bestapplication.AppTestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.raltebex.best.bestapplication.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Run by Maven with `su` on the PATH (pom: the rooted-phone execution): the app refuses to go on. */
@RunWith(RobolectricTestRunner.class)
public class RootedPhoneTest {

    @Test
    public void splashRefusesWhenSuCanBeStarted() throws Exception {
        SplashActivity splash = launch(new Intent(android.content.Intent.ACTION_MAIN)
                .setClassName("com.raltebex.best.bestapplication", SplashActivity.class.getName()));
        // Three seconds of main-looper time let any delayed splash work run, so a missing next
        // activity means the splash chose not to move on, not that it had not yet moved on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertNull(shadowOf(splash).getNextStartedActivity());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(splash.getString(R.string.device_rooted_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling after the click lets the button's posted handler run before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
