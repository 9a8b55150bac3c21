package com.veldeno.compass

import android.content.Context
import com.dotools.switchmodel.SMHolder

object ADVConstant {

    /**
     * Whether the main-screen interstitial switch is open in the switch model.
     */
    fun getMainInteractionOpen(context: Context): Boolean {
        return SMHolder.getInstance().isOpen("main_interaction")
    }
}
