package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

/**
 * A row of the chat list that holds a caller-supplied header view, shown above the messages.
 */
internal class HeaderChatMessage(
  localId: Int,
  timestamp: Date
) : ChatMessage(localId, timestamp)
