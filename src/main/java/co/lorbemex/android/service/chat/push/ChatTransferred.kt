/*
 * A push saying the chat was transferred; it carries only the chat id.
 */
package co.lorbemex.android.service.chat.push

class ChatTransferred(chatId: Int) : ChatPushEvent(chatId)
