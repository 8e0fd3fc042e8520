package co.lorbemex.android.common.util

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import co.lorbemex.android.UjetEventType
import co.lorbemex.android.app.chat.LinkableElement
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetEventNotificationManager

/**
 * A link found in a chat message: a click sends the after-hours deflected event when chatId names
 * a deflection type ("after_hours" for the after-hours message), reports MessageLinkClicked, then
 * opens the link (an e-mail address, type 2, in a mail app; anything else as a URI), as
 * TextViewUtil's spans do.
 */
class TextViewClickableSpan(
    val chatId: String?,
    private val linkableElement: LinkableElement
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val link = linkableElement.text
        if (!chatId.isNullOrEmpty()) {
            Injection.provideDeflectedEventManager(widget.context).sendAfterHoursEvent(link, chatId)
        }
        UjetEventNotificationManager.notifyMessageLinkClicked(
            EventNotificationDataHelper.createLinkEventMap(UjetEventType.MessageLinkClicked, link)
        )
        val intent = if (linkableElement.linkType == 2) {
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", link, null))
                .putExtra(Intent.EXTRA_TEXT, "")
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link))
        }
        widget.context.startActivity(intent)
    }
}
