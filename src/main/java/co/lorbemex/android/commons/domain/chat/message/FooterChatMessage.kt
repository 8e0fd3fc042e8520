package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

/**
 * A row of the chat list that holds a caller-supplied footer view, shown below the messages.
 */
internal class FooterChatMessage(
  localId: Int,
  timestamp: Date
) : ChatMessage(localId, timestamp)
