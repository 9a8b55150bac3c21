/*
 * Shows a full-screen video ad and closes itself once the ad is finished with. On creation it
 * picks an ad code ID from the distribution channel, starts loading through TT_FullVideo, and sets
 * a shared app-wide flag that onDestroy clears. The load listener sends show, click, skip and
 * failure events to analytics and finishes the activity when the ad closes or fails. A cached
 * video is shown only while the activity is between onResume and onPause.
 */
package com.veldeno.compass

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import api.fullvideo.FullVideo_API_TT
import com.dotools.dtcommon.utils.ChannelMgr
import com.dotools.toutiaolibrary.TT_FullVideo
import com.dotools.umlibrary.UMPostUtils

class FullVideoActivity : AppCompatActivity() {
    /**
     * Kept so the cache-ready callback can show the loaded ad.
     */
    private var tt: TT_FullVideo? = null
    /**
     * Set in onResume and cleared in onPause; read when the video finishes caching.
     */
    private var isActivityShow = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val channel: String = ChannelMgr.getUmengChannel(this)
        // The match is case-sensitive, so only a channel containing lowercase "huawei" gets the
        // Huawei code ID.
        if (channel.contains("huawei")) {
            showInteraction("YOUR_HUAWEI_FULL_VIDEO_CODE_ID")
        } else {
            showInteraction("YOUR_FULL_VIDEO_CODE_ID")
        }
        // Stays true until onDestroy, whichever path ends the activity.
        CompassApp.fullVideoIng = true


    }





    private fun showInteraction(codeId: String) {
        tt = TT_FullVideo()
        tt!!.LoadTTFullVideo(this, codeId, 1, object : FullVideo_API_TT.TTFullVideoListener {

            override fun onObShow() {
                UMPostUtils.onEvent(applicationContext, "fullscreen_chaping_show")
            }

            override fun onObVideoBarClick() {
                UMPostUtils.onEvent(applicationContext, "fullscreen_chaping_click")
            }

            override fun onObClose() {
                finish()
            }

            override fun onSkippedVideo() {
                UMPostUtils.onEvent(applicationContext, "fullscreen_chaping_skip")
            }

            override fun onVideoComplete() {

            }

            override fun onFullScreenVideoCachedReady() {
                // Only show the ad while the activity is in the foreground
                if (isActivityShow) {
                    tt?.show(this@FullVideoActivity)
                } else {
                    // If the ad is ready while the activity is paused, the ad is dropped and the
                    // activity closes.
                    tt = null
                    finish()
                }
            }

            override fun onError(errCode: Int, errMsg: String) {
                UMPostUtils.onEvent(applicationContext, "fullscreen_chaping_pullfailed")
                Log.e("FullVideoError", errMsg+"--"+errCode)
                finish()
            }
        })
    }

    // The back key is swallowed while the full screen video is running
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            false
        } else super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        UMPostUtils.onActivityResume(this)
        isActivityShow = true


    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onActivityPause(this)
        isActivityShow = false

    }

    override fun finish() {
        super.finish()
        // Called after super.finish, so every finish path here closes with no transition
        // animation.
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        CompassApp.fullVideoIng = false

    }
}
