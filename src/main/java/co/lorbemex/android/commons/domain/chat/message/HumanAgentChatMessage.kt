package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.agent.Agent
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage

import java.util.Date

/**
 * Chat message by human agent.
 */
class HumanAgentChatMessage(
    localId: Int,
    sid: String,
    timestamp: Date,
    message: String?,
    private val agent: Agent?,
    messageIndex: Long,
    groupMessageId: Int?,
    val isMarkDownSupported: Boolean = false
) : ChatMessage(localId, sid, timestamp, messageIndex, groupMessageId) {

    /**
     * Provides agent's ID.
     */
    var agentId: Int = agent?.id ?: 0

    /**
     * Provides agent's display name to be shown in UI.
     */
    var agentName: String? = agent?.displayName

    /**
     * Provides agent's avatar url for an image to be shown in UI.
     */
    var agentAvatarUrl: String? = agent?.avatarUrl

    /**
     * Provides the chat message text that has been sent by the agent.
     */
    // A null message becomes "", so callers always get non-null text.
    val message: String = message ?: ""

    /**
     * Returns the agent given at construction. agentId, agentName and agentAvatarUrl are copied
     * from it once, so reassigning them does not change this.
     */
    override fun getSenderAgent(): Agent? = agent

}
