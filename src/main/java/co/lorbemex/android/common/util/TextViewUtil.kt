package co.lorbemex.android.common.util

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import co.lorbemex.android.UjetEventType
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.internal.UjetEventNotificationManager

internal object TextViewUtil {
    /**
     * Replaces the view's text with the same text, where each link from MessageUtil.extractLinks
     * is clickable, blue and underlined.
     */
    fun linkifyText(view: TextView, text: String, deflectionType: String?) {
        val spannable = SpannableStringBuilder(text)
        val linkableElements = MessageUtil.extractLinks(text)
        // The elements are not in text order (emails come first), so the search goes on from the
        // end of the last copy of the same text.
        val searchFrom = HashMap<String, Int>()
        for (element in linkableElements) {
            // Each element is located at its next occurrence after the previous copy of the same
            // link, so repeated copies of the same link each get their own spans.
            val start = element.text.let { text.indexOf(it, searchFrom[it] ?: 0) }
            val end = start + element.text.length
            searchFrom[element.text] = end
            spannable.replace(start, end, element.text)
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val context = widget.context
                    // The after-hours event is sent only when a deflection type is set. The
                    // link-clicked event below is always sent.
                    if (!deflectionType.isNullOrEmpty()) {
                        val manager = Injection.provideDeflectedEventManager(context)
                        manager.sendAfterHoursEvent(element.text, deflectionType)
                    }
                    val link = element.text
                    UjetEventNotificationManager
                        .notifyMessageLinkClicked(
                            EventNotificationDataHelper.createLinkEventMap(
                                UjetEventType.MessageLinkClicked,
                                link
                            )
                        )
                    // type 2 marks an e-mail address
                    val intent = if (element.linkType == 2) {
                        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", link, null))
                            .putExtra(Intent.EXTRA_TEXT, "")
                    } else {
                        // Any type other than 2 is opened as a URI with ACTION_VIEW.
                        Intent(Intent.ACTION_VIEW, Uri.parse(link))
                    }
                    context.startActivity(intent)
                }
            }
            // EXCLUSIVE_EXCLUSIVE keeps the spans from spreading onto text inserted at their
            // edges.
            spannable.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                ForegroundColorSpan(Color.BLUE),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        view.text = spannable
        view.isClickable = true
        // LinkMovementMethod is what makes taps reach ClickableSpan.onClick.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
