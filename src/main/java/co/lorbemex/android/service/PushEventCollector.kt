/*
 * Reacts to chat push events for the running chat service, and drops any event whose chatId
 * differs from the current chat's id. Six of the seven event types ask ChatManager to refresh the
 * chat, and some also post a notification under the single id 100001. Each type gates its
 * notification differently. Assigned and received messages use canShowNotification. A dismissal
 * shows a fixed localized text. An ended chat notifies only in the background, and a custom
 * notification shows its payload only in the background.
 */
package co.lorbemex.android.service

import co.lorbemex.android.R
import co.lorbemex.android.common.util.ApplicationUtil
import co.lorbemex.android.service.chat.push.ChatAssigned
import co.lorbemex.android.service.chat.push.ChatChannelCreated
import co.lorbemex.android.service.chat.push.ChatDismissed
import co.lorbemex.android.service.chat.push.ChatEnded
import co.lorbemex.android.service.chat.push.ChatMessageReceived
import co.lorbemex.android.service.chat.push.ChatPushEvent
import co.lorbemex.android.service.chat.push.ChatTransferred
import co.lorbemex.android.service.chat.push.CustomNotification

import kotlinx.coroutines.flow.FlowCollector

class PushEventCollector(val service: UjetChatService) : FlowCollector<ChatPushEvent> {

    override suspend fun emit(value: ChatPushEvent) {
        // Only handle events of the current chat
        if (value.chatId != service.chatManager?.chat?.id) {
            return
        }

        when (value) {
            is ChatAssigned -> {
                service.chatManager?.refreshChat()

                val message = value.message
                if (message != null && service.canShowNotification()) {
                    service.chatNotificationManager?.showNotification(100001, message)
                }
            }
            is ChatChannelCreated -> {
                service.chatManager?.refreshChat()
            }
            is ChatDismissed -> {
                service.chatManager?.refreshChat()

                if (service.canShowNotification() && service.chatNotificationManager != null) {
                    val message = service.getString(R.string.ujet_push_chat_dismissed)
                    service.chatNotificationManager?.showNotification(100001, message)
                }
            }
            is ChatEnded -> {
                service.chatManager?.refreshChat()

                val message = value.message
                // forceNotification returns false, so this notifies only while the app is not in
                // the foreground.
                if (message != null &&
                    (!ApplicationUtil.isAppInForeground(service) || service.forceNotification()) &&
                    service.chatNotificationManager != null
                ) {
                    service.chatNotificationManager?.showNotification(100001, message)
                }
            }
            is ChatMessageReceived -> {
                // Received messages cause no chat refresh, only the notification.
                val message = value.message
                if (message != null && service.canShowNotification()) {
                    service.chatNotificationManager?.showNotification(100001, message)
                }
            }
            is ChatTransferred -> {
                // Set before the refresh, so the next handleChatStatus for this chat finds the ids
                // equal, flags isTransferred and resets this field to 0.
                service.transferredChatId = value.chatId

                service.chatManager?.refreshChat()
            }
            is CustomNotification -> {
                service.chatManager?.refreshChat()

                if (!ApplicationUtil.isAppInForeground(service) && service.chatNotificationManager != null) {
                    val message = value.payload
                    service.chatNotificationManager?.showNotification(100001, message)
                }
            }
        }
    }
}
