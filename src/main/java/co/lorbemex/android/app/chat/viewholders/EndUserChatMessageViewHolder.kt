/*
 * Binds a plain text message sent by the end user. It shows or hides the user's avatar and gives
 * the bubble fixed padding and a 55dp start margin. It styles the bubble from the configured
 * consumer bubble options with a drawable fallback, renders the message as markdown, then wires
 * the timestamp, resend controls and accessibility role. Unlike the document holder, this class
 * hands the application context, not the activity, to its superclass.
 */
package co.lorbemex.android.app.chat.viewholders

import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.commons.domain.chat.message.EndUserChatMessage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.modulemanager.common.ui.domain.BorderStyle
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil
import cx.ujet.android.markdown.widgets.MarkdownTextView

internal class EndUserChatMessageViewHolder(interactor: ChatAdapterInteractor, parent: ViewGroup,
                                   activity: FragmentActivity, style: UjetStyle) :
        ChatMessageViewHolder(interactor, activity.applicationContext, style,
                BaseChatMessageViewHolder.inflate(activity, parent, R.layout.ujet_view_chat_message_end_user)) {
    fun bindEndUserMessage(message: EndUserChatMessage, showAvatar: Boolean, showTimestamp: Boolean) {
        updateEndUserAvatar(itemView, showAvatar)

        // stylesOptions, chatStyles and consumerMessageBubbles may each be null. Every later read
        // goes through ?., so a missing level leaves each bubble option null.
        val bubblesStyle = configuration.stylesOptions?.chatStyles?.consumerMessageBubbles
        val mainContainer = itemView.findViewById<LinearLayout>(R.id.main_container)
        // Padding is 18dp at start and end, none at the top and 12dp at the bottom. Each dpToPx
        // result is cut to an Int by toInt, not rounded.
        mainContainer.setPaddingRelative(
                style.dpToPx(18f).toInt(), 0,
                style.dpToPx(18f).toInt(), style.dpToPx(12f).toInt()
        )
        val chatContentsContainer = itemView.findViewById<LinearLayout>(R.id.chat_contents_container)
        val textView = itemView.findViewById<MarkdownTextView>(R.id.message)
        val backgroundResource = R.drawable.ujet_chat_message_background_end_user
        val parentBackgroundColor = style.chatEndUserMessageTopBubbleColor

        val marginStart = style.dpToPx(55f).toInt()
        val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            setMarginStart(marginStart)
        }
        val bgDrawable = ContextCompat.getDrawable(context, backgroundResource)
        val border: BorderStyle? = null
        // Passes applyDefaultStyle both the configured color, radius and border and the end-user
        // drawable with style.chatEndUserMessageTopBubbleColor, plus the 55dp-start-margin layout
        // params. Its Boolean result decides below whether the text gets extra padding.
        val bubbleBackgroundApplied = StyleUtil.applyDefaultStyle(context, style,
                chatContentsContainer, bubblesStyle?.backgroundColor, bubblesStyle?.cornerRadius, bubblesStyle?.border,
                bgDrawable, parentBackgroundColor, layoutParams)

        UjetViewStyler.styleLocalChatText(style, textView)
        UjetViewStyler.styleLocalChatLinkText(style, textView)

        MarkdownUtil.setMarkdownText(context, textView, message.message, null, false)

        // This runs after the default text styling and the markdown binding, so any font it sets
        // on textView is applied last.
        StyleUtil.updateFontStyle(context, textView, bubblesStyle?.font, style)
        val backgroundColor = bubblesStyle?.backgroundColor
        val cornerRadius = bubblesStyle?.cornerRadius
        val border1 = bubblesStyle?.border
        StyleUtil.updateBackgroundStyle(textView, backgroundColor, cornerRadius, border1)

        // Padding is added only when applyDefaultStyle returns false. The amount comes from
        // getTextPaddingWithInBorder using the radius and border, and a null result counts as 0.
        // It is added to the view's current padding on each side, so 6px on top of an existing
        // 10px gives 16px.
        if (!bubbleBackgroundApplied) {
            val paddingSizeInPx: Int = StyleUtil.getTextPaddingWithInBorder(
                    context,
                    bubblesStyle?.cornerRadius, bubblesStyle?.border ?: border
            ) ?: 0

            textView.setPaddingRelative(
                    textView.paddingStart + paddingSizeInPx,
                    textView.paddingTop + paddingSizeInPx,
                    textView.paddingEnd + paddingSizeInPx,
                    textView.paddingBottom + paddingSizeInPx
            )
        }

        updateTimestamp(itemView, message, showTimestamp)

        val sendFailedButton = itemView.findViewById<ImageButton>(R.id.btn_send_failed)
        val resendMessage = itemView.findViewById<TextView>(R.id.resend_message)
        bindResendButton(message, sendFailedButton, resendMessage)

        val roleDescription = context.getString(R.string.ujet_chat_mobile_user)
        // Gives the user role string to the container, the text, the timestamp and the resend
        // views, together with the holder's current adapterPosition.
        AccessibilityUtil.addChatUserRole(roleDescription, mainContainer, textView,
                itemView.findViewById(R.id.timestamp),
                itemView.findViewById(R.id.resend_message),
                adapterPosition = adapterPosition)
    }
}
