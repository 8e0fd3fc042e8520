/*
 * Binds a human agent's text message into a bubble. If no usable configured bubble style exists,
 * it installs the default agent drawable, tints it and applies the configured radius to it. It
 * then applies the text colours, the body (markdown or plain), font and background, the timestamp
 * according to showTimestamp, and the avatar and agent name. Padding inside the border is added
 * last, and accessibility labels the row with a fixed human-agent role string.
 */
package co.lorbemex.android.app.chat.viewholders

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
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
import co.lorbemex.android.commons.domain.chat.message.HumanAgentChatMessage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil

import cx.ujet.android.markdown.widgets.MarkdownTextView

internal class HumanAgentChatMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle
) : ChatMessageViewHolder(
    interactor,
    activity.applicationContext,
    style,
    inflate(activity, parent, R.layout.ujet_view_chat_message_human_agent)
) {

    fun bindHumanAgentMessage(
        message: HumanAgentChatMessage,
        showAvatar: Boolean,
        showAgentName: Boolean,
        showTimestamp: Boolean,
        useMarkdown: Boolean
    ) {
        val contentView = itemView
        val textView = contentView.findViewById<MarkdownTextView>(R.id.message)

        val agentMsgConfig = configuration.stylesOptions?.chatStyles
        val conversationMessageBubbles = agentMsgConfig?.agentMessageBubbles

        // The fallback branch runs only when the configured colour, radius and border don't give a
        // usable background, in which case updateBackgroundStyle alone styles the bubble.
        if (!StyleUtil.isBackgroundStyleAvailable(context,
                conversationMessageBubbles?.backgroundColor, conversationMessageBubbles?.cornerRadius,
                conversationMessageBubbles?.border)) {
            textView.background = ContextCompat.getDrawable(context, R.drawable.ujet_chat_message_background_agent)
            val agentBackground: Drawable = textView.background
            // SRC_IN recolours the drawable's opaque area with the agent bubble colour and keeps
            // its shape.
            agentBackground.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                style.chatHumanAgentMessageBubbleColor,
                BlendModeCompat.SRC_IN
            )
            // The safe cast yields null instead of throwing when the default background is not a
            // GradientDrawable.
            StyleUtil.applyCornerRadiusToDefaultStyle(conversationMessageBubbles?.cornerRadius,
                textView.background as? GradientDrawable)
        }

        UjetViewStyler.styleRemoteChatText(style, textView)
        UjetViewStyler.styleRemoteChatLinkText(style, textView)

        // The final markdown argument is false here and true for greetings. Plain mode sets the
        // string unchanged.
        if (useMarkdown) {
            MarkdownUtil.setMarkdownText(context, textView, message.message, null, false)
        } else {
            textView.text = message.message
        }

        StyleUtil.updateFontStyle(context, textView, conversationMessageBubbles?.font, style)
        StyleUtil.updateBackgroundStyle(textView, conversationMessageBubbles?.backgroundColor,
            conversationMessageBubbles?.cornerRadius, conversationMessageBubbles?.border)

        // The timestamp and avatar are bound before padding is adjusted, and both depend on the
        // flags the adapter passes in.
        updateTimestamp(contentView, message, showTimestamp)
        updateAgentAvatar(contentView, message, showAvatar, showAgentName)

        // A null result means no extra padding. A result of 6 turns 10 px of padding into 16 px on
        // every side.
        val margin = StyleUtil.getTextPaddingWithInBorder(context,
            conversationMessageBubbles?.cornerRadius, conversationMessageBubbles?.border) ?: 0
        textView.setPaddingRelative(
            textView.paddingStart + margin,
            textView.paddingTop + margin,
            textView.paddingEnd + margin,
            textView.paddingBottom + margin
        )

        // Accessibility
        AccessibilityUtil.addChatUserRole(
            context.getString(R.string.ujet_chat_human_agent),
            contentView.findViewById<View>(R.id.main_container),
            textView,
            contentView.findViewById<TextView>(R.id.timestamp),
            adapterPosition = adapterPosition
        )
    }
}
