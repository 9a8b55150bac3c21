// Replacement for the package helper: the installed versionCode, and the channel from ChannelMgr.
package com.dotools.dtcommon.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String getUmengChannel(Context context) {
        return ChannelMgr.getUmengChannel(context);
    }
}
