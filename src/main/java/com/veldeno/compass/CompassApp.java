package com.veldeno.compass;

import android.app.Application;

import com.veldeno.compass.utils.GlobalConfig;
import com.veldeno.compass.utils.Utils;

public class CompassApp extends Application {

    /**
     * True while FullVideoActivity is alive; it sets and clears the flag itself.
     */
    public static boolean fullVideoIng = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Consent given on an earlier launch: the SDKs start here, as SplashActivity starts them
        // in the launch where the agreement is accepted.
        if (GlobalConfig.isFirstOpenAPP(this)) {
            Utils.initThirdSdk(this);
        }
    }
}
