/*
 * Passes chatId to ChatPushEvent; channelSid is taken but not stored.
 */
package co.lorbemex.android.service.chat.push

class ChatChannelCreated(
    chatId: Int,
    channelSid: String
) : ChatPushEvent(chatId)
