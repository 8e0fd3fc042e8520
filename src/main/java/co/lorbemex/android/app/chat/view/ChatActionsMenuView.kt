/*
 * Builds the chat actions menu: a title, a close button and three entries (co-browse, pick a photo
 * from the library, take a photo), all inflated from one layout and styled with the UjetStyle
 * colors and typeface. Entry visibility comes from the optional chat menu style options. The
 * hidePhotoActions flag also hides the two photo entries. Clicks and Enter presses end in the same
 * ChatActionsMenuListener callbacks: clicks go through the companion lambdas and keys go through
 * handleKeyEvent. Each entry gets a key listener tagged with a fixed string, which handleKeyEvent
 * uses to move focus over the visible entries in the order close, library, camera, co-browse.
 */
package co.lorbemex.android.app.chat.view

import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import co.lorbemex.android.R
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions
import co.lorbemex.android.modulemanager.common.ui.domain.ChatActionsMenuStyle
import co.lorbemex.android.ui.extensions.setVisibility
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.StyleUtil

internal class ChatActionsMenuView(context: FragmentActivity,
                                   style: UjetStyle,
                                   options: UjetStylesOptions?,
                                   hidePhotoActions: Boolean,
                                   listener: ChatActionsMenuListener)
    : LinearLayout(context) {

    /**
     * Kept as a field so the companion key handler can reach the callbacks through the menu
     * instance; the click lambdas use the constructor parameter instead.
     */
    private val listener: ChatActionsMenuListener?
    private val menuStyle: ChatActionsMenuStyle?
    val closeButton: TextView
    private val cobrowseContainer: LinearLayout
    private val selectPhotoFromLibraryContainer: LinearLayout
    private val takePhotoContainer: LinearLayout

    /**
     * Read-only public handle on the co-browse container, which stays private as a field.
     */
    val coBrowseButtonView: LinearLayout
        get() = cobrowseContainer

    /**
     * Each callback is reached both from a click and from Enter on the focused entry.
     */
    interface ChatActionsMenuListener {
        fun onTakePhoto()
        fun onSelectPhotoFromLibrary()
        fun onClose()
        fun onCoBrowse()
    }

    init {
        // Inflates into this LinearLayout itself, so the findViewById calls below search the
        // menu's own children.
        inflate(context, R.layout.ujet_view_chat_menu_actions, this)
        // The container itself takes no focus; focus goes to the entries, whose key listeners
        // handle navigation.
        isFocusable = false
        this.listener = listener

        menuStyle = options?.chatStyles?.chatActionsMenuStyle

        val titleView: TextView = findViewById(R.id.title)
        titleView.text = context.getString(R.string.ujet_chat_action_menu_title)
        UjetViewStyler.overrideTypeface(style, titleView)
        titleView.setTextColor(style.textPrimaryColor)

        val closeBtn: TextView = findViewById(R.id.close_btn)
        closeBtn.text = context.getString(R.string.ujet_chat_form_close)
        UjetViewStyler.overrideTypeface(style, closeBtn)
        closeBtn.setTextColor(style.textPrimaryColor)
        closeBtn.setOnClickListener { onCloseClicked(listener, it) }
        closeBtn.attachKeyListener("closeButton")
        closeButton = closeBtn

        val cobrowseBtn: LinearLayout = findViewById(R.id.cobrowse_container)
        // Hidden only when the style explicitly sets visible to false; a missing style or icon
        // makes this compare null to false, which leaves the entry shown.
        val hideCobrowse = menuStyle?.cobrowseIcon?.visible == false
        cobrowseBtn.setVisibility(hideCobrowse, View.GONE, View.VISIBLE)
        cobrowseBtn.setOnClickListener { onCoBrowseClicked(listener, it) }
        val cobrowseTextView: TextView = cobrowseBtn.findViewById(R.id.cobrowse_text)
        cobrowseTextView.setTextColor(style.textPrimaryColor)
        UjetViewStyler.overrideTypeface(style, cobrowseTextView)
        cobrowseBtn.attachKeyListener("cobrowse")
        cobrowseContainer = cobrowseBtn

        val selectPhotoFromLibraryBtn: LinearLayout = findViewById(R.id.select_photo_from_library_container)
        // Example: with hidePhotoActions false and no library icon style, this is false || (null
        // == false) = false, so the entry is shown; with hidePhotoActions true it is hidden
        // whatever the style says.
        val hideSelectPhotoFromLibrary = hidePhotoActions || menuStyle?.selectPhotoFromLibraryIcon?.visible == false
        selectPhotoFromLibraryBtn.setVisibility(hideSelectPhotoFromLibrary, View.GONE, View.VISIBLE)
        selectPhotoFromLibraryBtn.setOnClickListener { onSelectPhotoFromLibraryClicked(listener, it) }
        val selectPhotoFromLibraryTextView: TextView = selectPhotoFromLibraryBtn.findViewById(R.id.select_photo_from_library_text)
        selectPhotoFromLibraryTextView.setTextColor(style.textPrimaryColor)
        UjetViewStyler.overrideTypeface(style, selectPhotoFromLibraryTextView)
        selectPhotoFromLibraryBtn
                .contentDescription = context.getString(R.string.ujet_chat_select_from_library)
        selectPhotoFromLibraryBtn.attachKeyListener("selectPhotoFromLibrary")
        selectPhotoFromLibraryContainer = selectPhotoFromLibraryBtn

        val takePhotoBtn: LinearLayout = findViewById(R.id.take_photo_container)
        // Same rule as the library entry, so hidePhotoActions removes both photo entries together.
        val hideTakePhoto = hidePhotoActions || menuStyle?.cameraIcon?.visible == false
        takePhotoBtn.setVisibility(hideTakePhoto, View.GONE, View.VISIBLE)
        takePhotoBtn.setOnClickListener { onTakePhotoClicked(listener, it) }
        val takePhotoTextView: TextView = takePhotoBtn.findViewById(R.id.take_photo_text)
        takePhotoTextView.setTextColor(style.textPrimaryColor)
        UjetViewStyler.overrideTypeface(style, takePhotoTextView)
        takePhotoBtn.contentDescription = context.getString(R.string.ujet_photo_take)
        takePhotoBtn.attachKeyListener("takePhoto")
        takePhotoContainer = takePhotoBtn

        val takePhotoIcon: ImageView = findViewById(R.id.take_photo_icon)
        // Passes the configured camera icon, possibly null, alongside the bundled photo drawable
        // as the default.
        StyleUtil.setButtonImageOfDefault(
                context, style, takePhotoIcon, menuStyle?.cameraIcon?.icon,
                R.drawable.ujet_ic_photo, false)

        val selectPhotoIcon: ImageView = findViewById(R.id.select_photo_from_library_icon)
        StyleUtil.setButtonImageOfDefault(
                context, style, selectPhotoIcon, menuStyle?.selectPhotoFromLibraryIcon?.icon,
                R.drawable.ujet_ic_photo_library, false)
    }

    /**
     * Toggles only the two photo entries; close and co-browse keep their state, and visibility is
     * not touched.
     */
    fun setSendPhotoEnabled(enabled: Boolean) {
        takePhotoContainer.isEnabled = enabled
        selectPhotoFromLibraryContainer.isEnabled = enabled
    }

    /**
     * The tag must match a branch in handleKeyEvent, otherwise the key is returned unhandled;
     * this@ChatActionsMenuView supplies the menu whose fields decide the next focus.
     */
    private fun View.attachKeyListener(tag: String) {
        setOnKeyListener(OnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            return@OnKeyListener handleKeyEvent(tag, this@ChatActionsMenuView, this, keyCode, event)
        })
    }

    companion object {
        /**
         * Each lambda takes the listener and the clicked view, ignores the view, and forwards
         * straight to one callback.
         */
        private val onTakePhotoClicked = { listener: ChatActionsMenuListener, _: View? ->
            listener.onTakePhoto()
        }
        private val onCloseClicked = { listener: ChatActionsMenuListener, _: View? -> listener.onClose() }
        private val onCoBrowseClicked = { listener: ChatActionsMenuListener, _: View? ->
            listener.onCoBrowse()
        }
        private val onSelectPhotoFromLibraryClicked = { listener: ChatActionsMenuListener, _: View? ->
            listener.onSelectPhotoFromLibrary()
        }

        // Moves focus between the menu entries; every key press on a known entry is consumed
        private fun handleKeyEvent(tag: String,
                                   menu: ChatActionsMenuView,
                                   v: View,
                                   keyCode: Int,
                                   event: KeyEvent): Boolean {
            // Only key-down is acted on; key-up and other actions return false, so one press moves
            // focus or fires a callback once.
            if (event.action != KeyEvent.ACTION_DOWN) {
                return false
            }

            when (tag) {
                "takePhoto" -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // Up from the camera skips the library entry when it is not VISIBLE
                            // (GONE or INVISIBLE) and lands on the close button.
                            val nextFocus = if (menu.selectPhotoFromLibraryContainer.visibility == View.VISIBLE) {
                                menu.selectPhotoFromLibraryContainer
                            } else {
                                menu.closeButton
                            }
                            nextFocus.requestFocus()
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN,
                        KeyEvent.KEYCODE_TAB -> {
                            // Down from the camera reaches co-browse only if it is shown;
                            // otherwise focus stays put but the key is still consumed.
                            if (menu.cobrowseContainer.visibility == View.VISIBLE) {
                                menu.cobrowseContainer.requestFocus()
                            }
                        }

                        KeyEvent.KEYCODE_ENTER -> menu.listener?.onTakePhoto()
                    }

                    return true
                }

                "closeButton" -> {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN,
                        KeyEvent.KEYCODE_TAB -> {
                            // Picks the first visible entry below the close button. Example: with
                            // hidePhotoActions true both photo entries are GONE, so focus jumps to
                            // co-browse; if co-browse is hidden too, the branch returns true
                            // without moving focus.
                            val nextFocus = when {
                                menu.selectPhotoFromLibraryContainer.visibility == View.VISIBLE -> menu.selectPhotoFromLibraryContainer
                                menu.takePhotoContainer.visibility == View.VISIBLE -> menu.takePhotoContainer
                                menu.cobrowseContainer.visibility == View.VISIBLE -> menu.cobrowseContainer
                                else -> return true
                            }
                            nextFocus.requestFocus()
                        }

                        KeyEvent.KEYCODE_ENTER -> menu.listener?.onClose()
                    }

                    return true
                }

                "cobrowse" -> {
                    // Down and Tab have no branch here, so on the last entry they are swallowed
                    // without moving focus.
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            // Walks back up from co-browse to the nearest visible entry, ending at
                            // the close button, which has no visibility check.
                            val nextFocus = when {
                                menu.takePhotoContainer.visibility == View.VISIBLE -> menu.takePhotoContainer
                                menu.selectPhotoFromLibraryContainer.visibility == View.VISIBLE -> menu.selectPhotoFromLibraryContainer
                                else -> menu.closeButton
                            }
                            nextFocus.requestFocus()
                        }

                        KeyEvent.KEYCODE_ENTER -> menu.listener?.onCoBrowse()
                    }

                    return true
                }

                "selectPhotoFromLibrary" -> {
                    when (keyCode) {
                        // Up from the library entry always goes to the close button, the only
                        // entry above it.
                        KeyEvent.KEYCODE_DPAD_UP -> menu.closeButton.requestFocus()

                        KeyEvent.KEYCODE_DPAD_DOWN,
                        KeyEvent.KEYCODE_TAB -> {
                            val nextFocus = when {
                                menu.takePhotoContainer.visibility == View.VISIBLE -> menu.takePhotoContainer
                                menu.cobrowseContainer.visibility == View.VISIBLE -> menu.cobrowseContainer
                                else -> return true
                            }
                            nextFocus.requestFocus()
                        }

                        KeyEvent.KEYCODE_ENTER -> menu.listener?.onSelectPhotoFromLibrary()
                    }

                    return true
                }

                else -> return false
            }
        }
    }
}
