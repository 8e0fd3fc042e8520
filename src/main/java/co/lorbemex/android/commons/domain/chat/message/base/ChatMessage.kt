package co.lorbemex.android.commons.domain.chat.message.base

import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.chat.message.ChatMessageStatus
import co.lorbemex.android.modulemanager.EntryPointFactory
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import java.util.Date

/**
 * Represents a base class that a local chat message extends.
 *
 * @constructor Creates an instance of ChatMessage.
 * @property localId A local id that is different from
 * the sid supplied from the server.
 * @property timestamp Date when this chat message was created.
 * @property sid sid unique identifier String supplied from server.
 */
abstract class ChatMessage : Comparable<ChatMessage> {
    var localId = 0
    // The local timestamp takes precedence over the server one when set
    var timestamp: Date
        get() = localTimestamp ?: storedTimestamp
        set(value) { storedTimestamp = value }
    private lateinit var storedTimestamp: Date
    var sid: String? = null
    var messageSubIndex: Double? = null

    var messageIndex: Long? = null

    // By default, a message is in the sending state
    var messageStatus = ChatMessageStatus.Sending

    // Messages that share a group id are ordered by their sub index
    var groupMessageId: Int? = null

    var localTimestamp: Date? = null


    /**
     * Resolved once per instance when the message is built.
     */
    val logger = EntryPointFactory.provideEntryPoint(Logger::class.java)

    constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        messageIndex: Long
    ) : super() {
        this.localId = localId
        this.timestamp = timestamp
        this.sid = sid
        this.messageIndex = messageIndex
    }

    constructor(
        localId: Int,
        sid: String,
        timestamp: Date,
        messageIndex: Long,
        groupMessageId: Int?
    ) : super() {
        this.localId = localId
        this.timestamp = timestamp
        this.sid = sid
        this.messageIndex = messageIndex
        this.groupMessageId = groupMessageId
    }

    /**
     * For messages made on the device. The epoch millis become messageIndex, so they still sort
     * among indexed messages.
     */
    constructor(localId: Int, localTimestamp: Date) {
        this.localId = localId
        this.localTimestamp = localTimestamp
        this.timestamp = localTimestamp
        this.messageIndex = localTimestamp.time
    }

    /**
     * Leaves sid and messageIndex null, so compareTo puts this after any message that has an
     * index.
     */
    constructor() {
        this.timestamp = Date()
    }

    open fun messageByEndUser() = false

    fun assignSubIndex(subIndex: Int) {
        // Index 42 with sub index 3 gives 42.3. A sub index of 10 or more reaches the next index,
        // since 12 gives 43.2. Stays null without messageIndex.
        messageSubIndex = messageIndex?.plus((subIndex / 10.0))
    }

    open fun getSenderAgent(): Agent? {
        return null
    }

    override fun compareTo(other: ChatMessage): Int {
        when {
            messageIndex != null && other.messageIndex == null -> return -1
            messageIndex == null && other.messageIndex != null -> return 1
            // Within one group, a missing sub index on either message counts as 0.0.
            groupMessageId != null && (groupMessageId == other.groupMessageId) -> {
                if (messageSubIndex != null) {
                    return messageSubIndex!!.compareTo(
                        other.messageSubIndex ?: 0.0
                    )
                }
                return 0.0.compareTo(other.messageSubIndex ?: 0.0)
            }
        }
        // Falls back to the stored timestamp, ignoring both messageIndex and localTimestamp.
        return storedTimestamp.compareTo(other.storedTimestamp)
    }
}
