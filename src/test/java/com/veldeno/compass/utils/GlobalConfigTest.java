/*
 * Checks GlobalConfig's defaults and its day-change test. Robolectric gives each test fresh
 * preferences, so the first test sees every key unset. overDay stores a time relative to today's
 * midnight and asks isOverDay whether that time lies on an earlier calendar day.
 */
package com.veldeno.compass.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class GlobalConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void defaultsWhileUnset() {
        assertFalse(GlobalConfig.getIsFirstPraise(context));
        assertTrue(GlobalConfig.getIsPraise(context));
        assertFalse(GlobalConfig.isFirstOpenAPP(context));
        assertTrue(GlobalConfig.getFirstStart(context));
        assertTrue(GlobalConfig.getGpsEnable(context));
        assertTrue(GlobalConfig.getHorizontalVibration(context));
        assertTrue(GlobalConfig.getLatitudeLongitudeUnit(context));
        assertTrue(GlobalConfig.getAltitudeUnit(context));
        assertTrue(GlobalConfig.getSpeedUnit(context));
        assertTrue(GlobalConfig.getCompassUnit(context));
        assertEquals(0, GlobalConfig.getInAppCount(context));
        assertEquals(0, GlobalConfig.getLongMillisPraise(context));
        // With no stored time the stored value reads 0, which lies on an earlier day, so isOverDay
        // is true.
        assertTrue(GlobalConfig.isOverDay(context));
    }

    @Test
    public void overDayComparesCalendarDates() {
        // Today at 00:00:00.000 in the default time zone, the first instant of the current day.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);

        // One minute before midnight is 23:59 yesterday, so a day has passed; midnight itself and
        // tomorrow have not.
        assertTrue(overDay(midnight, Calendar.MINUTE, -1));
        assertFalse(overDay(midnight, Calendar.MINUTE, 0));
        assertFalse(overDay(midnight, Calendar.DAY_OF_MONTH, 1));
        // An earlier month or year counts whatever its day or month.
        Calendar lastMonthEnd = (Calendar) midnight.clone();
        // Day 1 of this month at midnight, so one minute earlier is the last day of last month,
        // whose day number can be larger than today's yet still counts as earlier.
        lastMonthEnd.set(Calendar.DAY_OF_MONTH, 1);
        assertTrue(overDay(lastMonthEnd, Calendar.MINUTE, -1));
        Calendar lastYearEnd = (Calendar) midnight.clone();
        // Day 1 of this year, so one minute earlier is 31 December of last year, whose month and
        // day can exceed today's yet still count as earlier.
        lastYearEnd.set(Calendar.DAY_OF_YEAR, 1);
        assertTrue(overDay(lastYearEnd, Calendar.MINUTE, -1));
        // One year on is 1 January of next year, which is in the future and does not count.
        assertFalse(overDay(lastYearEnd, Calendar.YEAR, 1));
    }

    private boolean overDay(Calendar from, int field, int amount) {
        // The calendar is cloned, so the shared midnight calendar stays unchanged between calls.
        Calendar stored = (Calendar) from.clone();
        stored.add(field, amount);
        GlobalConfig.setLongMillisPraise(context, stored.getTimeInMillis());
        return GlobalConfig.isOverDay(context);
    }
}
