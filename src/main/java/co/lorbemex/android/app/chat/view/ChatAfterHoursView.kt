/*
 * Shows the after-hours notice in chat: a markdown message styled as a system message and a
 * restart button styled from the system messages button options. Both styles are read from the
 * Configuration singleton when the view is built. The host fills in the text through setMessage
 * and supplies the restart action through setRestartChatButtonClickListener. Clicks made before a
 * listener is set do nothing.
 */
package co.lorbemex.android.app.chat.view

import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.app.chat.MarkdownUtil
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil

import cx.ujet.android.markdown.widgets.MarkdownTextView

class ChatAfterHoursView(context: FragmentActivity, style: UjetStyle) : LinearLayout(context) {

    private val style: UjetStyle

    private var afterHoursMessageView: MarkdownTextView? = null
    private var restartChatButtonClickListener: (() -> Unit)? = null

    init {
        this.style = style
        inflate(context, R.layout.ujet_view_chat_after_hours, this)
        isFocusable = false

        // Null-safe chain: with no styles options, every style value below is null and the
        // StyleUtil calls receive nulls.
        val chatStyle = Configuration.getInstance().stylesOptions?.chatStyles
        val systems = chatStyle?.systemMessages

        val afterHoursMessage: MarkdownTextView = findViewById(R.id.after_hours_message)
        val font = systems?.font
        UjetViewStyler.styleSecondaryText(style, afterHoursMessage)
        UjetViewStyler.overrideTypeface(style, afterHoursMessage)
        StyleUtil.updateFontStyle(context, afterHoursMessage, font, style)
        StyleUtil.updateBackgroundStyle(
                afterHoursMessage, systems?.backgroundColor, systems?.cornerRadius, systems?.border)
        // Padding derived from the corner radius and border is added on top of the layout padding.
        // Example: layout padding 8 plus a result of 4 gives 12 on each side; a null result adds
        // 0.
        val padding = StyleUtil.getTextPaddingWithInBorder(
                context, systems?.cornerRadius, systems?.border) ?: 0
        afterHoursMessage.setPaddingRelative(afterHoursMessage.paddingStart + padding,
                afterHoursMessage.paddingTop + padding,
                afterHoursMessage.paddingEnd + padding,
                afterHoursMessage.paddingBottom + padding)
        afterHoursMessageView = afterHoursMessage

        val newButton: FancyButton = findViewById(R.id.restart_button)
        newButton.setCustomTypeFace(style.typeFace)
        val restartButtonStyle = systems?.buttonStyle
        StyleUtil.updateFontStyle(context, newButton, restartButtonStyle?.font)
        StyleUtil.updateBackgroundStyle(newButton, restartButtonStyle?.backgroundColor,
                restartButtonStyle?.cornerRadius, restartButtonStyle?.border)
        newButton.setOnClickListener { onRestartChatButtonClicked(this, it) }
    }

    internal fun setMessage(afterHourMessage: String?) {
        val messageView = afterHoursMessageView ?: return
        // Styling is applied before the null check, so a null message restyles the view but keeps
        // whatever text it already had.
        UjetViewStyler.styleRemoteChatText(style, messageView)
        UjetViewStyler.styleRemoteChatLinkText(style, messageView, true)

        if (afterHourMessage == null) {
            return
        }

        MarkdownUtil.setMarkdownText(context, messageView, afterHourMessage)
    }

    internal fun setRestartChatButtonClickListener(listener: () -> Unit) {
        restartChatButtonClickListener = listener
    }

    companion object {
        /**
         * Reads the listener at click time, so a listener set after construction still takes
         * effect.
         */
        private fun onRestartChatButtonClicked(view: ChatAfterHoursView, @Suppress("UNUSED_PARAMETER") btn: View?) {
            view.restartChatButtonClickListener?.invoke()
        }
    }
}
