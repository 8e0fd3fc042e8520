/*
 * Text message from a virtual agent, left open so subtypes can extend it.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.agent.VirtualAgent
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import java.util.Date

open class VirtualAgentChatMessage(
    localId: Int,
    sid: String,
    timestamp: Date,
    private val rawMessage: String?,
    private val virtualAgent: VirtualAgent?,
    messageIndex: Long,
    val isMarkDownSupported: Boolean = false
) : ChatMessage(localId, sid, timestamp, messageIndex) {

    /**
     * Copied once at construction and mutable, whereas the avatar URL below is read from the agent
     * on every access.
     */
    var agentName: String? = virtualAgent?.displayName

    val agentAvatarUrl: String?
        get() = virtualAgent?.avatarUrl

    /**
     * A null raw message reads as an empty string, so message is never null.
     */
    val message: String
        get() = rawMessage ?: ""

    override fun getSenderAgent(): VirtualAgent? {
        return virtualAgent
    }
}
