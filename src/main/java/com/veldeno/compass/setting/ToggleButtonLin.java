/*
 * Holds the settings screen, which binds six toggles to six stored flags in GlobalConfig. Each
 * toggle is set from the stored value before its listener is attached, and every later change is
 * written back at once.
 */
package com.veldeno.compass.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.veldeno.compass.R;
import com.veldeno.compass.utils.GlobalConfig;

/**
 * Only a holder: the screen itself is the nested static activity.
 */
public class ToggleButtonLin {

    /**
     * 设置: one toggle per stored setting, showing the stored value and storing each change at once.
     */
    public static class SettingActivity extends Activity {

        /**
         * Takes a Boolean so a GlobalConfig setter can be passed as a method reference; the
         * toggle's boolean is boxed on the way in.
         */
        private interface Setter {
            void set(Context context, Boolean value);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setting);
            bind(R.id.setting_gps, GlobalConfig.getGpsEnable(this), GlobalConfig::setGpsEnable);
            bind(R.id.setting_vibration, GlobalConfig.getHorizontalVibration(this), GlobalConfig::setHorizontalVibration);
            bind(R.id.setting_dms, GlobalConfig.getLatitudeLongitudeUnit(this), GlobalConfig::setLatitudeLongitudeUnit);
            bind(R.id.setting_altitude, GlobalConfig.getAltitudeUnit(this), GlobalConfig::setAltitudeUnit);
            bind(R.id.setting_speed, GlobalConfig.getSpeedUnit(this), GlobalConfig::setSpeedUnit);
            bind(R.id.setting_compass, GlobalConfig.getCompassUnit(this), GlobalConfig::setCompassUnit);
        }

        private void bind(int id, boolean stored, Setter setter) {
            CompoundButton toggle = findViewById(id);
            // The checked state is set before the listener is attached, so showing the stored
            // value does not write it back.
            toggle.setChecked(stored);
            // Each flip stores the new value straight away; nothing is saved when the screen is
            // left.
            toggle.setOnCheckedChangeListener((button, checked) -> setter.set(this, checked));
        }
    }
}
