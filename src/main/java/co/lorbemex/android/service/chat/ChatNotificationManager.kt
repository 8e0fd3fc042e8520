/*
 * Shows the ongoing-chat notification as the chat service's foreground notification and takes it
 * down again. The channel is created on construction, so it exists before
 * startForegroundNotification builds anything. isCallStickyNotificationShown makes repeated starts
 * do nothing, and it lets stopForegroundNotification call stopForeground only after a start.
 */
package co.lorbemex.android.service.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import co.lorbemex.android.R
import co.lorbemex.android.app.common.UjetNotificationManager
import co.lorbemex.android.service.UjetChatService

class ChatNotificationManager(
    private val service: UjetChatService
) : UjetNotificationManager(service) {

    companion object {

        private const val CHAT_CHANNEL_ID = "ujet_chat_channel"
        /**
         * The sticky notification uses NOTI_ID_FOREGROUND; NOTI_ID_CHAT is only cancelled in this
         * class.
         */
        private const val NOTI_ID_CHAT = 100_001
        private const val NOTI_ID_FOREGROUND = 100_002
        private const val REQUEST_CODE_STICKY_NOTI = 100_002
    }

    private var isCallStickyNotificationShown = false

    init {
        // Initialize the sticky notification channel
        createChannel(CHAT_CHANNEL_ID, R.string.ujet_channel_menu_chat, NotificationManager.IMPORTANCE_DEFAULT)
    }

    fun startForegroundNotification() {
        if (isCallStickyNotificationShown) {
            return
        }

        val stickyNotificationBody =
            context.getString(R.string.ujet_chat_notification_sticky_ongoing_chat)

        val notification = createNotificationBuilder(CHAT_CHANNEL_ID)
            .setContentText(stickyNotificationBody)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSmallIcon(R.drawable.ujet_ic_chat_white_img)
            .setOngoing(true)
            .setContentIntent(createContentIntent(REQUEST_CODE_STICKY_NOTI))
            .setCategory(Notification.CATEGORY_MESSAGE)
            .build()

        // Releases newer than TIRAMISU get the remote-messaging foreground service type passed
        // explicitly; older ones use the two-argument call.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            service.startForeground(
                NOTI_ID_FOREGROUND,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_REMOTE_MESSAGING
            )
        } else {
            service.startForeground(NOTI_ID_FOREGROUND, notification)
        }

        isCallStickyNotificationShown = true
    }

    fun stopForegroundNotification() {
        // Cancelled whether or not the sticky notification is up.
        cancelNotification(NOTI_ID_CHAT)
        if (isCallStickyNotificationShown) {
            // Passing true removes the notification along with the foreground state.
            service.stopForeground(true)
            isCallStickyNotificationShown = false
        }
    }
}
