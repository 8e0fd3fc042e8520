/*
 * Passes a queue request's result back to ChatManager: a returned Chat goes through updateChat,
 * which applies it only if its id matches the current chat, and a failure is logged and reported
 * as onResumeFailed.
 */
package co.lorbemex.android.service.chat

import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.data.model.Chat
import co.lorbemex.android.libs.logger.Logger

/**
 * Callback that receives "queue chat" result and notifies [ChatManager.ChatStatusListener]
 * about it.
 */
internal class ResumeChatCallback(
    private val manager: ChatManager,
    private val chatId: Int
) : TaskCallback<Any> {

    override fun onTaskSuccess(result: Any?) {
        // Expects a non-null Chat; any other result makes the cast throw.
        val chat = result as Chat
        manager.updateChat(chat)
    }

    override fun onTaskFailure() {
        Logger.warning("Failed to queue the chat %d", chatId)
        manager.chatStatusListener?.onResumeFailed()
    }
}
