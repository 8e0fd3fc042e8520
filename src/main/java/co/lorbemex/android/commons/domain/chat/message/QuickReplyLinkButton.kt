/*
 * Quick-reply button carrying a link and optional event parameters.
 */
package co.lorbemex.android.commons.domain.chat.message

class QuickReplyLinkButton(
    title: String,
    link: String,
    eventParams: HashMap<String, Any>?
) : QuickReplyButton(title, link, eventParams)
