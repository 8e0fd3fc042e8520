/*
 * A quick-reply button that deflects the chat to a virtual agent for the given escalation id.
 */
package co.lorbemex.android.commons.domain.chat.message

class DeflectToVirtualAgentButton(
    title: String,
    val escalationId: Int
) : QuickReplyButton(title)
