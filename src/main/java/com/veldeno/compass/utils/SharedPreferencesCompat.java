package com.veldeno.compass.utils;

import android.content.SharedPreferences;

/**
 * Commits GlobalConfig's edits.
 */
public class SharedPreferencesCompat {

    /**
     * Writes the edit to memory at once and to disk in the background.
     */
    public static void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
