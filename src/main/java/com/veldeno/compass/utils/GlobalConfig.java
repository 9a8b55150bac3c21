/*
 * Keeps the app's persisted flags and settings in one private SharedPreferences file, each under
 * its own key. Every key has a static getter and setter, and each call opens the file again. A
 * getter falls back to a fixed default when its key was never written. Most boolean settings read
 * true, IsFirstPraise and IsFirstOpenAPP read false, and the timestamp and the count read 0.
 * isOverDay builds on the stored LongMillisPraise timestamp to decide whether a new calendar day
 * has begun since it was saved.
 */
package com.veldeno.compass.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Date;

public class GlobalConfig {

    /**
     * Every accessor opens this name with MODE_PRIVATE, so all values share one preferences file
     * private to the app.
     */
    private static final String PREFS_FILE = "global_config";

    /**
     * Returns true when no timestamp is stored or when today in the default time zone is a later
     * calendar day than the stored one. It compares year, then month, then day of month. Example:
     * saved at 23:59 on a month's last day and checked at 00:01 the next day, the month is
     * greater, so true. Saved and checked hours apart on one day, all three fields tie, so false.
     */
    public static boolean isOverDay(Context context) {
        // Zero is the getter's default, so a never-saved timestamp counts as a day already passed.
        if (getLongMillisPraise(context) == 0) {
            return true;
        }
        Calendar calendarDate = Calendar.getInstance();
        calendarDate.setTime(new Date());
        Calendar calendarLastDate = Calendar.getInstance();
        calendarLastDate.setTime(new Date(getLongMillisPraise(context)));
        // A later year wins regardless of month, so a December save checked in January of the next
        // year returns true although the month number is smaller.
        if (calendarDate.get(Calendar.YEAR) > calendarLastDate.get(Calendar.YEAR)) {
            return true;
        } else if (calendarDate.get(Calendar.YEAR) == calendarLastDate.get(Calendar.YEAR)) {
            if (calendarDate.get(Calendar.MONTH) > calendarLastDate.get(Calendar.MONTH)) {
                return true;
            } else if (calendarDate.get(Calendar.MONTH) == calendarLastDate.get(Calendar.MONTH)) {
                if (calendarDate.get(Calendar.DAY_OF_MONTH) > calendarLastDate.get(Calendar.DAY_OF_MONTH)) {
                    return true;
                }
            }
        }
        // Reached for the same calendar day, and also whenever the stored time lies ahead of the
        // current clock.
        return false;
    }

    /**
     * 获取好评的时间点
     */
    public static long getLongMillisPraise(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // Returns 0 when never set, which isOverDay treats as no record.
        return sp.getLong("LongMillisPraise", 0);
    }

    public static void setLongMillisPraise(Context context, long longMillisPraise) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // isOverDay reads this back through new Date, so the value must be milliseconds since the
        // epoch for its day comparison to hold.
        SharedPreferencesCompat.apply(sp.edit().putLong("LongMillisPraise", longMillisPraise));
    }

    /**
     * 是否第一次弹出好评框
     */
    public static boolean getIsFirstPraise(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean("IsFirstPraise", false);
    }

    /**
     * The boxed Boolean is unboxed for putBoolean, so a null argument throws NullPointerException;
     * the same holds for every Boolean setter here.
     */
    public static void setIsFirstPraise(Context context, Boolean isFirstPraise) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("IsFirstPraise", isFirstPraise));
    }

    /**
     * 是否好评过
     */
    public static boolean getIsPraise(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // Unlike IsFirstPraise, this key reads true when it was never written.
        return sp.getBoolean("IsPraise", true);
    }

    public static void setIsPraise(Context context, Boolean isPraise) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("IsPraise", isPraise));
    }


    /**
     * APP是不是第一次打开
     */
    public static boolean isFirstOpenAPP(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // Reads false until true is stored, the opposite default from first_start below, so the
        // two keys are not interchangeable.
        return sp.getBoolean("IsFirstOpenAPP", false);
    }

    public static void setIsFirstOpenAPP(Context context, Boolean isFirstOpenAPP) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("IsFirstOpenAPP", isFirstOpenAPP));
    }

    /**
     * 是否是第一次开启软件
     */
    public static boolean getFirstStart(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // Reads true until setFirstStart stores false.
        return sp.getBoolean("first_start", true);
    }

    public static void setFirstStart(Context context, Boolean isStart) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("first_start", isStart));
    }

    /**
     * gps是否开启
     */
    public static boolean getGpsEnable(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean("gps_enable", true);
    }

    public static void setGpsEnable(Context context, Boolean isStart) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("gps_enable", isStart));
    }

    /**
     * 是否开启水平振动
     */
    public static boolean getHorizontalVibration(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean("horizontal_vibration", true);
    }

    public static void setHorizontalVibration(Context context, Boolean isHorizontalVibration) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("horizontal_vibration", isHorizontalVibration));
    }

    /**
     * 纬度经度表示方式
     */
    public static boolean getLatitudeLongitudeUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean("latitude_longitude_unit", true);
    }

    public static void setLatitudeLongitudeUnit(Context context, Boolean latitudeLongitudeUnit) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("latitude_longitude_unit", latitudeLongitudeUnit));
    }

    /**
     * 海拔单位
     */
    public static boolean getAltitudeUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // Key strings differ from the method names; changing any key makes earlier saved values
        // unreachable, and the default comes back.
        return sp.getBoolean("altitude", true);
    }

    public static void setAltitudeUnit(Context context, Boolean altitudeUnit) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("altitude", altitudeUnit));
    }

    /**
     * 速度单位
     */
    public static boolean getSpeedUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean("speed", true);
    }

    public static void setSpeedUnit(Context context, Boolean speedUnit) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("speed", speedUnit));
    }

    /**
     * 指南针显示精度
     */
    public static boolean getCompassUnit(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        return sp.getBoolean("compass", true);
    }

    public static void setCompassUnit(Context context, Boolean compassUnit) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putBoolean("compass", compassUnit));
    }

    public static int getInAppCount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        // Zero until first written; the int is stored as given, so callers that increment it
        // handle any reset or overflow.
        return sp.getInt("in_app_count", 0);
    }

    public static void setInAppCount(Context context, int inAppCount) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        SharedPreferencesCompat.apply(sp.edit().putInt("in_app_count", inAppCount));
    }
}
