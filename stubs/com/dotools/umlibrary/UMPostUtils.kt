// Stand-in for the Umeng analytics helper: each call writes one line to the Android log, nothing is sent.
package com.dotools.umlibrary

import android.content.Context
import android.util.Log

object UMPostUtils {

    private const val TAG = "UMPostUtils"

    fun init(context: Context?) {
        Log.d(TAG, "init")
    }

    fun setDebugLog(debug: Boolean) {
        Log.d(TAG, "setDebugLog $debug")
    }

    fun onEvent(context: Context?, event: String) {
        Log.d(TAG, "onEvent $event")
    }

    fun onEventMap(context: Context?, event: String, map: Map<String, String>) {
        Log.d(TAG, "onEventMap $event $map")
    }

    fun onActivityResume(context: Context?) {
        Log.d(TAG, "onActivityResume ${context?.javaClass?.simpleName}")
    }

    fun onActivityPause(context: Context?) {
        Log.d(TAG, "onActivityPause ${context?.javaClass?.simpleName}")
    }

    fun onFragmentResume(context: Context?, page: String) {
        Log.d(TAG, "onFragmentResume $page")
    }

    fun onFragmentPause(context: Context?, page: String) {
        Log.d(TAG, "onFragmentPause $page")
    }

    fun submitPolicyGrant(context: Context?, granted: Boolean) {
        Log.d(TAG, "submitPolicyGrant $granted")
    }
}
