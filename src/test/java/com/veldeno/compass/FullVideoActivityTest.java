/*
 * Checks the full-screen video activity under Robolectric. It raises CompassApp.fullVideoIng while
 * alive, ignores the back key, and closes after showing or when it becomes ready while paused.
 * Shows are counted through lines logged under the UMPostUtils tag.
 */
package com.veldeno.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FullVideoActivityTest {

    @Test
    public void showsTheVideoInTheForegroundAndClosesWithIt() {
        ActivityController<FullVideoActivity> controller = Robolectric.buildActivity(FullVideoActivity.class).create().start().resume();
        FullVideoActivity video = controller.get();
        assertTrue(CompassApp.fullVideoIng);
        // The back key returns false and leaves the activity open, so the video cannot be
        // dismissed early.
        assertFalse(video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(video.isFinishing());

        // Idling runs the tasks the activity posted to the main looper; only then does the show
        // happen and the activity finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown());
        assertTrue(video.isFinishing());
        controller.pause().stop().destroy();
        // Destroying the activity clears the flag again.
        assertFalse(CompassApp.fullVideoIng);
    }

    @Test
    public void videoReadyWhilePausedClosesWithoutShowing() {
        FullVideoActivity video = Robolectric.buildActivity(FullVideoActivity.class)
                .create().start().resume().pause().get();
        // The activity is paused before the queued work runs, so it closes with the show count
        // left at 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shown());
        assertTrue(video.isFinishing());
    }

    /**
     * Counts the matching log lines; each show is logged once.
     */
    private static long shown() {
        return ShadowLog.getLogsForTag("UMPostUtils").stream()
                .filter(item -> item.msg.equals("onEvent fullscreen_chaping_show")).count();
    }
}
