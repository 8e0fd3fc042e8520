/*
 * A push saying the chat was dismissed; it carries only the chat id.
 */
package co.lorbemex.android.service.chat.push

class ChatDismissed(chatId: Int) : ChatPushEvent(chatId)
