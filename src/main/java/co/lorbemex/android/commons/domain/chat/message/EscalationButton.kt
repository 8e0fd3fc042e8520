package co.lorbemex.android.commons.domain.chat.message

/**
 * Represents an escalation button.
 */
class EscalationButton(title: String) : QuickReplyButton(title)
