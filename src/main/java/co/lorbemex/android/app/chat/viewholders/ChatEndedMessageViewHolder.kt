/*
 * Binds the end-of-chat item, styling the closing text and three buttons (transcript download,
 * exit, restart) from the system-message styles in the configuration and routing each click to the
 * interactor's item click listener. bindChatEnded stores the download button, progress bar and
 * error icon in fields, and updateDownloadInlineButtonUI reads them; until a bind has run, those
 * fields are null and the update calls change nothing. A download click puts the button into its
 * in-progress state before notifying the listener, and it stays disabled until
 * updateDownloadInlineButtonUI is called again.
 */
package co.lorbemex.android.app.chat.viewholders

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.app.chat.ChatAdapterInteractor
import co.lorbemex.android.app.chat.DownloadChatTranscriptVisibilityOption
import co.lorbemex.android.common.util.ChatUtil
import co.lorbemex.android.commons.domain.chat.message.ChatEndedMessage
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.ui.extensions.setVisibility
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil
import co.lorbemex.android.ui.widgets.UjetProgressBar

import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ChatEndedMessageViewHolder(
    interactor: ChatAdapterInteractor,
    parent: ViewGroup,
    activity: FragmentActivity,
    style: UjetStyle
) : ChatMessageViewHolder(interactor, activity, style, inflate(activity as Context, parent, R.layout.ujet_view_chat_ended)) {
    /**
     * These fields are kept so that updateDownloadInlineButtonUI can reach the views after
     * binding. All three are null before the first bind.
     */
    private var downloadProgressBar: UjetProgressBar? = null // inline progress bar
    private var downloadErrorIcon: ImageView? = null // inline error icon
    private var downloadTranscriptButton: MaterialButton? = null

    fun bindChatEnded(message: ChatEndedMessage) {
        val endMessageTextView: TextView =
            itemView.findViewById(R.id.message_text_view)
        UjetViewStyler.styleSecondaryText(style, endMessageTextView)
        UjetViewStyler.overrideTypeface(style, endMessageTextView)
        val systemMessages = configuration.stylesOptions?.chatStyles?.systemMessages
        val buttonStyles = systemMessages?.buttonStyle
        // When a button background style is available, removeSuffix drops one trailing newline
        // from the text, so "Bye\n\n" is shown as "Bye\n". Otherwise the text is shown unchanged.
        endMessageTextView.text = if (StyleUtil.isBackgroundStyleAvailable(
                context, buttonStyles?.backgroundColor, buttonStyles?.cornerRadius, buttonStyles?.border
            )
        ) {
            message.message.removeSuffix("\n")
        } else {
            message.message
        }
        StyleUtil.updateFontStyle(context, endMessageTextView, systemMessages?.font, style)
        StyleUtil.updateBackgroundStyle(
            endMessageTextView,
            systemMessages?.backgroundColor,
            systemMessages?.cornerRadius,
            systemMessages?.border
        )
        // A null result counts as 0. The inset is added to the view's current padding on all four
        // sides, so a padding of 8 with an inset of 4 becomes 12.
        val padding = StyleUtil.getTextPaddingWithInBorder(
            context,
            systemMessages?.cornerRadius,
            systemMessages?.border
        ) ?: 0
        endMessageTextView.setPaddingRelative(
            endMessageTextView.paddingStart + padding,
            endMessageTextView.paddingTop + padding,
            endMessageTextView.paddingEnd + padding,
            endMessageTextView.paddingBottom + padding
        )

        // The button is visible only when the message allows a download, the end buttons are not
        // hidden, and isTranscriptOptionVisible returns false for HIDE_FROM_POST_CHAT_SCREEN.
        // Styling, the click listener and the accessibility role are applied whether or not it is
        // visible.
        downloadTranscriptButton = itemView.findViewById<MaterialButton>(R.id.download_transcript_button)?.apply {
            setVisibility(
                message.isDownloadTranscriptButtonVisible
                    && !message.hideEndChatButtonView
                    && !ChatUtil.isTranscriptOptionVisible(DownloadChatTranscriptVisibilityOption.HIDE_FROM_POST_CHAT_SCREEN),
                View.VISIBLE,
                View.GONE
            )

            UjetViewStyler.styleDownloadTranscriptButton(style, this)
            setOnClickListener(this@ChatEndedMessageViewHolder::onDownloadClicked)
            StyleUtil.updateFontStyle(context, this, buttonStyles?.font, style)
            StyleUtil.updateBackgroundStyle(
                this,
                buttonStyles?.backgroundColor,
                buttonStyles?.cornerRadius,
                buttonStyles?.border
            )
            AccessibilityUtil.addButtonRoleToToggleButton(
                this,
                this.context.getString(R.string.ujet_chat_transcript_download)
            )
        }

        itemView.findViewById<MaterialButton>(R.id.exit_button)?.apply {
            // Styling and the click listener are applied only in the visible branch, but the
            // button role is added either way.
            if (message.hideEndChatButtonView) {
                isVisible = false
            } else {
                isVisible = true
                UjetViewStyler.stylePrimaryButton(style, this)
                setOnClickListener(this@ChatEndedMessageViewHolder::onExitClicked)
                StyleUtil.updateFontStyle(context, this, buttonStyles?.font, style)
                StyleUtil.updateBackgroundStyle(
                    this,
                    buttonStyles?.backgroundColor,
                    buttonStyles?.cornerRadius,
                    buttonStyles?.border
                )
            }
            AccessibilityUtil.addButtonRoleToToggleButton(
                this, this.context.getString(R.string.ujet_chat_exit))
        }

        itemView.findViewById<MaterialButton>(R.id.restart_button)?.apply {
            // The restart button is also hidden when the configuration sets
            // hideStartNewConversation, even if the end buttons are otherwise shown.
            if (message.hideEndChatButtonView || Configuration.getInstance().hideStartNewConversation) {
                isVisible = false
            } else {
                isVisible = true
                UjetViewStyler.stylePrimaryButton(style, this)
                setOnClickListener(this@ChatEndedMessageViewHolder::onRestartClicked)
                StyleUtil.updateFontStyle(context, this, buttonStyles?.font, style)
                StyleUtil.updateBackgroundStyle(
                    this,
                    buttonStyles?.backgroundColor,
                    buttonStyles?.cornerRadius,
                    buttonStyles?.border
                )
            }
            AccessibilityUtil.addButtonRoleToToggleButton(
                this, this.context.getString(R.string.ujet_chat_start_new_conversation))
        }
        // These views are looked up here so that later download state changes can toggle them
        // without searching the item again.
        downloadProgressBar = itemView.findViewById(R.id.download_transcript_progress_bar)
        downloadErrorIcon = itemView.findViewById(R.id.download_transcript_error_icon)
        AccessibilityUtil.updateAccessibilityAction(itemView, true, null)
        // The announcement uses the text as displayed, after any newline trimming above, together
        // with this holder's adapter position.
        AccessibilityUtil.invokeAnnouncementOnce(
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager,
            adapterPosition,
            endMessageTextView.text.toString()
        )
    }

    /**
     * The button is disabled and the progress bar is shown before the listener's onHeaderClick
     * receives this position. If no listener is set, the item stays in that state.
     */
    private fun onDownloadClicked(view: View) {
        updateDownloadInlineButtonUI(inProgress = true, failed = false)
        interactor.itemClickListener?.onHeaderClick(adapterPosition)
    }

    /**
     * Exit reports to the listener's onRetryAll and restart to onChatEnded. Both do nothing when
     * no listener is set.
     */
    private fun onExitClicked(view: View) {
        interactor.itemClickListener?.onRetryAll()
    }

    private fun onRestartClicked(view: View) {
        interactor.itemClickListener?.onChatEnded()
    }

    /**
     * The button is enabled only when neither flag is set. With inProgress=true and failed=false,
     * the button is disabled and the progress bar is shown. With failed=true and inProgress=false,
     * the progress bar is hidden and the error icon is shown; after 2000 ms the icon is hidden and
     * the button is enabled again. With both flags false, the button is enabled at once, but the
     * error icon is left as it is.
     */
    fun updateDownloadInlineButtonUI(inProgress: Boolean, failed: Boolean) {
        downloadTranscriptButton?.isEnabled = !failed && !inProgress
        downloadProgressBar?.setVisibility(inProgress, View.VISIBLE, View.GONE)
        if (failed) {
            downloadErrorIcon?.setVisibility(true, View.VISIBLE, View.GONE)
            // MainScope runs on the main dispatcher, so the delayed view changes happen on the UI
            // thread.
            MainScope().launch {
                delay(2000)
                downloadErrorIcon?.setVisibility(false, View.VISIBLE, View.GONE)
                downloadTranscriptButton?.isEnabled = true
            }
        }
    }
}
