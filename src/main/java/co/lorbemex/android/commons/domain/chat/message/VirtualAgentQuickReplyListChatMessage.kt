/*
 * Quick-reply message variant that differs from the Buttons variant only by its type, so code can
 * branch on which sealed subclass it holds.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.agent.VirtualAgent
import java.util.Date

/**
 * Forwards every argument unchanged and adds no fields.
 */
class VirtualAgentQuickReplyListChatMessage(
        localId: Int,
        sid: String,
        timestamp: Date,
        body: String?,
        quickReplyButtons: List<QuickReplyButton>,
        virtualAgent: VirtualAgent?,
        messageIndex: Long
) : VirtualAgentQuickReplyChatMessage(localId, sid, timestamp, body, quickReplyButtons, virtualAgent, messageIndex)
