package co.lorbemex.android.service.chat.push

/**
 * A push about a chat, known by the chat's id.
 */
open class ChatPushEvent(val chatId: Int)
