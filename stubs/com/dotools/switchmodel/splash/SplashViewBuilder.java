// Stand-in for the splash-ad SDK's builder: takes the settings the app passes and keeps only the activity and the callback, the ones the stand-in uses.
package com.dotools.switchmodel.splash;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashViewBuilder {

    private final Activity activity;
    private SMSplashCallBack callBack;

    public SplashViewBuilder(Activity activity) {
        this.activity = activity;
    }

    public SplashViewBuilder setViewGroup(ViewGroup viewGroup) {
        return this;
    }

    public SplashViewBuilder setTxNativePosID(String txNativePosID) {
        return this;
    }

    public SplashViewBuilder setTtNativePosID(String ttNativePosID) {
        return this;
    }

    public SplashViewBuilder setCountDownDuration(int countDownDuration) {
        return this;
    }

    public SplashViewBuilder setIsShowVip(boolean isShowVip) {
        return this;
    }

    public SplashViewBuilder setCallBack(SMSplashCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public SMSplashCallBack getCallBack() {
        return callBack;
    }
}
