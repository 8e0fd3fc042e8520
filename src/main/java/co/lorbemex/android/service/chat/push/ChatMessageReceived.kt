/*
 * A push carrying a message received in the chat; its text is never null.
 */
package co.lorbemex.android.service.chat.push

class ChatMessageReceived(chatId: Int, val message: String) : ChatPushEvent(chatId)
