/*
 * A push saying the chat was assigned; its message is never null.
 */
package co.lorbemex.android.service.chat.push

class ChatAssigned(chatId: Int, chatMessage: String) : ChatPushEvent(chatId) {
    val message: String = chatMessage
}
