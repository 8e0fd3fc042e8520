package co.lorbemex.android.service.inappivrcall

import android.app.NotificationManager
import co.lorbemex.android.R
import co.lorbemex.android.app.common.UjetNotificationManager
import co.lorbemex.android.service.UjetInAppIvrCallService

/**
 * Notifications of the in-app IVR call service: its foreground (sticky) call notification on the
 * support call channel, and the in-call text notifications. isForeground tells whether the service
 * runs in the foreground with it.
 */
internal class InAppIvrCallNotificationManager(val service: UjetInAppIvrCallService) :
    UjetNotificationManager(service) {

    var isForeground = false

    init {
        createChannel(CHANNEL_ID, R.string.ujet_common_call, NotificationManager.IMPORTANCE_DEFAULT)
    }

    companion object {
        private const val CHANNEL_ID = "ujet_support_call_channel"
    }
}
