/*
 * Configures accessibility for Android views. Most public helpers call getAccessibilityInfo, which
 * installs an AccessibilityDelegateCompat on the view. Each time the view's node info is built,
 * the delegate's callback passes it to performAccessibilityRequest, which applies one
 * AccessibilityRequestType. A view has a single delegate, so each call replaces the previous one
 * and only the latest request on a view takes effect. Separately, the object wires key listeners
 * to optional per-key callbacks, sends announcement events, and records adapter positions so each
 * one is announced once until clearAnnouncementMap runs. addChatUserRole combines these pieces for
 * chat items.
 */
package co.lorbemex.android.commons.util

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.button.MaterialButton

/**
 * Being an object, its mutable flags and announcementMap are one shared instance for every caller
 * in the process.
 */
internal object AccessibilityUtil {

    internal const val IMAGE_ROLE = "Image"
    internal const val BUTTON_ROLE = "Button"
    const val CUSTOM_PICKER_VIEW_ROLE = "picker item adjustable"
    const val CUSTOM_PICKER_VIEW_ACTION =
        "use two fingers to swipe up or down to adjust"

    var ignoreNextButtonFocus: Boolean = false
    var isCountryCodeClicked: Boolean = false
    var isBackButtonClicked: Boolean = false
    var isPsaActionClicked: Boolean = false

    val ACCESSIBILITY_WAIT_TIMER = 900L

    /**
     * Keyed by adapter position. A present key means that position was already announced, and it
     * stays until clearAnnouncementMap.
     */
    private val announcementMap = HashMap<Int, Boolean>()

    /**
     * Each value selects exactly one branch of performAccessibilityRequest.
     */
    enum class AccessibilityRequestType {
        ADD_BUTTON_ROLE, ADD_IMAGE_ROLE, ADD_ACTION, IGNORE_ACTION, OVERRIDE_TEXT,
        SET_VIEW_AS_HEADING, CHANGE_CLICK_ACTION_LABEL, ADD_BUTTON_ROLE_TO_TOGGLE_BUTTON,
        UPDATE_ROLE_DESCRIPTION
    }

