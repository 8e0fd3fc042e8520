/*
 * Adds a quick-reply button list and a mutable on-screen visibility flag to virtual-agent
 * messages, on top of VirtualAgentChatMessage.
 */
package co.lorbemex.android.commons.domain.chat.message

import co.lorbemex.android.commons.domain.agent.VirtualAgent
import java.util.Date

/**
 * Sealed, so only subclasses declared alongside it, such as the Buttons and List variants, can
 * extend it.
 */
sealed class VirtualAgentQuickReplyChatMessage(
        localId: Int,
        sid: String,
        timestamp: Date,
        body: String?,
        quickReplyButtons: List<QuickReplyButton>,
        private val virtualAgent: VirtualAgent?,
        messageIndex: Long
)
    : VirtualAgentChatMessage(localId, sid, timestamp, body, virtualAgent, messageIndex) {
    val quickReplyButtons: List<QuickReplyButton> = quickReplyButtons

    // visibility of the QR buttons on the view
    var quickReplyButtonsVisible = true;

    /**
     * Returns the agent given to the constructor, which may be null, so callers must handle a
     * missing sender.
     */
    override fun getSenderAgent() = virtualAgent
}
