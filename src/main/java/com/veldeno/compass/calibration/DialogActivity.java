package com.veldeno.compass.calibration;

import android.app.Activity;
import android.os.Bundle;

import com.veldeno.compass.R;

/**
 * 指南针校准: tells how to calibrate; the button closes it.
 */
public class DialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        findViewById(R.id.calibration_ok).setOnClickListener(v -> finish());
    }
}
