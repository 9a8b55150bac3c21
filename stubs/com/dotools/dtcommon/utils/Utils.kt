// Replacement for the common utils: opens the mail app with an address and subject filled in.
package com.dotools.dtcommon.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {

    fun sendEmail(context: Context, address: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        context.startActivity(intent)
    }
}
