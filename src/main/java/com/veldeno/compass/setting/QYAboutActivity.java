/*
 * Shows the about layout and fills its version line from the build's version name.
 */
package com.veldeno.compass.setting;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.veldeno.compass.BuildConfig;
import com.veldeno.compass.R;

/**
 * 关于: logo, app name and version.
 */
public class QYAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView version = findViewById(R.id.about_version);
        // BuildConfig.VERSION_NAME is fixed when the app is built, so the shown version changes
        // only with a new build.
        version.setText("版本 " + BuildConfig.VERSION_NAME);
    }
}
