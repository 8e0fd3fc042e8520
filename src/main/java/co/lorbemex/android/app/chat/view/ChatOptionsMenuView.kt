/*
 * Builds a bottom-sheet chat options menu from a layout and styles its title, close button,
 * end-chat button and download-transcript row from a UjetStyle. Clicks and Enter key presses are
 * forwarded to a ChatMenuOptionsListener. Each focusable row gets a key listener tagged with a
 * string key, and the companion's handleKeyEvent dispatches on that key to move focus up or down
 * among the rows that are visible. Transcript download state comes from outside through
 * setDownloadInProgress, which toggles a progress bar and shows an error icon that a MainScope
 * coroutine hides again two seconds later. Every view found by id is nullable, so each access is
 * null-checked.
 */
package co.lorbemex.android.app.chat.view

import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.modulemanager.common.ui.domain.EndButtonStyle
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.extensions.setVisibility
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.StyleUtil
import co.lorbemex.android.ui.widgets.UjetProgressBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Hides the end-chat button when showEndChat is false or the end button style explicitly says it
 * is not visible. Every user action goes to the listener.
 */
internal class ChatOptionsMenuView constructor(
    context: FragmentActivity,
    showEndChat: Boolean,
    endButtonStyle: EndButtonStyle?,
    style: UjetStyle,
    private val listener: ChatMenuOptionsListener
) : LinearLayout(context) {
    /**
     * These view fields are null when the inflated layout has no view with the matching id.
     */
    val closeButton: TextView?
    val endChatButton: FancyButton?
    val endChatButtonText: String?
        get() = endChatButton?.text?.toString()
    private val downloadTranscriptContainer: LinearLayout?
    private val downloadTranscriptProgressBar: UjetProgressBar?
    private val downloadTranscriptErrorIcon: ImageView?
    private val scope: CoroutineScope

    interface ChatMenuOptionsListener {
        fun onCloseClicked()
        fun onEndChatClicked()
        fun onDownloadClicked()
    }

    companion object {
        private fun onEndChatButtonClick(listener: ChatMenuOptionsListener, view: View) {
            listener.onEndChatClicked()
        }

        /**
         * Marks the download as in progress before notifying the listener, which disables the row
         * so a second click is ignored until the state is updated again.
         */
        private fun onDownloadTranscriptButtonClick(menuView: ChatOptionsMenuView, listener: ChatMenuOptionsListener, view: View) {
            menuView.setDownloadInProgress(true, false)
            listener.onDownloadClicked()
        }

        private fun onCloseButtonClick(listener: ChatMenuOptionsListener, view: View) {
            listener.onCloseClicked()
        }

        /**
         * Only ACTION_DOWN is handled, so key-up events return false and pass on. Every
         * ACTION_DOWN on one of the three known keys returns true, even for key codes with no
         * branch, such as DPAD_LEFT. An unknown key returns false.
         */
        fun handleKeyEvent(key: String, menuView: ChatOptionsMenuView, v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (event.action != KeyEvent.ACTION_DOWN) return false
            when (key) {
                "closeButton" -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> menuView.listener.onCloseClicked()
                        // If neither the download row nor the end-chat button is visible, focus
                        // stays on the close button.
                        KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_TAB -> {
                            // Focus moves to first available item below header.
                            if (menuView.downloadTranscriptContainer!= null && menuView.downloadTranscriptContainer.visibility == View.VISIBLE) {
                                menuView.downloadTranscriptContainer.requestFocus()
                            } else if (menuView.endChatButton != null && menuView.endChatButton.visibility == View.VISIBLE) {
                                menuView.endChatButton.requestFocus()
                            }
                        }
                    }
                    return true
                }
                "downloadTranscript" -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> menuView.listener.onDownloadClicked()
                        // The end-chat button is the only target below this row, so Down or Tab
                        // does nothing when that button is hidden.
                        KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_TAB -> {
                            if (menuView.endChatButton != null && menuView.endChatButton.visibility == View.VISIBLE) {
                                menuView.endChatButton.requestFocus()
                            }
                        }
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            menuView.closeButton?.requestFocus()
                        }
                    }
                    return true
                }
                "endChatButton" -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_ENTER -> menuView.listener.onEndChatClicked()
                        // There is no Down or Tab branch here, so those keys are consumed without
                        // moving focus from the last row.
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // Focus moves to the first available item above End Chat button.
                            if (menuView.downloadTranscriptContainer!= null && menuView.downloadTranscriptContainer.visibility == View.VISIBLE) {
                                menuView.downloadTranscriptContainer.requestFocus()
                            } else {
                                menuView.closeButton?.requestFocus()
                            }
                        }
                    }
                    return true
                }
            }
            return false
        }
    }

    init {
        // Inflating with this view as the root attaches the layout's children directly. The
        // container itself is not focusable, so focus goes to the inner rows.
        View.inflate(context, R.layout.ujet_view_chat_menu_options, this)
        isFocusable = false

        findViewById<TextView>(R.id.title)?.let { titleView ->
            titleView.text = context.getString(R.string.ujet_chat_action_menu_title)
            UjetViewStyler.overrideTypeface(style, titleView)
            titleView.setTextColor(style.textPrimaryColor)
        }

        closeButton = findViewById<TextView>(R.id.close_btn)?.apply {
            text = context.getString(R.string.ujet_chat_form_close)
            UjetViewStyler.overrideTypeface(style, this)
            setOnClickListener { onCloseButtonClick(listener, it) }
            setTextColor(style.textPrimaryColor)
            bindKeyListener(this, "closeButton")
        }

        findViewById<ImageView>(R.id.ic_back)

        endChatButton = findViewById<FancyButton>(R.id.chat_ended_button)?.apply{
            // The extension picks its first value when the condition is true. For example, with
            // showEndChat true and endButtonStyle null the condition is false, so the button is
            // VISIBLE.
            setVisibility(!showEndChat || endButtonStyle?.visible == false,
                View.GONE, View.VISIBLE)
            StyleUtil.updateFontStyle(context, this, endButtonStyle?.font, style)
            setOnClickListener { onEndChatButtonClick(listener, it) }
            bindKeyListener(this,"endChatButton")
            // The cast assumes the parent layout gives margin-capable params. The bottom margin is
            // the system bar inset plus 20 dp; for example, a 48 px inset plus 20 dp at density 2
            // (40 px) gives 88 px.
            val layoutParams = layoutParams as MarginLayoutParams
            val systemBars = DesignUtil.getSystemBarInsets(context)
            layoutParams.bottomMargin = systemBars.bottom + DesignUtil.dpToPx(context, 20).toInt()
            this.layoutParams = layoutParams
        }

        downloadTranscriptContainer = findViewById<LinearLayout>(R.id.download_transcript_container)?.also {
            // Inside also, this is still the menu view, while it is the container, so the click
            // handler receives the menu it must update.
            it.setOnClickListener { view -> onDownloadTranscriptButtonClick(this, listener, view) }
            it.findViewById<TextView>(R.id.download_transcript_text).apply {
                setTextColor(style.textPrimaryColor)
                UjetViewStyler.overrideTypeface(style, this)
            }
            bindKeyListener(it, "downloadTranscript")
        }
        downloadTranscriptProgressBar = findViewById(R.id.download_transcript_progress_bar)
        downloadTranscriptErrorIcon = findViewById(R.id.download_transcript_error_icon)
        scope = MainScope()
        findViewById<LinearLayout>(R.id.chat_options_menu_container)?.let {
            // Recolors the rounded bottom-sheet background with the style's primary background
            // color.
            val backgroundDrawable = ContextCompat.getDrawable(context, R.drawable.ujet_bottom_sheet_rounded_corner) as GradientDrawable
            backgroundDrawable.setColor(style.primaryBackgroundColor)
            it.setBackground(backgroundDrawable)

        }
    }

    /**
     * The key string must match one of the branches in handleKeyEvent, or every key event on the
     * view returns false.
     */
    private fun bindKeyListener(view: View, key: String) {
        view.setOnKeyListener { v, keyCode, event ->
            handleKeyEvent(key, this, v, keyCode, event)
        }
    }

    /**
     * The progress bar is visible only while inProgress is true. When hasError is true, the error
     * icon is shown, and after 2000 ms on the main thread it is hidden and the row is enabled
     * again.
     */
    fun setDownloadInProgress(inProgress: Boolean, hasError: Boolean) {
        downloadTranscriptProgressBar?.setVisibility(inProgress, View.VISIBLE, View.GONE)
        downloadTranscriptContainer?.isEnabled = !hasError && !inProgress
        if (hasError) {
            downloadTranscriptErrorIcon?.setVisibility(true, View.VISIBLE, View.GONE)
            scope.launch {
                delay(2000)
                downloadTranscriptErrorIcon?.setVisibility(false, View.VISIBLE, View.GONE)
                downloadTranscriptContainer?.isEnabled = true
            }
        }
        downloadTranscriptContainer?.isEnabled = !inProgress
    }

    /**
     * Returns the raw CharSequence label, while endChatButtonText returns it as a String.
     */
    fun getEndChatButtonText(): CharSequence? {
        return endChatButton?.text
    }
}
