/*
 * Receives the broadcast sent when a notification is dismissed. It runs the base receiver's
 * handling, logs the event and passes the intent's extras to the injected listener.
 */
package com.renmero.mobile.android.lib.remotepush

import android.content.Context
import android.content.Intent
import com.renmero.mobile.android.core.notification.PushNotificationListener
import javax.inject.Inject
import timber.log.Timber

class NotificationDismissedReceiver : BaseNotificationReceiver() {

    @Inject
    lateinit var adobeNotification: PushNotificationListener

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)

        Timber.d("Regular notification dismissed!")

        // When the intent has no extras, the listener is not called.
        intent.extras?.let { bundle ->
            adobeNotification.onNotificationDismissed(bundle)
        }
    }
}
