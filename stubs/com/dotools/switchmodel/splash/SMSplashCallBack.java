// Stand-in for the splash-ad SDK's callback interface.
package com.dotools.switchmodel.splash;

public interface SMSplashCallBack {

    void onVipClick();

    void onSuccess();

    void onShow();

    void onFailed();

    void onClick();
}
