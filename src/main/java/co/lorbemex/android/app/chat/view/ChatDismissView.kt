/*
 * Shows the chat-dismissed prompt: a system-style message with resume and new chat buttons, all
 * styled from the system messages section of the Configuration singleton. When that section sets a
 * button border width, an empty divider sized from that width is placed between the buttons in the
 * toggle group. The host supplies the two actions through the setter methods. The companion
 * handlers read them at click time, so a button clicked before its listener is set does nothing.
 */
package co.lorbemex.android.app.chat.view

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.modulemanager.common.ui.domain.ButtonStyle
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.StyleUtil

import com.google.android.material.button.MaterialButton

class ChatDismissView(context: FragmentActivity, style: UjetStyle) : LinearLayout(context) {

    private var resumeChatButtonClickListener: (() -> Unit)? = null
    private var newChatButtonClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.ujet_view_chat_dismiss, this)
        isFocusable = false
        val messageTextView: TextView = findViewById(R.id.message_text_view)
        UjetViewStyler.styleSecondaryText(style, messageTextView)
        UjetViewStyler.overrideTypeface(style, messageTextView)
        // Same system message styling and border padding as the after-hours view; a null padding
        // result adds nothing to the layout padding.
        val systemMessages = Configuration.getInstance().stylesOptions?.chatStyles?.systemMessages
        StyleUtil.updateFontStyle(context, messageTextView, systemMessages?.font, style)
        StyleUtil.updateBackgroundStyle(messageTextView, systemMessages?.backgroundColor,
                systemMessages?.cornerRadius, systemMessages?.border)
        val padding = StyleUtil.getTextPaddingWithInBorder(
                context, systemMessages?.cornerRadius, systemMessages?.border) ?: 0
        messageTextView.setPaddingRelative(messageTextView.paddingStart + padding,
                messageTextView.paddingTop + padding,
                messageTextView.paddingEnd + padding,
                messageTextView.paddingBottom + padding)

        // Example: a border width of 6.0 truncates to 6, giving 6 / 20 + 6 / 3 = 0 + 2 = 2 dp; a
        // width of 30 gives 1 + 10 = 11 dp. Integer division means widths under 3 give a zero-size
        // divider.
        Configuration.getInstance().stylesOptions?.chatStyles?.systemMessages?.buttonStyle?.border?.width?.let { width ->
            val borderWidth = width.toInt()
            val size = borderWidth / 20 + borderWidth / 3
            val drawable = GradientDrawable()
            // The same dp size is used for both width and height of the drawable, which has no
            // fill set here.
            drawable.setSize(DesignUtil.dpToPx(context, size).toInt(), DesignUtil.dpToPx(context, size).toInt())
            findViewById<CustomMaterialButtonToggleGroup>(R.id.button_group_layout).apply {
                dividerDrawable = drawable
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }
        }

        val resumeChatButton: MaterialButton = findViewById(R.id.resume_chat_button)
        UjetViewStyler.stylePrimaryButton(style, resumeChatButton)
        applyButtonStyle(resumeChatButton)
        resumeChatButton.setOnClickListener { onResumeChatButtonClicked(this, it) }
        AccessibilityUtil.addButtonRoleToToggleButton(
            resumeChatButton,
            context.getString(R.string.ujet_chat_activate_text_talkback)
        )

        val newChatButton: MaterialButton = findViewById(R.id.new_chat_button)

        // Hidden only: the button is still styled and given its click handler below, so showing it
        // again needs no further setup.
        if (Configuration.getInstance().hideStartNewConversation) {
            newChatButton.visibility = View.GONE
        }

        UjetViewStyler.stylePrimaryButton(style, newChatButton)
        applyButtonStyle(newChatButton)
        newChatButton.setOnClickListener { onNewChatButtonClicked(this, it) }
        AccessibilityUtil.addButtonRoleToToggleButton(
            newChatButton,
            context.getString(R.string.ujet_chat_activate_text_talkback)
        )
    }

    /**
     * Reads the button style from the configuration on each call and uses the UjetStyle from
     * Injection, not the one passed to the constructor; with no button style, every value passed
     * on is null.
     */
    fun applyButtonStyle(materialButton: MaterialButton) {
        val button: ButtonStyle? = Configuration
                .getInstance()
                .stylesOptions
                ?.chatStyles?.systemMessages
                ?.buttonStyle
        val style: UjetStyle = Injection.provideUjetStyle(context)
        StyleUtil.updateFontStyle(context, materialButton, button?.font, style)
        StyleUtil.updateBackgroundStyle(materialButton, button?.backgroundColor, button?.cornerRadius, button?.border)
    }

    /**
     * Replaces any earlier listener; only the latest one runs on click.
     */
    fun setNewChatButtonClickListener(listener: () -> Unit) {
        newChatButtonClickListener = listener
    }

    fun setResumeChatButtonClickListener(listener: () -> Unit) {
        resumeChatButtonClickListener = listener
    }

    companion object {
        private fun onNewChatButtonClicked(view: ChatDismissView, @Suppress("UNUSED_PARAMETER") btn: View?) {
            view.newChatButtonClickListener?.invoke()
        }

        private fun onResumeChatButtonClicked(view: ChatDismissView, @Suppress("UNUSED_PARAMETER") btn: View?) {
            view.resumeChatButtonClickListener?.invoke()
        }
    }
}
