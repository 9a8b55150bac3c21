/*
 * Checks the main screen's two tabs and its font scale under Robolectric. Each tap is followed by
 * idling the main looper, so the page switch, tab icons and analytics log lines settle before they
 * are read. Pages are found by the tag FragmentPagerAdapter gives each fragment.
 */
package com.veldeno.compass.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.veldeno.compass.R;
import com.veldeno.compass.fragment.FirstFragment;
import com.veldeno.compass.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchPagesAndHighlightTheChosenTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Coming back from other screens must not pile up page listeners.
        for (int i = 0; i < 3; i++) {
            // Three pause/resume rounds come before the taps, so the exactly-one mine_click count
            // below is where extra listeners would show.
            controller.pause().resume();
        }
        MainActivity main = controller.get();

        tap(main, R.id.main_my_layout);
        // Page 1 holds the "my" fragment; page 0 holds the compass fragment.
        assertEquals(1, main.mainViewpager.getCurrentItem());
        assertTrue(currentPage(main) instanceof MyFragment);
        assertEquals(R.drawable.setting_press, backgroundRes(main, R.id.main_my_img));
        assertEquals(R.drawable.compass_normal, backgroundRes(main, R.id.main_homepage_fra_img));
        assertEquals(1, analytics("onEvent mine_click"));
        // Switching to the "my" tab logs no map event.
        assertEquals(0, analytics("onEvent map_click"));

        tap(main, R.id.main_homepage_fra_layout);
        assertTrue(currentPage(main) instanceof FirstFragment);
        assertEquals(R.drawable.compass_press, backgroundRes(main, R.id.main_homepage_fra_img));
        assertEquals(R.drawable.setting_normal, backgroundRes(main, R.id.main_my_img));
    }

    @Test
    public void textIgnoresTheSystemFontSize() {
        // The system font scale is raised before the activity is built, so the activity itself
        // must bring it back to 1.
        RuntimeEnvironment.setFontScale(1.5f);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tolerance is zero, so the scale must be exactly 1.
        assertEquals(1f, main.getResources().getConfiguration().fontScale, 0f);
    }

    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object currentPage(MainActivity main) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>"; for
        // example, position 1 is the second page.
        return main.getSupportFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.main_viewpager + ":" + main.mainViewpager.getCurrentItem());
    }

    private static int backgroundRes(MainActivity main, int id) {
        ImageView image = main.findViewById(id);
        // Reads which drawable resource the background was created from, so the pressed and normal
        // icons can be told apart.
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    private static long analytics(String line) {
        // Counts exact log lines under the UMPostUtils tag, where analytics events are logged.
        return ShadowLog.getLogsForTag("UMPostUtils").stream().filter(item -> item.msg.equals(line)).count();
    }
}
