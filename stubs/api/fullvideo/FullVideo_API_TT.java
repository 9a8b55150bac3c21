// Stand-in for the full-screen video ad API: holds only the listener interface the app implements.
package api.fullvideo;

public interface FullVideo_API_TT {

    interface TTFullVideoListener {

        void onObShow();

        void onObVideoBarClick();

        void onObClose();

        void onSkippedVideo();

        void onVideoComplete();

        void onFullScreenVideoCachedReady();

        void onError(int errCode, String errMsg);
    }
}
