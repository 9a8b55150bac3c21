/*
 * Checks that every settings toggle starts from its stored default, writes each change at once,
 * and shows the stored value on a fresh screen. TOGGLES and STORED are parallel arrays: index i
 * pairs a toggle's view id with the GlobalConfig getter for the flag it writes.
 */
package com.veldeno.compass.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.CompoundButton;

import com.veldeno.compass.R;
import com.veldeno.compass.utils.GlobalConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private static final int[] TOGGLES = {R.id.setting_gps, R.id.setting_vibration, R.id.setting_dms,
            R.id.setting_altitude, R.id.setting_speed, R.id.setting_compass};

    /**
     * Generic arrays cannot be created directly, so a raw array is filled with casts; each getter
     * takes a Context and returns its flag.
     */
    @SuppressWarnings("unchecked")
    private static final Predicate<Context>[] STORED = new Predicate[]{
            (Predicate<Context>) GlobalConfig::getGpsEnable,
            (Predicate<Context>) GlobalConfig::getHorizontalVibration,
            (Predicate<Context>) GlobalConfig::getLatitudeLongitudeUnit,
            (Predicate<Context>) GlobalConfig::getAltitudeUnit,
            (Predicate<Context>) GlobalConfig::getSpeedUnit,
            (Predicate<Context>) GlobalConfig::getCompassUnit};

    @Test
    public void eachChangeIsStoredAndShownAgainOnReopen() {
        Activity settings = open();
        for (int i = 0; i < TOGGLES.length; i++) {
            CompoundButton toggle = settings.findViewById(TOGGLES[i]);
            // All six flags default to true, so each toggle starts checked.
            assertTrue(toggle.isChecked());
            toggle.performClick();
            // The flag is read straight after the click with no idle, so the write must happen
            // inside the listener.
            assertFalse(STORED[i].test(settings));
        }
        // A new activity reads the flags again; every toggle shows unchecked because every one was
        // flipped above.
        Activity reopened = open();
        for (int id : TOGGLES) {
            assertFalse(((CompoundButton) reopened.findViewById(id)).isChecked());
        }
    }

    private static Activity open() {
        return Robolectric.buildActivity(ToggleButtonLin.SettingActivity.class).setup().get();
    }
}
