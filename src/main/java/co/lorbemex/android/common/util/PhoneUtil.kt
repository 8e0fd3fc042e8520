package co.lorbemex.android.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri

internal object PhoneUtil {

    fun dialPhoneNumber(context: Context, phoneNumber: String?) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so
        // CALL_PHONE is not needed.
        val uri = Uri.parse(String.format("tel:%s", phoneNumber))
        val dialIntent = Intent(Intent.ACTION_DIAL, uri).apply {
            // required in case of Contexts that do not have an activity attached.
            // for example passing application Context
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        context.startActivity(dialIntent)
    }
}
