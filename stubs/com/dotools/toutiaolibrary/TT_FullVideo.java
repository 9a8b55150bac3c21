// Stand-in for the Toutiao full-screen video ad: no ad network, so the "video" is ready at once and ends as soon as it is shown.
package com.dotools.toutiaolibrary;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import api.fullvideo.FullVideo_API_TT;

public class TT_FullVideo {

    private FullVideo_API_TT.TTFullVideoListener listener;

    public void LoadTTFullVideo(Activity activity, String codeId, int orientation, FullVideo_API_TT.TTFullVideoListener listener) {
        this.listener = listener;
        new Handler(Looper.getMainLooper()).post(listener::onFullScreenVideoCachedReady);
    }

    public void show(Activity activity) {
        listener.onObShow();
        listener.onVideoComplete();
        listener.onObClose();
    }
}
