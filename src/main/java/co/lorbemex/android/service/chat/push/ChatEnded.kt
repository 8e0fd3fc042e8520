/*
 * A push saying the chat ended, with an optional message.
 */
package co.lorbemex.android.service.chat.push

class ChatEnded(chatId: Int, chatMessage: String?) : ChatPushEvent(chatId) {
    val message: String? = chatMessage
}
