// Stand-in for the switch/splash-ad SDK: no switch server and no ad, so every switch is closed and the splash fails.
package com.dotools.switchmodel

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dotools.switchmodel.splash.SplashViewBuilder

class SMHolder private constructor() {

    // The application the SDK was started in: a new process starts with no SDK running.
    private var startedIn: Context? = null

    // Names of the switches the switch server reported open; there is no server, so it stays empty.
    private val openSwitches = HashSet<String>()

    private val splash = Splash()

    fun init(context: Context, packageName: String, versionCode: Int, channel: String) {
        startedIn = context.applicationContext
    }

    fun getSplash(): Splash = splash

    fun isOpen(name: String): Boolean = openSwitches.contains(name)

    inner class Splash {

        // Before init() no SDK runs, so nothing is called back; after it there is no ad to show.
        fun createSplashView(builder: SplashViewBuilder) {
            if (startedIn !== builder.activity.applicationContext) {
                return
            }
            val callBack = builder.callBack
            Handler(Looper.getMainLooper()).post { callBack.onFailed() }
        }
    }

    companion object {
        private val instance = SMHolder()

        fun getInstance(): SMHolder = instance
    }
}
