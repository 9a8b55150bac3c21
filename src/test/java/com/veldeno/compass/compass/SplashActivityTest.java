/*
 * Checks the launch screen's agreement gate and its jump to the main screen.
 * GlobalConfig.isFirstOpenAPP reads true once the agreement has been accepted. Robolectric gives
 * each test fresh preferences, so a test starts as a first launch unless it sets the flag. Time is
 * moved by idling the paused main looper, so delayed starts happen only when idled.
 */
package com.veldeno.compass.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.veldeno.compass.CompassApp;
import com.veldeno.compass.utils.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchAsksAgreementUntilAccepted() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Declining keeps the flag false, and even five seconds later nothing has been started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(5);
        assertFalse(GlobalConfig.isFirstOpenAPP(app));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A second splash in the same test shows the agreement again, since declining stored
        // nothing.
        Robolectric.buildActivity(SplashActivity.class).setup();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting stores the flag at once, but the main screen starts only after the splash's
        // delay, which the three seconds below cover.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GlobalConfig.isFirstOpenAPP(app));
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(3);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterLaunchGoesStraightOnToMain() {
        // Setting the flag stands for an agreement accepted on an earlier launch.
        GlobalConfig.setIsFirstOpenAPP(app, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        idle(3);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adCallbackWhilePausedOnlyArmsTheJump() {
        GlobalConfig.setIsFirstOpenAPP(app, true);
        // A later launch: the application starts the SDKs, so the splash ad answers at once.
        ((CompassApp) app).onCreate();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create().start();
        // The activity has not been resumed, so the ad result delivered by this idle must not
        // start the main screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        splash.resume();
        // Resuming performs the jump that the paused callback only armed.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of true makes this fail if the extra is missing, so the intent must carry
        // false explicitly.
        assertFalse(main.getBooleanExtra("isShowHalfSplash", true));
        // The splash's own timeout, still pending, must not start the main screen again.
        idle(3);
        // getNextStartedActivity already consumed the first start, so any second start would show
        // here.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
