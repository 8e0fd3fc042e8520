/*
 * A quick-reply button that deflects the chat to email, with a deflection type, an optional menu
 * path and an escalation id.
 */
package co.lorbemex.android.commons.domain.chat.message

class DeflectToEmailButton(
  title: String,
  val deflectionType: String,
  val menuPath: String?,
  val escalationId: Int
) : QuickReplyButton(title)
