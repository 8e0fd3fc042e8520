/*
 * GenericPushEventHandler shows a fixed confirmation notification when a test push arrives. The
 * public method hands the work to MainLooper.post, so the caller's thread does not build or show
 * the notification.
 */
package co.lorbemex.android.push.generic

import android.content.Context
import co.lorbemex.android.app.common.UjetNotificationManager
import co.lorbemex.android.commons.util.MainLooper

internal object GenericPushEventHandler {
    /**
     * The same fixed id is passed for every confirmation notification.
     */
    const val TEST_NOTIFICATION_ID = 100_000

    fun postPushConfiguredNotification(context: Context) {
        MainLooper.post { showPushConfiguredNotification(context) }
    }

    private fun showPushConfiguredNotification(context: Context) {
        val notificationHandler = UjetNotificationManager(context)
        notificationHandler.showNotification(
            TEST_NOTIFICATION_ID,
            "Push notification successfully configured!"
        )
    }
}
