/*
 * Concrete quick-reply message whose only difference from the list variant is its type.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.agent.VirtualAgent
import java.util.Date

/**
 * Adds no state: every constructor argument, including a possibly null agent, goes unchanged to
 * the sealed parent.
 */
class VirtualAgentQuickReplyButtonsChatMessage(
        localId: Int,
        sid: String,
        timestamp: Date,
        body: String?,
        quickReplyButtons: List<QuickReplyButton>,
        virtualAgent: VirtualAgent?,
        messageIndex: Long
) : VirtualAgentQuickReplyChatMessage(localId, sid, timestamp, body, quickReplyButtons, virtualAgent, messageIndex)
