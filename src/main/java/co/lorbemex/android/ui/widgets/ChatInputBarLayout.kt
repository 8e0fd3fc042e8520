/*
 * Builds and drives a chat footer: a message field, a chat actions menu button, an escalate
 * button, a sliding transfer banner and a row of quick reply buttons. The XML inflation in the
 * constructor only finds the views; init must then be called, because it stores the style and
 * listener, applies styles and installs the text watcher and editor action listener. Typed text
 * goes through the watcher to the listener, to a delayed main-looper message that sends a preview,
 * and to alignActionIcons, which can switch the two icons between a row and a column by replacing
 * RelativeLayout params. The listener holds the shared icon alignment flag and per-line character
 * count, which this view both reads and writes. onStop drops any pending preview message.
 */
package co.lorbemex.android.ui.widgets

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

import co.lorbemex.android.commons.domain.chat.message.QuickReplyButton
import co.lorbemex.android.commons.domain.chat.message.QuickReplyLinkButton
import co.lorbemex.android.commons.domain.chat.message.VirtualAgentQuickReplyButtonsChatMessage
import co.lorbemex.android.commons.domain.chat.message.base.ChatMessage
import co.lorbemex.android.commons.util.ResizeTextAccessibilityUtil
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions
import co.lorbemex.android.modulemanager.common.ui.domain.ChatActionsMenuStyle
import co.lorbemex.android.modulemanager.common.ui.domain.ChatInputBarStyle
import co.lorbemex.android.modulemanager.entrypoints.log.Logger
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.extensions.setVisibility as setViewVisibility
import co.lorbemex.android.ui.style.UjetStyle
import co.lorbemex.android.ui.style.UjetViewStyler
import co.lorbemex.android.ui.util.DesignUtil
import co.lorbemex.android.ui.util.StyleUtil

import com.google.android.material.button.MaterialButton

class ChatInputBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * Root of the inflated layout. init saves its height as footerViewHeight, and
     * setChatInputVisible sets that height to 0 to collapse the input.
     */
    private val rootView: LinearLayout
    private val bannerContainer: LinearLayout
    /**
     * The banner views are nullable because applyBannerContainerStyles assigns them and
     * clearResources clears them. Every use goes through a safe call, so after clearing, banner
     * updates skip these views.
     */
    private var bannerTopBorder: View? = null
    private var descriptionText: TextView? = null
    private var progressBar: UjetProgressBar? = null
    private var successIcon: ImageView? = null
    private val mainInputContainer: LinearLayout
    private val chatActionsMenuButton: ImageView
    private val escalateButton: ImageView
    private val messageEditTextLayout: RelativeLayout
    private val messageEditText: EditText

    private var listener: ChatInputBarListener? = null
    /**
     * Text length recorded while the field still shows a single line, so after the text wraps it
     * keeps the last single-line length.
     */
    private var textCountPerLine: Int = 0
    private var quickReplyButtons: View? = null
    private var ujetStyle: UjetStyle? = null

    private var inputBarStyles: ChatInputBarStyle? = null
    private var chatActionsMenuStyle: ChatActionsMenuStyle? = null
    private val iconLayoutParams get() = getPixelSize(dimenResId = R.dimen.ujet_chat_input_bar_icon_params)
    private val iconMargin get() = getPixelSize(dimenResId = R.dimen.ujet_chat_input_bar_icon_margin)
    /**
     * Text length at which the icons last switched to a vertical column. It is set once per switch
     * in alignActionIcons and reset to null when an edit starts from an empty field.
     */
    private var textSizeWhenIconsAlignedVertically: Int? = null
    /**
     * beforeTextChanged writes the pre-edit text here, so the check in afterTextChanged compares
     * the new text with the text before the current edit.
     */
    private var ongoingInput: String = ""
    /**
     * Reads the field at call time, so a preview sent by the delayed message carries the text as
     * it is when the message fires, not when it was scheduled.
     */
    private val ongoingInputMessage get() = messageEditText.text.toString()
    /**
     * The callback runs on the main thread, and its return value tells the Handler whether the
     * message was consumed.
     */
    private val messageUpdateHandler: Handler = Handler(Looper.getMainLooper(), this::handleMessagePreviewMessage)

    /**
     * Can hold a pixel size or a LayoutParams constant such as WRAP_CONTENT, whichever the layout
     * declared. setChatInputVisible(true) puts it back.
     */
    private var footerViewHeight = 0
    /**
     * Becomes true once at least one quick reply button is added, and false when the list is
     * cleared because the last message has no visible quick replies.
     */
    var isQuickReplyButtonsVisible = false
        private set

    /**
     * Measured height, so it is 0 until the container has been laid out.
     */
    val mainInputContainerHeight: Int
        get() = mainInputContainer.height

    val isEscalateButtonVisible: Boolean
        get() = escalateButton.visibility == View.VISIBLE

    /**
     * Because this view is passed as the parent, inflate attaches the layout's children to it and
     * returns this view, so the params below size this view to full width and wrapped height.
     */
    init {
        val layoutInflater = LayoutInflater.from(context)
        val inlineView = layoutInflater.inflate(R.layout.chat_input_bar_layout, this)
        inlineView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        rootView = findViewById(R.id.root_view)
        bannerContainer = findViewById(R.id.banner_container)
        mainInputContainer = findViewById(R.id.main_input_container)
        chatActionsMenuButton = findViewById(R.id.chat_actions_menu_button)
        escalateButton = findViewById(R.id.escalate_button)
        messageEditTextLayout = findViewById(R.id.message_edit_text_layout)
        messageEditText = findViewById(R.id.message_edit_text)
    }

    /**
     * Only the preview message is removed; runnables posted by showTransferFinishedView and
     * invokeFocusEventOnEscalateButton still run.
     */
    fun onStop() {
        messageUpdateHandler.removeMessages(MSG_UPDATE_MESSAGE_PREVIEW)
    }

    /**
     * Call once after construction. Each call adds another TextWatcher to the message field, so a
     * second call would handle every change twice. Until it runs, listener is null and every
     * callback is skipped.
     */
    fun init(
        ujetStyle: UjetStyle,
        listener: ChatInputBarListener,
        hideMediaAttachment: Boolean,
        ujetStylesOptions: UjetStylesOptions?,
        escalateButtonText: String,
    ) {
        this.ujetStyle = ujetStyle
        this.listener = listener

        val chatStyles = ujetStylesOptions?.chatStyles
        this.inputBarStyles = chatStyles?.userInputBar
        this.chatActionsMenuStyle = chatStyles?.chatActionsMenuStyle

        // Must be read before any setChatInputVisible(false) call, because that call sets the
        // height to 0 and the restore would then use 0.
        footerViewHeight = rootView.layoutParams.height
        // The quick reply footer may be missing from the layout; the methods that use it check for
        // null.
        quickReplyButtons = rootView.findViewById<View>(R.id.footer_quick_reply_buttons)?.apply {
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        }

        // Banner Container
        applyBannerContainerStyles()

        // Main Input Container
        applyMainInputContainerStyles(inputBarStyles)

        // Chat Actions Menu Button
        applyChatActionsMenuButtonStyles(hideMediaAttachment, inputBarStyles, chatActionsMenuStyle)

        // Escalate Button
        applyEscalateButtonStyles(escalateButtonText)

        // Message Edit Text
        applyMessageBoxStyles(inputBarStyles)
    }

    /**
     * Hides the input by setting the root height to 0 rather than making it GONE, and hides the
     * soft keyboard. If the root has no layout params, nothing changes, including the field
     * visibility.
     */
    fun setChatInputVisible(activity: Activity, isVisible: Boolean) {
        rootView.layoutParams?.let { layoutParams ->
            messageEditText.setViewVisibility(isVisible, View.VISIBLE, View.GONE)
            if (isVisible) {
                layoutParams.height = footerViewHeight
                rootView.layoutParams = layoutParams
            } else {
                layoutParams.height = 0
                rootView.layoutParams = layoutParams
                hideKeyboard(activity)
            }
        }
    }

    /**
     * The button shows only when enabled is true and the style does not set the icon to invisible;
     * a missing style counts as visible. The call that follows re-anchors the field, since in a
     * row the field sits after whichever icon is last.
     */
    fun setEscalateEnabled(enabled: Boolean) {
        escalateButton.setViewVisibility(
            enabled && inputBarStyles?.escalateIcon?.visible != false,
            View.VISIBLE,
            View.GONE
        )
        updateActionIconsAlignment()
    }

    fun setHint(hint: String?) {
        messageEditText.hint = hint
    }

    fun setActionsMenuContentDescription(description: String) {
        chatActionsMenuButton.contentDescription = description
    }

    fun setImeActionLabel(label: String) {
        messageEditText.setImeActionLabel(label, EditorInfo.IME_ACTION_SEND)
    }

    fun showChatActionsMenuButton() {
        chatActionsMenuButton.visibility = View.VISIBLE
    }

    /**
     * Uses the application context's input method service. It does nothing while the field is
     * detached, because its window token is then null.
     */
    fun hideKeyboard(context: Context) {
        val imm = context.applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        val windowToken = messageEditText.windowToken
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
    }

    /**
     * The footer's params must be MarginLayoutParams, or the cast throws. Nothing happens when no
     * footer was found.
     */
    fun setQuickReplyButtonsBottomMargin(margin: Int) {
        quickReplyButtons?.let { quickReplyButtons ->
            val params = quickReplyButtons.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = margin
            quickReplyButtons.layoutParams = params
        }
    }

    /**
     * Only the two buttons change focusability. The field only changes its accessibility
     * importance, so it can still take focus.
     */
    fun setFocus(value: Boolean) {
        val importantForAccessibility = if (value) {
            IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        messageEditText.importantForAccessibility = importantForAccessibility
        for (view in listOf(escalateButton, chatActionsMenuButton)) {
            view.isFocusable = value
            view.importantForAccessibility = importantForAccessibility
        }
    }

    /**
     * Disabled while the transfer banner is showing, and enabled again by hideTransferBanner.
     */
    private fun setMainContainerEnabled(isEnabled: Boolean) {
        messageEditText.isEnabled = isEnabled
        chatActionsMenuButton.isEnabled = isEnabled
        escalateButton.isEnabled = isEnabled
    }

    /**
     * A null argument leaves that group of views unchanged. successViewVisible=true swaps the
     * progress bar for the success icon, and false swaps it back.
     */
    private fun setBannerViewVisibility(showBannerViews: Boolean? = null, successViewVisible: Boolean? = null) {
        if (showBannerViews != null) {
            bannerTopBorder?.visibility = if (showBannerViews) View.VISIBLE else View.GONE
            descriptionText?.visibility = if (showBannerViews) View.VISIBLE else View.GONE
            bannerContainer.visibility = if (showBannerViews) View.VISIBLE else View.GONE
        }
        if (successViewVisible != null) {
            progressBar?.visibility = if (successViewVisible) View.GONE else View.VISIBLE
            successIcon?.visibility = if (successViewVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Hides the banner group and re-enables input, but leaves the progress and success views in
     * their last state.
     */
    private fun hideTransferBanner() {
        setBannerViewVisibility(showBannerViews = false)
        setMainContainerEnabled(true)
    }

    /**
     * Hides the banner before clearing the references, so the hide still reaches those views.
     * successIcon and bannerContainer are kept.
     */
    fun clearResources() {
        hideTransferBanner()
        bannerTopBorder = null
        descriptionText = null
        progressBar = null
    }

    /**
     * Shows the success icon and hides the banner 2000 ms later. The runnable uses a separate
     * main-looper Handler, so onStop does not cancel it.
     */
    fun showTransferFinishedView(message: String) {
        descriptionText?.text = message
        setBannerViewVisibility(successViewVisible = true)
        Handler(Looper.getMainLooper()).postDelayed(
            {
                hideTransferBanner()
            },
            2000
        )
    }

    /**
     * Disables input, shows the banner with the progress bar and slides it up from its own height
     * to its place in 300 ms. fillAfter keeps the end position. If the banner has never been laid
     * out, its height reads 0 and the slide has no distance.
     */
    fun showTransferBanner(message: String) {
        setMainContainerEnabled(false)
        setBannerViewVisibility(true, false)
        descriptionText?.text = message

        val panelAnimation = TranslateAnimation(
            0F,
            0F,
            bannerContainer.height.toFloat(),
            0F
        ).apply {
            duration = 300L
            fillAfter = true
        }
        bannerContainer.startAnimation(panelAnimation)
    }

    /**
     * With no style set, this returns at once, so the banner views stay null and the banner is not
     * hidden here. The top border is found twice: once in the whole layout to color it, and once
     * in the container to keep a reference.
     */
    private fun applyBannerContainerStyles() {
        val styles = ujetStyle ?: return
        bannerContainer.visibility = View.GONE
        bannerContainer.setBackgroundColor(styles.primaryBackgroundColor)
        findViewById<View>(R.id.banner_top_border)?.setBackgroundColor(styles.dividerBackgroundColor)

        bannerTopBorder = bannerContainer.findViewById(R.id.banner_top_border)
        descriptionText = bannerContainer.findViewById<TextView>(R.id.description)?.apply {
            UjetViewStyler.overrideTypeface(styles, this)
            UjetViewStyler.styleSecondaryText(styles, this)
        }
        // Tints the progress indicator light gray with SRC_IN, which keeps the drawable's shape
        // and replaces its color.
        progressBar = bannerContainer.findViewById<UjetProgressBar>(R.id.progressBar).apply {
            val gray = ContextCompat.getColor(context, (R.color.ujet_gray_lighter))
            colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                gray,
                BlendModeCompat.SRC_IN
            )
        }
        successIcon = bannerContainer.findViewById<ImageView>(R.id.success_icon)?.apply {
            visibility = View.GONE
        }
    }

    /**
     * A result of 0 from getColorResIdByName means the named color did not resolve. In that case
     * the top border is collapsed to height 0; otherwise it gets that color and the configured
     * width, or 0 when no width is set.
     */
    private fun applyMainInputContainerStyles(inputBarStyles: ChatInputBarStyle?) {
        val styles = ujetStyle ?: return
        mainInputContainer.findViewById<View>(R.id.top_border).also { border ->
            val inputBarBorderColorResId = StyleUtil.getColorResIdByName(context, inputBarStyles?.topBorder?.color)
            if (inputBarBorderColorResId == 0) {
                border.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0)
            } else {
                border.setBackgroundColor(
                    DesignUtil.getColor(
                        /* context = */ context,
                        /* id = */ inputBarBorderColorResId
                    )
                )
                val inputBarBorderHeight = DesignUtil.dpToPx(
                    context,
                    inputBarStyles?.topBorder?.width ?: 0
                ).toInt()
                border.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, inputBarBorderHeight)
            }
        }
        // The container background follows the same rule: the named style color if it resolves,
        // otherwise the style's chat footer color.
        val colorResId = StyleUtil.getColorResIdByName(context, inputBarStyles?.backgroundColor)
        val backgroundColor = if (colorResId == 0) {
            styles.chatFooterBackgroundColor
        } else {
            ContextCompat.getColor(/* context = */ context, /* id = */ colorResId)
        }
        mainInputContainer.setBackgroundColor(backgroundColor)
    }

    /**
     * The button is hidden when media attachment is hidden, or when both the camera and photo
     * library icons are explicitly set to invisible. If either icon is visible or has no setting,
     * the button stays.
     */
    private fun applyChatActionsMenuButtonStyles(
        hideMediaAttachment: Boolean,
        inputBarStyles: ChatInputBarStyle?,
        chatActionsMenuStyle: ChatActionsMenuStyle?,
    ) {
        chatActionsMenuButton.setViewVisibility(
            hideMediaAttachment || (chatActionsMenuStyle?.cameraIcon?.visible == false && chatActionsMenuStyle?.selectPhotoFromLibraryIcon?.visible == false),
            View.GONE,
            View.VISIBLE
        )
        StyleUtil.setButtonImageOfDefault(
            /* context = */ chatActionsMenuButton.context,
            /* styles = */ ujetStyle,
            /* button = */ chatActionsMenuButton,
            /* imageFileName = */ inputBarStyles?.chatActionsMenuIcon?.icon,
            /* defaultDrawableResId = */ R.drawable.ujet_ic_chat_actions
        )
        // The listener is notified first, then the keyboard is hidden so it does not cover the
        // actions menu.
        chatActionsMenuButton.setOnClickListener {
            listener?.onChatActionsMenuIconClicked()
            hideKeyboard(chatActionsMenuButton.context)
        }
    }

    /**
     * The icon is hidden only when the style explicitly sets it to invisible. setEscalateEnabled
     * can hide it again later.
     */
    private fun applyEscalateButtonStyles(escalateButtonText: String) {
        escalateButton.contentDescription = escalateButtonText
        escalateButton.setViewVisibility(
            inputBarStyles?.escalateIcon?.visible == false,
            View.GONE,
            View.VISIBLE
        )
        StyleUtil.setButtonImageOfDefault(
            /* context = */ escalateButton.context,
            /* styles = */ ujetStyle,
            /* button = */ escalateButton,
            /* imageFileName = */ inputBarStyles?.escalateIcon?.icon,
            /* defaultDrawableResId = */ R.drawable.ujet_ic_escalate_chat
        )
        escalateButton.setOnClickListener {
            listener?.showEscalateConfirmation()
        }
    }

    /**
     * Returns early with no style set. The watcher, IME options and background below are then
     * never installed, so the field sends nothing.
     */
    private fun applyMessageBoxStyles(inputBarStyles: ChatInputBarStyle?) {
        val styles = ujetStyle ?: return
        UjetViewStyler.overrideTypeface(styles, messageEditText)
        UjetViewStyler.styleTertiaryEditText(styles, messageEditText)
        val cursorColorResId = StyleUtil.getColorResIdByName(context, inputBarStyles?.inputField?.cursorColor)
        // The cursor changes only when the named color resolves. On API 29 and later the cursor is
        // a solid gradient 2 dp wide and as tall as the text size; older versions go through
        // StyleUtil.
        if (cursorColorResId != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val cursorWidth = DesignUtil.dpToPx(context, 2).toInt()
                val cursorColor = ContextCompat.getColor(context, cursorColorResId)
                val drawable =
                    GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(cursorColor, cursorColor)).apply {
                        setSize(cursorWidth, messageEditText.textSize.toInt())
                    }
                messageEditText.textCursorDrawable = drawable
            } else {
                StyleUtil.setCursorColor(messageEditText, cursorColorResId)
            }
        }

        // A configured placeholder replaces any hint already set.
        inputBarStyles?.inputField?.placeholderText?.let {
            setHint(it)
        }

        StyleUtil.updateFontStyle(
            context,
            messageEditText,
            inputBarStyles?.inputField?.font,
            styles
        )
        // Each change is reported through onSetChatInput, including blank text. Blank text then
        // stops before the preview and icon alignment steps.
        messageEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                listener?.onSetChatInput(text)
                if (text.isBlank()) {
                    return
                }
                // Schedules a preview only when none is pending. While typing, this gives at most
                // one onSendChatMessagePreview every 2000 ms, and it carries the text as it is
                // when it fires.
                if (listener?.isChatPreviewAvailable == true && ongoingInput != text && !messageUpdateHandler.hasMessages(
                        MSG_UPDATE_MESSAGE_PREVIEW
                    )
                ) {
                    ongoingInput = text
                    messageUpdateHandler.sendMessageDelayed(
                        messageUpdateHandler.obtainMessage(
                            MSG_UPDATE_MESSAGE_PREVIEW
                        ),
                        MESSAGE_PREVIEW_DELAY
                    )
                }
                // The count is updated only on a single line, so once the text wraps it keeps the
                // last single-line length, and alignActionIcons uses it as the threshold.
                if (messageEditText.lineCount == 1) {
                    textCountPerLine = text.length
                }
                alignActionIcons(text)
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // s holds the text before the edit. An edit that starts from an empty field clears
                // the vertical alignment threshold.
                val text = s.toString().also { ongoingInput = it }
                if (text.isEmpty()) {
                    textSizeWhenIconsAlignedVertically = null
                }
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        messageEditText.run {
            // IME_FLAG_NO_EXTRACT_UI keeps the keyboard from opening a full-screen editor in
            // landscape. IME_ACTION_SEND shows a send action.
            imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_SEND
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            maxLines = INPUT_FIELD_MAX_LINES
            setImeActionLabel("Send", EditorInfo.IME_ACTION_SEND)
            // The EditText is passed in, but the action handler also clears messageEditText
            // directly.
            setOnEditorActionListener { _, _, event -> onEditorAction(this@run, event) }
            // This fires the watcher added above, so the listener gets onSetChatInput with an
            // empty string during init.
            setText("")
        }

        // Input field background color
        val backgroundColorResId = StyleUtil.getColorResIdByName(context, inputBarStyles?.backgroundColor)
        val backgroundColor = if (backgroundColorResId == 0) {
            styles.chatFooterBackgroundColor
        } else {
            ContextCompat.getColor(context, backgroundColorResId)
        }

        // borderWidth is in pixels as a float; the color is passed on by name and may be null.
        val borderWidth = DesignUtil.dpToPx(context, inputBarStyles?.inputField?.border?.width ?: 0)
        val borderColor = inputBarStyles?.inputField?.border?.color
        val cornerRadius = inputBarStyles?.inputField?.cornerRadius?.toInt() ?: 0
        val topCornerRadius = DesignUtil.dpToPx(context, cornerRadius)

        messageEditText.background =
            StyleUtil.createBorderedBackground(
                context,
                backgroundColor,
                borderWidth,
                borderColor,
                topCornerRadius
            )

        // Apply additional padding for the border width.
        val originalPadding = DesignUtil.getDimensionPixelSize(
            context,
            R.dimen.ujet_chat_input_bar_layout_padding
        )
        // Example: a 2 px border, 16 px base padding and a 24 px corner radius give 18 px on the
        // sides and 18 + 6 = 24 px on top and bottom, because halfCornerRadius is a quarter of the
        // radius.
        val paddings = (borderWidth + originalPadding).toInt()
        val halfCornerRadius = (topCornerRadius / 4f).toInt()

        messageEditText.setPadding(
            paddings,
            paddings + halfCornerRadius,
            paddings,
            paddings + halfCornerRadius
        )
    }

    /**
     * Returns true only for the preview code. Any other code returns false and is left to the
     * Handler's own handling.
     */
    private fun handleMessagePreviewMessage(message: Message): Boolean {
        return when (message.what) {
            MSG_UPDATE_MESSAGE_PREVIEW -> {
                listener?.onSendChatMessagePreview(ongoingInputMessage)
                true
            }
            else -> false
        }
    }

    /**
     * A null event returns false and sends nothing. Any non-null event is consumed, but only Enter
     * with non-empty text sends. Clearing the text afterwards fires the watcher with an empty
     * string.
     */
    private fun onEditorAction(editText: EditText, event: KeyEvent?): Boolean {
        if (event == null) {
            return false
        }
        val input = editText.text
        if (input.isNotEmpty() && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            listener?.onChatMessageSend(editText.text.toString())
            messageEditText.setText("")
        }
        return true
    }

    /**
     * In a column, the field sits after the chat actions button. In a row, it sits after the
     * escalate button if that is visible, otherwise after the chat actions button. New params
     * replace the old ones, so earlier rules are dropped.
     */
    private fun updateMessageEditTextParams(icAlignedVertically: Boolean) {
        val rule = if (icAlignedVertically) {
            R.id.chat_actions_menu_button
        } else {
            if (escalateButton.visibility == VISIBLE) {
                R.id.escalate_button
            } else {
                R.id.chat_actions_menu_button
            }
        }
        val params = RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.END_OF, rule)
        params.topMargin = iconMargin
        params.bottomMargin = iconMargin
        params.marginEnd = iconMargin
        messageEditTextLayout.layoutParams = params
    }

    /**
     * A null listener means a horizontal row. Only visible icons get new params, but the field is
     * always re-anchored.
     */
    fun updateActionIconsAlignment() {
        val actionIconAlignment = listener?.actionIconAlignment == true
        if (chatActionsMenuButton.visibility == View.VISIBLE) {
            updateChatActionsMenuButtonParams(actionIconAlignment)
        }
        if (escalateButton.visibility == View.VISIBLE) {
            updateEscalationButtonParams(actionIconAlignment)
        }
        updateMessageEditTextParams(actionIconAlignment)
    }

    /**
     * In a column, the escalate icon goes below the chat actions button with a start margin. In a
     * row, it goes after that button with a top margin.
     */
    private fun updateEscalationButtonParams(icAlignedVertically: Boolean) {
        val params = RelativeLayout.LayoutParams(iconLayoutParams, iconLayoutParams)
        params.addRule(getLayoutParamsRule(icAlignedVertically), R.id.chat_actions_menu_button)
        if (icAlignedVertically) {
            params.marginStart = iconMargin
        } else {
            params.topMargin = iconMargin
        }
        params.bottomMargin = iconMargin
        params.marginEnd = iconMargin
        escalateButton.layoutParams = params
        escalateButton.setPadding(iconMargin, iconMargin, iconMargin, iconMargin)
    }

    private fun updateChatActionsMenuButtonParams(icAlignedVertically: Boolean) {
        val params = RelativeLayout.LayoutParams(iconLayoutParams, iconLayoutParams)
        params.topMargin = getChatActionsMenuButtonTopMargin(icAlignedVertically)
        params.bottomMargin = iconMargin
        params.marginStart = iconMargin
        params.marginEnd = iconMargin
        chatActionsMenuButton.layoutParams = params
        chatActionsMenuButton.setPadding(iconMargin, iconMargin, iconMargin, iconMargin)
    }

    private fun getLayoutParamsRule(icAlignedVertically: Boolean) = if (icAlignedVertically) {
        RelativeLayout.BELOW
    } else {
        RelativeLayout.END_OF
    }

    /**
     * Centers the icon column in the container plus two margins. Example: container 100 px, margin
     * 8 px, both icons 40 px: (116 - (80 + 8×3)) / 2 = 6. A negative result, or row layout, gives
     * the plain margin. Heights are read from the last layout and are 0 before it.
     */
    private fun getChatActionsMenuButtonTopMargin(icAlignedVertically: Boolean): Int {
        if (icAlignedVertically) {
            val containerHeight = mainInputContainer.height + iconMargin * 2
            var actionIconsHeightBindingMessageEdit = 0
            var actionIconsLength = 0
            if (chatActionsMenuButton.visibility == View.VISIBLE) {
                actionIconsHeightBindingMessageEdit += chatActionsMenuButton.height
                actionIconsLength++
            }
            if (escalateButton.visibility == View.VISIBLE) {
                actionIconsHeightBindingMessageEdit += escalateButton.height
                actionIconsLength++
            }
            actionIconsHeightBindingMessageEdit += iconMargin * (actionIconsLength + 1)

            val restTopMargin = (containerHeight - actionIconsHeightBindingMessageEdit) / 2

            if (restTopMargin >= 0) {
                return restTopMargin
            }
        }
        return iconMargin
    }

    /**
     * Runs only at large font scales, as reported by ResizeTextAccessibilityUtil; otherwise the
     * icons keep their current layout.
     */
    private fun alignActionIcons(text: String) {
        if ((ResizeTextAccessibilityUtil.getMaxFontSize(context) >= 2.0f) || (ResizeTextAccessibilityUtil.isFontSizeExceededLimit(
                context
            ))
        ) {
            val lineCount = messageEditText.lineCount
            // With threshold t and length L, the pair is (t ≤ L, t > L), or (false, false) when t
            // is null. The icons stack vertically when L is not below t and either L reached t or
            // the text spans several lines. Example with t = 30: L = 25 gives a row, L = 35 gives
            // a column. With no threshold, one line gives a row and two lines give a column.
            val textSizeState =
                textSizeWhenIconsAlignedVertically?.let { (it <= text.length) to (it > text.length) }
                    ?: (false to false)
            val isTextSizeGreaterThanAlignedText = textSizeState.second
            val isEmptyText = textSizeState.first
            val actionIconAlignment = !isTextSizeGreaterThanAlignedText && (isEmptyText || lineCount > 1)
            listener?.actionIconAlignment = actionIconAlignment
            updateActionIconsAlignment()
            // The threshold is recorded once, when the icons first stack. A positive count already
            // kept by the listener is used when the text has wrapped; otherwise the local
            // single-line count is used and also saved to the listener.
            if (actionIconAlignment && textSizeWhenIconsAlignedVertically == null) {
                if (messageEditText.lineCount > 1 && (listener?.textCountPerLine?.let {
                        it > 0
                    } == true)
                ) {
                    textSizeWhenIconsAlignedVertically = listener?.textCountPerLine
                } else {
                    textSizeWhenIconsAlignedVertically = textCountPerLine
                    listener?.textCountPerLine = textCountPerLine
                }
            }
        }
    }

    /**
     * Getters that use this resolve dimensions again on every read. getDimensionPixelSize rounds
     * to whole pixels.
     */
    private fun getPixelSize(@DimenRes dimenResId: Int) = resources.getDimensionPixelSize(dimenResId)

    /**
     * View.handler exists only while the view is attached, so call this after attachment. Focus
     * moves to the escalate button after 300 ms.
     */
    fun invokeFocusEventOnEscalateButton() {
        handler.postDelayed(::focusEscalateButton, ESCALATE_BUTTON_ANNOUNCEMENT_DELAY_DURATION)
    }

    /**
     * The explicit focused event makes accessibility services announce the button even if focus
     * alone would not.
     */
    private fun focusEscalateButton() {
        escalateButton.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    fun requestFocusOfChatActionsMenu() {
        chatActionsMenuButton.requestFocus()
    }

    /**
     * Empty or unchanged text is ignored, which avoids resetting the cursor. Setting new text
     * fires the watcher, so the listener gets onSetChatInput and possibly a preview.
     */
    fun displaySavedChatInput(message: String) {
        if (message.isNotEmpty() && message != ongoingInputMessage) {
            messageEditText.setText(message)
        }
    }

    /**
     * In post-session mode, the supplied container and scroll view replace the built-in ones.
     * quickReplyButtons keeps the scroll view afterwards, so later calls and
     * setQuickReplyButtonsBottomMargin act on it.
     */
    fun updateQuickReplyButtons(
        lastMessage: ChatMessage?,
        postSessionQuickReplyListContainer: LinearLayout? = null,
        postSessionQuickReplyButtons: HorizontalScrollView? = null,
        chatMessageRecyclerView: RecyclerView? = null,
        isPostSessionChatInProgress: Boolean = false,
    ) {
        var quickReplyList = rootView.findViewById<LinearLayout>(R.id.quick_reply_list_view)
        if (isPostSessionChatInProgress) {
            quickReplyList = postSessionQuickReplyListContainer
            quickReplyButtons = postSessionQuickReplyButtons
        }

        // The list is cleared and hidden unless the last message is a quick reply message with its
        // buttons marked visible. The type check also smart-casts lastMessage for the code below.
        if ((lastMessage !is VirtualAgentQuickReplyButtonsChatMessage) || !lastMessage.quickReplyButtonsVisible) {
            quickReplyList.removeAllViews()
            isQuickReplyButtonsVisible = false

            quickReplyButtons?.visibility = View.GONE
            return
        }
        quickReplyButtons?.visibility = View.VISIBLE
        quickReplyList?.removeAllViews()
        lastMessage.quickReplyButtons.forEach { button ->
            val btnStyles = ujetStyle ?: return
            val materialButton = MaterialButton(context, null, R.style.UjetButton_QuickReplyButton)
            val quickReplyParams =
                RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            quickReplyParams.marginStart = getPixelSize(R.dimen.ujet_chat_message_margin)
            quickReplyParams.marginEnd = getPixelSize(dimenResId = R.dimen.ujet_chat_message_margin)
            materialButton.layoutParams = quickReplyParams
            // Caps each button at a 4.5th of the screen width. For example, a 360 dp wide screen
            // gives an 80 dp cap.
            val maxWidth = DesignUtil.dpToPx(context, resources.configuration.screenWidthDp / 4.5F).toInt()
            materialButton.maxWidth = maxWidth
            materialButton.minWidth =
                getPixelSize(dimenResId = R.dimen.ujet_chat_quick_reply_buttons_min_width)
            materialButton.text = button.title
            materialButton.strokeWidth =
                getPixelSize(dimenResId = R.dimen.ujet_chat_quick_reply_buttons_stroke)
            materialButton.insetTop =
                getPixelSize(dimenResId = R.dimen.ujet_chat_quick_reply_buttons_inset_top_bottom)
            materialButton.insetBottom =
                getPixelSize(dimenResId = R.dimen.ujet_chat_quick_reply_buttons_inset_top_bottom)
            materialButton.cornerRadius =
                getPixelSize(dimenResId = R.dimen.ujet_chat_sticky_buttons_corner_radius)
            materialButton.minHeight =
                getPixelSize(dimenResId = R.dimen.ujet_chat_quick_reply_buttons_min_height)
            materialButton.gravity = Gravity.CENTER
            materialButton.textSize = 14f
            materialButton.isAllCaps = false
            materialButton.setPaddingRelative(
                getPixelSize(R.dimen.ujet_chat_quick_reply_buttons_horizontal_padding_start_end),
                getPixelSize(R.dimen.ujet_chat_quick_reply_buttons_horizontal_padding_top_bottom),
                getPixelSize(R.dimen.ujet_chat_quick_reply_buttons_horizontal_padding_start_end),
                getPixelSize(R.dimen.ujet_chat_quick_reply_buttons_horizontal_padding_top_bottom)
            )

            if (button is QuickReplyLinkButton) {
                materialButton.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            }

            UjetViewStyler.stylePrimaryButton(btnStyles, materialButton)

            // A link button first tries to open its link with ACTION_VIEW; if no app can handle
            // it, the error is logged and ignored. The listener is notified in every case, after
            // the link attempt.
            materialButton.setOnClickListener {
                if (button is QuickReplyLinkButton && button.link != null) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(button.link)))
                    } catch (ex: ActivityNotFoundException) {
                        Logger.w(ex, ex.message)
                    }
                }
                listener?.onQuickReplyClicked(lastMessage, button)
            }
            quickReplyList.addView(materialButton)
            isQuickReplyButtonsVisible = true
        }
        // After layout, the recycler view gets bottom padding equal to the quick reply list's
        // height, so its last messages can scroll clear of the list.
        if (isPostSessionChatInProgress) {
            quickReplyList?.post {
                chatMessageRecyclerView?.let { recyclerView ->
                    recyclerView.setPadding(
                        recyclerView.paddingLeft,
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,
                        quickReplyList.height
                    )
                }
            }
        }
    }

    /**
     * The implementer owns actionIconAlignment and textCountPerLine; this view both reads and
     * writes them. A null isChatPreviewAvailable counts as unavailable.
     */
    interface ChatInputBarListener {
        var actionIconAlignment: Boolean
        val isChatPreviewAvailable: Boolean?
        var textCountPerLine: Int
        fun onChatActionsMenuIconClicked()
        fun showEscalateConfirmation()
        fun onChatMessageSend(message: String)
        fun onSendChatMessagePreview(ongoingInputMessage: String)
        fun onSetChatInput(input: String)
        fun onQuickReplyClicked(
            lastMessage: VirtualAgentQuickReplyButtonsChatMessage,
            quickReply: QuickReplyButton,
        )
    }

    /**
     * The delays are in milliseconds. MSG_UPDATE_MESSAGE_PREVIEW is the Message.what code that
     * handleMessagePreviewMessage handles.
     */
    companion object {
        private const val ESCALATE_BUTTON_ANNOUNCEMENT_DELAY_DURATION = 300L
        private const val INPUT_FIELD_MAX_LINES = 4
        private const val MESSAGE_PREVIEW_DELAY = 2000L
        private const val MSG_UPDATE_MESSAGE_PREVIEW = 1
    }
}
