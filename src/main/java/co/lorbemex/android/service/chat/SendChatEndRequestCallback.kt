/*
 * Applies the answer to a chat end or status request to ChatManager's shared state. The returned
 * chat first goes through updateChat. After that, an explicit end request only clears chatActive,
 * which stops polling but keeps the chat. A chat that came back canceled, failed or finished is
 * reported through onChatEnded and cleared, and a failed request ends the chat locally the same
 * way.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.data.constant.ChatStatus
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.libs.logger.Logger

/**
 * Callback that receives the chat end request result and notifies [ChatManager.ChatStatusListener]
 * when the chat is over.
 */
class SendChatEndRequestCallback(
    private val manager: ChatManager,
    private val endRequested: Boolean,
    private val chatId: Int
) : TaskCallback<Chat> {

    override fun onTaskSuccess(result: Chat) {
        val chat = result
        manager.updateChat(chat)
        when {
            endRequested -> {
                manager.chatActive = false
            }
            chat.chatStatus === ChatStatus.Canceled
                    || chat.chatStatus === ChatStatus.Failed
                    || chat.chatStatus === ChatStatus.Finished -> {
                manager.chatActive = false
                manager.chatStatusListener?.onChatEnded(manager.chat ?: return)
                manager.chat = null
            }
        }
    }

    override fun onTaskFailure() {
        Logger.warning("Failed to finish the chat %d", chatId)
        manager.chatActive = false
        manager.chatStatusListener?.onChatEnded(manager.chat ?: return)
        manager.chat = null
    }

}
