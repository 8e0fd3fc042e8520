/*
 * Binds an agent greeting into a text bubble. If the configured agent bubble style is not usable,
 * the default agent drawable is installed and tinted. The text colours, the body (markdown or
 * plain), the configured font and background, and extra padding inside the border follow in that
 * order, then the timestamp, the avatar and the accessibility role. When large text is on, it also
 * writes the timestamp size into a static field of ResizeTextAccessibilityUtil, which other code
 * can read.
 */
package co.lorbemex.android.app.chat.viewholders

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.commons.domain.chat.message.GreetingChatMessage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil

import cx.ujet.android.markdown.widgets.MarkdownTextView

internal class GreetingChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle
) : ChatMessageViewHolder(
    interactor,
    activity.applicationContext,
    style,
    inflate(activity, parent, R.layout.ujet_view_chat_message_greeting)
) {

    fun bindGreetingMessage(
        message: GreetingChatMessage,
        showAvatar: Boolean,
        showAgentName: Boolean,
        useMarkdown: Boolean,
    ) {
        val contentView = itemView
        val textView = contentView.findViewById<MarkdownTextView>(R.id.message)

        val greetingConfig = configuration.stylesOptions?.chatStyles
        val greetingBubbles = greetingConfig?.agentMessageBubbles

        // The default drawable is only used when the configured background colour, radius and
        // border are not available. Otherwise updateBackgroundStyle below supplies the whole
        // background.
        if (!StyleUtil.isBackgroundStyleAvailable(context,
                greetingBubbles?.backgroundColor, greetingBubbles?.cornerRadius,
                greetingBubbles?.border)) {
            textView.background = ContextCompat.getDrawable(context, R.drawable.ujet_chat_message_background_agent)
            val greetingBackground: Drawable = textView.background
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with
            // chatHumanAgentMessageBubbleColor.
            greetingBackground.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                style.chatHumanAgentMessageBubbleColor,
                BlendModeCompat.SRC_IN
            )
        }

        UjetViewStyler.styleRemoteChatText(style, textView)
        UjetViewStyler.styleRemoteChatLinkText(style, textView)

        // With markdown, the text goes through MarkdownUtil. Otherwise the raw string is shown,
        // and any markdown syntax appears literally.
        if (useMarkdown) {
            MarkdownUtil.setMarkdownText(context, textView, message.message, null, true)
        } else {
            textView.text = message.message
        }

        // Font and background come from the config after the base text styling, so configured
        // values take precedence.
        StyleUtil.updateFontStyle(context, textView, greetingBubbles?.font, style)
        StyleUtil.updateBackgroundStyle(textView, greetingBubbles?.backgroundColor,
            greetingBubbles?.cornerRadius, greetingBubbles?.border)

        // A null padding result becomes 0. This padding is added to the view's current padding: 12
        // px existing plus 4 px gives 16 px on each side.
        val margin = StyleUtil.getTextPaddingWithInBorder(
            context,
            greetingBubbles?.cornerRadius, greetingBubbles?.border) ?: 0
        textView.setPaddingRelative(
            textView.paddingStart + margin,
            textView.paddingTop + margin,
            textView.paddingEnd + margin,
            textView.paddingBottom + margin
        )

        val timestampTv = contentView.findViewById<TextView>(R.id.timestamp)
        // Unlike the other holders, the greeting's timestamp is always bound and has no show flag.
        bindTimestamp(timestampTv, message.timestamp)
        updateAgentAvatar(contentView, message, showAvatar, showAgentName)

        // The measured timestamp text size is stored globally. Later readers see whichever
        // greeting bound last while large text was enabled.
        if (ResizeTextAccessibilityUtil.isLargeTextAccessibilityEnabled(context)) {
            ResizeTextAccessibilityUtil.chatTimestampFontSize = timestampTv.textSize
        }

        // Accessibility
        AccessibilityUtil.addChatUserRole(
            message.userRole,
            contentView.findViewById<View>(R.id.main_container),
            textView,
            contentView.findViewById<TextView>(R.id.timestamp),
            adapterPosition = adapterPosition
        )
    }
}
