/*
 * Sealed base for quick-reply buttons, built from a ChatButtonMessage by mapping its action string
 * to one of the subtypes.
 */
package co.lorbemex.android.commons.domain.chat.message

sealed class QuickReplyButton(
    val title: String,
    val link: String? = null,
    val eventParams: HashMap<String, Any>? = null
) {

    companion object {
        @JvmStatic
        fun fromChatButtonMessage(chatButtonMessage: ChatButtonMessage): QuickReplyButton? {
            // Unknown actions and a missing title yield null instead of a button, and so does a
            // missing link for link buttons; for example, action "quick_reply_link" with a title
            // but a null link returns null.
            return when (chatButtonMessage.action) {
                "quick_reply" -> {
                    val title = chatButtonMessage.title ?: return null
                    QuickReplyTextButton(title)
                }
                "escalation" -> {
                    val title = chatButtonMessage.title ?: return null
                    EscalationButton(title)
                }
                "quick_reply_link" -> {
                    val title = chatButtonMessage.title ?: return null
                    val link = chatButtonMessage.link ?: return null
                    QuickReplyLinkButton(title, link, chatButtonMessage.eventParams)
                }
                else -> null
            }
        }
    }
}