    /**
     * info is nullable, so every node change is a safe call. The meaning of text depends on type:
     * replacement text, a flag for the button role, a click label, or a role description.
     */
    private fun performAccessibilityRequest(
        text: String?,
        view: View,
        info: AccessibilityNodeInfoCompat?,
        type: AccessibilityRequestType
    ) {
        when (type) {
            AccessibilityRequestType.ADD_BUTTON_ROLE ->
                info?.setRoleDescription(BUTTON_ROLE)

            AccessibilityRequestType.ADD_IMAGE_ROLE ->
                info?.setRoleDescription(IMAGE_ROLE)

            // A null or empty text leaves the node text as the superclass filled it.
            AccessibilityRequestType.OVERRIDE_TEXT ->
                if (!text.isNullOrEmpty()) info?.setText(text)
                else Unit

            // Here text only acts as a flag: any non-empty value adds the button role. The host
            // view itself is also made non-clickable, not just the node, and this repeats every
            // time node info is rebuilt.
            AccessibilityRequestType.IGNORE_ACTION -> {
                if (!text.isNullOrEmpty()) {
                    info?.setRoleDescription(BUTTON_ROLE)
                }
                info?.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info?.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_LONG_CLICK)
                info?.setClickable(false)
                view.isClickable = false
                info?.setLongClickable(false)
            }

            // Mirror of IGNORE_ACTION: a non-empty text adds the button role, and both the node
            // and the real view become clickable.
            AccessibilityRequestType.ADD_ACTION -> {
                if (!text.isNullOrEmpty()) {
                    info?.setRoleDescription(BUTTON_ROLE)
                }
                info?.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                info?.setClickable(true)
                view.isClickable = true
            }

            AccessibilityRequestType.SET_VIEW_AS_HEADING ->
                info?.setHeading(true)

            // Adding a click action with the standard click id and a label gives the existing
            // click a custom spoken label instead of a new action.
            AccessibilityRequestType.CHANGE_CLICK_ACTION_LABEL ->
                info?.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        text
                    )
                )

            // Presents a toggle as a button whose click carries the label passed as text.
            AccessibilityRequestType.ADD_BUTTON_ROLE_TO_TOGGLE_BUTTON -> {
                info?.setStateDescription(info.stateDescription)
                info?.setRoleDescription(BUTTON_ROLE)
                info?.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfo.ACTION_CLICK,
                        text
                    )
                )
            }

            AccessibilityRequestType.UPDATE_ROLE_DESCRIPTION -> {
                info?.setRoleDescription(text)
            }
        }
    }

    /**
     * The callback does not run now. It runs lazily, whenever the framework asks the host for its
     * node info, so it sees the view's state at that moment.
     */
    private fun getAccessibilityInfo(
        view: View,
        accessibilityType: AccessibilityRequestType,
        callback: (View, AccessibilityNodeInfoCompat, AccessibilityRequestType) -> Unit
    ) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // super runs first so the default node data (text, actions, clickable state)
                // exists before the callback edits or removes it.
                super.onInitializeAccessibilityNodeInfo(host, info)
                callback(host, info, accessibilityType)
            }
        })
    }

    /**
     * text is captured in the closure and reused on every later node-info rebuild.
     */
    private fun updateAccessibilityInfo(
        view: View,
        accessibilityType: AccessibilityRequestType,
        text: String? = null
    ) {
        getAccessibilityInfo(view, accessibilityType) { v, i, t ->
            performAccessibilityRequest(text, v, i, t)
        }
    }

    fun addButtonRole(view: View) =
        updateAccessibilityInfo(view, AccessibilityRequestType.ADD_BUTTON_ROLE)

    /**
     * roleDescription matters only as a non-empty flag. The default BUTTON_ROLE adds the button
     * role, while null (as addChatUserRole passes) skips it.
     */
    fun updateAccessibilityAction(view: View, ignoreAction: Boolean, roleDescription: String? = BUTTON_ROLE) {
        val type = if (ignoreAction) {
            AccessibilityRequestType.IGNORE_ACTION
        } else {
            AccessibilityRequestType.ADD_ACTION
        }

        updateAccessibilityInfo(view, type, roleDescription)
    }

    fun addImageRole(view: View) =
        updateAccessibilityInfo(view, AccessibilityRequestType.ADD_IMAGE_ROLE)

    fun overrideContentDescription(view: View, text: String) =
        updateAccessibilityInfo(view, AccessibilityRequestType.OVERRIDE_TEXT, text)

    /**
     * The receiver forms the survey screen calls.
     */
    @JvmName("overrideOwnContentDescription")
    fun View.overrideContentDescription(text: String) = overrideContentDescription(this, text)

    @JvmName("announceThrough")
    fun AccessibilityManager.invokeTalkbackAnnouncementEvent(announcement: String) =
        invokeTalkbackAnnouncementEvent(this, announcement)

    @JvmName("updateOwnAccessibilityAction")
    fun View.updateAccessibilityAction(ignoreAction: Boolean) = updateAccessibilityAction(this, ignoreAction)

    /**
     * With a null receiver nothing is registered.
     */
    @JvmName("setupOwnKeyboardAccessibility")
    fun View?.setupKeyboardAccessibility(
        onDpadDown: ((View) -> Boolean)? = null,
        onTab: ((View) -> Boolean)? = null,
        onTabOrDpadDown: ((View) -> Boolean)? = null,
        onDpadUp: ((View) -> Boolean)? = null,
        onEnter: ((View) -> Boolean)? = null,
        onDpadRight: ((View) -> Boolean)? = null,
        onDpadLeft: ((View) -> Boolean)? = null
    ) = setupKeyboardAccessibility(this, onDpadDown, onTab, onTabOrDpadDown, onDpadUp, onEnter, onDpadRight, onDpadLeft)

    /**
     * Setup keyboard accessibility with optional key event callbacks.
     */
    fun setupKeyboardAccessibility(
        view: View?,
        onDpadDown: ((View) -> Boolean)? = null,
        onTab: ((View) -> Boolean)? = null,
        onTabOrDpadDown: ((View) -> Boolean)? = null,
        onDpadUp: ((View) -> Boolean)? = null,
        onEnter: ((View) -> Boolean)? = null,
        onDpadRight: ((View) -> Boolean)? = null,
        onDpadLeft: ((View) -> Boolean)? = null
    ) {
        // Replaces any existing OnKeyListener on the view. The returned Boolean tells the view
        // whether the key was consumed.
        view?.setOnKeyListener { v, keyCode, event ->
            handleKeyEvent(onTab, onTabOrDpadDown, onDpadDown, onDpadUp, onEnter, onDpadRight, onDpadLeft, v, keyCode, event)
        }
    }

    /**
     * Returning false lets the view's default key handling, such as focus movement, continue. TAB
     * and DPAD_DOWN try their specific handler first, then fall back to onTabOrDpadDown. For
     * example, if onTab returns false and onTabOrDpadDown returns true, the Tab press is consumed.
     */
    private fun handleKeyEvent(
        onTab: ((View) -> Boolean)?,
        onTabOrDpadDown: ((View) -> Boolean)?,
        onDpadDown: ((View) -> Boolean)?,
        onDpadUp: ((View) -> Boolean)?,
        onEnter: ((View) -> Boolean)?,
        onDpadRight: ((View) -> Boolean)?,
        onDpadLeft: ((View) -> Boolean)?,
        v: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only key-down is handled, so the matching key-up always returns false even when its down
        // event was consumed.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                    onEnter?.let { handler ->
                        if (handler(v)) return true
                    }
                    return false
                }
                KeyEvent.KEYCODE_TAB -> {
                    onTab?.let { handler ->
                        if (handler(v)) return true
                    }
                    onTabOrDpadDown?.let { handler ->
                        if (handler(v)) return true
                    }
                    return false
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    onDpadDown?.let { handler ->
                        if (handler(v)) return true
                    }
                    onTabOrDpadDown?.let { handler ->
                        if (handler(v)) return true
                    }
                    return false
                }
                KeyEvent.KEYCODE_DPAD_UP -> {
                    onDpadUp?.let { handler ->
                        if (handler(v)) return true
                    }
                    return false
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    onDpadRight?.let { handler ->
                        if (handler(v)) return true
                    }
                    return false
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    onDpadLeft?.let { handler ->
                        if (handler(v)) return true
                    }
                    return false
                }
            }
        }
        return false
    }

    fun addButtonRoleToToggleButton(button: MaterialButton, actionText: String) =
        updateAccessibilityInfo(
            button, AccessibilityRequestType.ADD_BUTTON_ROLE_TO_TOGGLE_BUTTON, actionText
        )

    /**
     * An empty message returns false, so addChatUserRole turns an empty text into ".".
     */
    private fun messageEndsWithPeriod(message: String): Boolean =
        message.isNotEmpty() && message.last() == '.'

    fun setHeading(view: View) =
        updateAccessibilityInfo(view, AccessibilityRequestType.SET_VIEW_AS_HEADING)

    fun changeAccessibilityClickDescription(
        view: View,
        actionText: String,
    ) = updateAccessibilityInfo(view, AccessibilityRequestType.CHANGE_CLICK_ACTION_LABEL, actionText)

    fun updateRoleDescription(view: View, text: String) =
        updateAccessibilityInfo(view, AccessibilityRequestType.UPDATE_ROLE_DESCRIPTION, text)

    fun clearAnnouncementMap() = announcementMap.clear()

    /**
     * Position 3 announces on its first call and is then recorded. Later calls for 3 are skipped
     * even with different text. The position is recorded even when the manager is disabled and
     * nothing was sent.
     */
    fun invokeAnnouncementOnce(
        accessibilityManager: AccessibilityManager,
        adapterPosition: Int,
        announcement: String
    ) {
        if (announcementMap[adapterPosition] == null) {
            invokeTalkbackAnnouncementEvent(accessibilityManager, announcement)
            announcementMap[adapterPosition] = true
        }
    }

    /**
     *  Forces TalkBack announcement.
     */
    fun invokeTalkbackAnnouncementEvent(
        accessibilityManager: AccessibilityManager,
        announcement: String
    ) {
        // When accessibility is off, no event is built or sent.
        if (accessibilityManager.isEnabled) {
            // From API 30 the public constructor is used, since obtain() is deprecated there.
            // Older levels must use obtain().
            val event = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                AccessibilityEvent(
                    AccessibilityEvent.TYPE_ANNOUNCEMENT
                )
            } else {
                AccessibilityEvent.obtain(
                    AccessibilityEvent.TYPE_ANNOUNCEMENT
                )
            }

            event.text.add(announcement)
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    /**
     * Content description for Chat item
     * */
    fun addChatUserRole(
        userRole: String,
        mainContainer: View,
        message: TextView? = null,
        timestamp: TextView,
        resend: TextView? = null,
        documentType: String? = "",
        videoType: String? = "",
        imageType: String? = "",
        isImage: Boolean = false,
        isVideo: Boolean = false,
        isDocument: Boolean = false,
        isClickable: Boolean = false,
        adapterPosition: Int
    ) {
        // Focusable so a screen reader can land on the whole container as a single item.
        mainContainer.isFocusable = true
        // A null role means no button role is added; only the click and long-click actions are
        // stripped.
        if (!isClickable) {
            updateAccessibilityAction(
                view = mainContainer,
                ignoreAction = true,
                roleDescription = null
            )
        }

        // Hidden timestamp or resend views contribute empty strings. Parts are joined with single
        // spaces, so missing parts leave doubled or trailing spaces in the result.
        val timestampText =
            if (timestamp.visibility == View.VISIBLE) timestamp.text else ""
        val resendText = if (resend != null && resend.visibility == View.VISIBLE) resend.text else ""

        val mediaType = when {
            isImage -> imageType ?: ""
            isDocument -> documentType ?: ""
            isVideo -> videoType ?: ""
            else -> ""
        }

        // Examples: "Hi" becomes "Hi.", "Done." stays unchanged, and a null message gives "".
        val formattedMessage = when {
            message != null && messageEndsWithPeriod(message.text.toString()) ->
                message.text.toString()
            message != null -> "${message.text}."
            else -> ""
        }

        //For Image or Video -> We need to keep ContentDescription same and Override the text with Role
        if (isImage || isVideo) {
            // The content description holds only the user role, and the media type, message,
            // resend and timestamp move into the role description.
            mainContainer.contentDescription = userRole
            val roleText = "$mediaType $formattedMessage $resendText $timestampText"
            // This delegate replaces the one installed by updateAccessibilityAction above, which
            // is why IGNORE_ACTION is re-applied inside this callback for non-clickable items.
            getAccessibilityInfo(mainContainer, AccessibilityRequestType.UPDATE_ROLE_DESCRIPTION) { v, i, t ->
                if (!isClickable) performAccessibilityRequest(null, v, i, AccessibilityRequestType.IGNORE_ACTION)
                performAccessibilityRequest(roleText, v, i, t)
            }
        } else {
            // The role-less IGNORE_ACTION delegate set above, if any, stays in place on this
            // branch.
            mainContainer.contentDescription =
                "$userRole $mediaType $formattedMessage $resendText $timestampText"
        }

        // The announcement always uses the full text with the user role, whichever branch set the
        // description.
        val announcement = "$userRole $mediaType $formattedMessage $resendText $timestampText"
        invokeAnnouncementOnce(
            mainContainer.context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                    as AccessibilityManager, adapterPosition, announcement
        )
    }

    /**
     * Sends a focus event from decorView only when accessibility is enabled; otherwise it does
     * nothing.
     */
    fun setupInitialFocus(
        accessibilityManager: AccessibilityManager,
        decorView: View
    ) {
        if (accessibilityManager.isEnabled) {
            decorView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
