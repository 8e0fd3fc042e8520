package co.lorbemex.android.commons.domain.chat.message.base

import java.util.Date

/**
 * Represents a base class for chat message that can also be send to others.
 *
 * @see ChatMessage
 *
 * @constructor Creates an instance of SendableChatMessage.
 */
abstract class SendableChatMessage : ChatMessage, co.lorbemex.android.modulemanager.entrypoints.chat.ChatMessage {

    /**
     * No sid or index is set, so these sort after indexed messages.
     */
    constructor() : super()

    constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        messageIndex: Long
    ) : super(localId, sid, timestamp, messageIndex)

    constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        messageIndex: Long,
        groupMessageId: Int?
    ) : super(localId, sid, timestamp, messageIndex, groupMessageId)

    /**
     * Goes to the local-timestamp base constructor, which also sets messageIndex to that time in
     * epoch millis.
     */
    constructor(localId: Int, timestamp: Date) : super(localId, timestamp)
}
