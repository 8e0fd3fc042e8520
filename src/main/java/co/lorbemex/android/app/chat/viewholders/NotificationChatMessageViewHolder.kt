/*
 * Renders a centred system notification row in the chat list. bindSystemMessage applies the
 * secondary text styles and then fills the text either through MarkdownUtil or as legacy HTML.
 * After that, the chat styles from configuration override the font, background and padding. Last,
 * it sets the accessibility action and passes the rendered text to AccessibilityUtil for an
 * announcement, so that step must come after the text is set.
 */
package co.lorbemex.android.app.chat.viewholders

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil
import cx.ujet.android.markdown.widgets.MarkdownTextView

internal class NotificationChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle,
) : ChatMessageViewHolder(interactor, activity.applicationContext, style,
    inflate(activity, parent, R.layout.ujet_view_chat_message_notification)
) {
    fun bindSystemMessage(message: String, processMarkdown: Boolean) {
        val textView = itemView.findViewById<MarkdownTextView>(R.id.message)
        UjetViewStyler.styleSecondaryText(style, textView)
        UjetViewStyler.styleSecondaryLinkText(style, textView)
        UjetViewStyler.overrideTypeface(style, textView)
        textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        // With markdown on, the remote chat text and link styles are applied on top of the
        // secondary styles set above, so the later calls win where they overlap. Without markdown,
        // the message is parsed as HTML in legacy mode.
        if (processMarkdown) {
            UjetViewStyler.styleRemoteChatText(style, textView)
            UjetViewStyler.styleRemoteChatLinkText(style, textView, true)
            MarkdownUtil.setMarkdownText(context, textView, message)
        } else {
            textView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
        // If any link in this chain is null, the result is null, and the StyleUtil calls below
        // then receive null for every property.
        val notificationMessageStyle =
            configuration.stylesOptions?.chatStyles?.systemMessages

        StyleUtil.updateFontStyle(
            context,
            textView,
            notificationMessageStyle?.font,
            style
        )

        StyleUtil.updateBackgroundStyle(
            textView,
            notificationMessageStyle?.backgroundColor,
            notificationMessageStyle?.cornerRadius,
            notificationMessageStyle?.border,
        )

        // The border-derived padding is added to whatever padding the view already has on each
        // side, and a null result adds 0. For example, an extra 8 on a side that already has 12
        // gives 20.
        val padding = StyleUtil.getTextPaddingWithInBorder(
            context,
            notificationMessageStyle?.cornerRadius,
            notificationMessageStyle?.border
        ) ?: 0

        textView.setPaddingRelative(
            textView.paddingStart + padding,
            textView.paddingTop + padding,
            textView.paddingEnd + padding,
            textView.paddingBottom + padding,
        )

        AccessibilityUtil.updateAccessibilityAction(textView, true, null)
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        AccessibilityUtil.invokeAnnouncementOnce(
            accessibilityManager,
            adapterPosition, textView.text.toString())

    }
}
