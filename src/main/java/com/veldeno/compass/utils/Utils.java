/*
 * Initializes the statistics library with debug logging off, then sets up the global switch holder
 * from the Context's package name, version code and channel.
 */
package com.veldeno.compass.utils;

import android.content.Context;

import com.dotools.dtcommon.utils.PackageUtils;
import com.dotools.switchmodel.SMHolder;
import com.dotools.umlibrary.UMPostUtils;

public class Utils {

    public static void initThirdSdk(Context context) {
        // 初始化友盟统计
        UMPostUtils.INSTANCE.init(context);
        UMPostUtils.INSTANCE.setDebugLog(false);
        // 初始化全局开关
        SMHolder.Companion.getInstance().init(
                context,
                context.getPackageName(),
                PackageUtils.getVersionCode(context),
                PackageUtils.getUmengChannel(context));
    }
}
