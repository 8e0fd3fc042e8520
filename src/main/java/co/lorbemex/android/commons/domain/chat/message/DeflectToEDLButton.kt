/*
 * A quick-reply button that deflects the chat to a link, carrying a deflection type and a URL.
 */
package co.lorbemex.android.commons.domain.chat.message

class DeflectToEDLButton(
  title: String,
  val deflectionType: String,
  val url: String
) : QuickReplyButton(title)
