/*
 * Quick-reply button carrying only a title, with no link or parameters.
 */
package co.lorbemex.android.commons.domain.chat.message

class QuickReplyTextButton(title: String) : QuickReplyButton(title)
