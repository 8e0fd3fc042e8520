/*
 * Applies a UjetStyle's colours, typefaces, corner radii, borders and padding to Android views:
 * plain TextViews and EditTexts, FancyButton and MaterialButton instances, a Picker, image buttons
 * and view backgrounds. Each styler writes straight into the view it is given and keeps no state
 * between calls, so calls can come in any order and the last call to touch a property wins. Focus
 * and disabled colours for FancyButtons come from getFocusColor and getDisabledColor.
 * MaterialButton stylers instead build ColorStateLists from paired state rows and colour arrays,
 * where the first row matching the view's current state decides the colour.
 */
package co.lorbemex.android.ui.style

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.picker.Picker
import com.google.android.material.button.MaterialButton

object UjetViewStyler {
    @JvmStatic
    fun overrideTypeface(ujetStyle: UjetStyle, textView: TextView) {
        // Passing the current typeface's style keeps bold or italic while the family is replaced.
        // With no typeface set there is no style to carry over, so the one-argument overload is
        // used.
        if (textView.typeface != null) {
            textView.setTypeface(ujetStyle.typeFace, textView.typeface.style)
        } else {
            textView.setTypeface(ujetStyle.typeFace)
        }
    }

    /**
     * Only shape, gradient and plain colour drawables are recoloured. Any other kind, such as a
     * bitmap or vector, is left unchanged without an error.
     */
    private fun setColor(drawable: Drawable, color: Int) {
        if (drawable is ShapeDrawable) {
            drawable.paint.color = color
        } else if (drawable is GradientDrawable) {
            drawable.setColor(color)
        } else if (drawable is ColorDrawable) {
            drawable.color = color
        }
    }

    /**
     * Shared FancyButton body that derives the focus and disabled variants from the two base
     * colours. For example, a background of 0xFF3366CC gives a focus colour of 0xFF1A4DB3 (each
     * channel minus 25) and a disabled colour of 0x7F3366CC (alpha 255/2 = 127).
     */
    private fun styleButton(
        ujetStyle: UjetStyle,
        button: FancyButton,
        backgroundColor: Int, textColor: Int
    ) {
        button.setBackgroundColor(backgroundColor)
        button.setFocusBackgroundColor(getFocusColor(backgroundColor))
        button.setDisabledBackgroundColor(getDisabledColor(backgroundColor))
        button.setTextColor(textColor)
        button.setFocusTextColor(getFocusColor(textColor))
        button.setDisabledTextColor(getDisabledColor(textColor))
        // A zero border width gives a flat filled button. The float radius is truncated toward
        // zero by toInt.
        button.setBorderWidth(0)
        button.setRadius(ujetStyle.buttonRadius.toInt())
        button.setCustomTypeFace(ujetStyle.typeFace)
    }

    @JvmStatic
    @Suppress("unused")
    fun styleButtonIconColor(ujetStyle: UjetStyle, button: FancyButton) {
        // The icon uses the primary colour normally and its darkened focus variant when focused.
        button.setIconColor(ujetStyle.colorPrimary, getFocusColor(ujetStyle.colorPrimary))
    }

    @JvmStatic
    fun styleDialogBackground(ujetStyle: UjetStyle, view: View) {
        view.setBackgroundColor(ujetStyle.dialogBackgroundColor)
    }

    @JvmStatic
    @Suppress("unused")
    fun styleFlatButton(ujetStyle: UjetStyle, button: FancyButton) {
        button.setBackgroundColor(ujetStyle.primaryBackgroundColor)
        // The focus background matches the normal background, so only the text darkens on focus.
        // No disabled background is set here.
        button.setFocusBackgroundColor(ujetStyle.primaryBackgroundColor)
        button.setTextColor(ujetStyle.colorPrimary)
        button.setFocusTextColor(getFocusColor(ujetStyle.colorPrimary))
        button.setDisabledTextColor(getDisabledColor(ujetStyle.colorPrimary))
        button.setBorderWidth(0)
        button.setRadius(ujetStyle.buttonRadius.toInt())
    }

    @JvmStatic
    fun styleFragmentBackground(ujetStyle: UjetStyle, view: View) {
        // If the drawable resource cannot be resolved, the method returns early and leaves the
        // view's background and padding as they were.
        var background = ContextCompat.getDrawable(view.context, R.drawable.ujet_fragment_background)
        if (background == null) return
        // For a layered drawable, layer 0 gets the overlay colour and layer 1 gets the picker
        // background. Layers beyond the second are left alone, and a layer list with no layers is
        // not changed.
        if (background is LayerDrawable) {
            if (background.numberOfLayers > 1) {
                setColor(background.getDrawable(0), ujetStyle.primaryBackgroundOverlayColor)
                setColor(background.getDrawable(1), ujetStyle.pickerBackgroundColor)
            } else if (background.numberOfLayers > 0) {
                setColor(background.getDrawable(0), ujetStyle.primaryBackgroundOverlayColor)
            }
        } else {
            setColor(background, ujetStyle.primaryBackgroundOverlayColor)
        }

        // Padding is read before the background is replaced because assigning a drawable that has
        // its own padding can overwrite the view's padding. Restoring it afterwards keeps the
        // layout spacing unchanged.
        val paddingLeft = view.paddingLeft
        val paddingRight = view.paddingRight
        val paddingBottom = view.paddingBottom
        val paddingTop = view.paddingTop

        view.background = background
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    @JvmStatic
    @Suppress("unused")
    fun styleInvertedButton(ujetStyle: UjetStyle, button: FancyButton) {
        // On an inverted button the normal state is the page background with primary-coloured text
        // and border. On focus the fill and text colours swap.
        button.setBackgroundColor(ujetStyle.primaryBackgroundColor)
        button.setFocusBackgroundColor(ujetStyle.colorPrimary)
        button.setTextColor(ujetStyle.colorPrimary)
        button.setFocusTextColor(ujetStyle.primaryBackgroundColor)
        button.setDisabledTextColor(getDisabledColor(ujetStyle.colorPrimary))
        button.setRadius(ujetStyle.buttonRadius.toInt())
        // The 2dp border is converted to pixels and truncated, so a result of 5.25px becomes a 5px
        // border.
        button.setBorderWidth(ujetStyle.dpToPx(2.0f).toInt())
        button.setBorderColor(ujetStyle.colorPrimary)
        button.setFocusBorderColor(ujetStyle.colorPrimary)
        button.setDisabledBorderColor(getDisabledColor(ujetStyle.colorPrimary))
    }

    @JvmStatic
    @Suppress("unused")
    fun stylePickerView(ujetStyle: UjetStyle, pickerView: Picker) {
        // The centred picker row and the other rows get separate text colours.
        pickerView.setColorTextCenter(ujetStyle.pickerTextCenterColor)
        pickerView.setColorTextNoCenter(ujetStyle.pickerTextNoCenterColor)
        pickerView.setSeparatorColor(ujetStyle.pickerSeparatorColor)
        pickerView.setTypeFace(ujetStyle.typeFace)
    }

    @JvmStatic
    fun stylePrimaryContentCardButton(ujetStyle: UjetStyle, button: FancyButton) {
        button.setBackgroundColor(ujetStyle.colorPrimary)
        button.setFocusBackgroundColor(getFocusColor(ujetStyle.colorPrimary))
        button.setDisabledBackgroundColor(getDisabledColor(ujetStyle.colorPrimary))
        // White text sits on a primary-coloured fill, and the focus and disabled text colours are
        // derived from white. The text size passes 16 through the style's pxToSp, and the radius
        // is 16dp converted to pixels.
        button.setTextColor(ujetStyle.getColor(R.color.ujet_white))
        button.setFocusTextColor(getFocusColor(ujetStyle.getColor(R.color.ujet_white)))
        button.setDisabledTextColor(getDisabledColor(ujetStyle.getColor(R.color.ujet_white)))
        button.setTextSize(ujetStyle.pxToSp(16.0f))
        button.setCustomTypeFace(ujetStyle.typeFace)
        button.setRadius(ujetStyle.dpToPx(16).toInt())
    }

    @JvmStatic
    fun stylePrimaryText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setTextColor(ujetStyle.textPrimaryColor)
    }

    @JvmStatic
    fun styleSecondaryContentCardButton(ujetStyle: UjetStyle, button: FancyButton) {
        // The disabled background comes straight from its own style colour, while the disabled
        // text and border colours are derived by halving the primary colour's alpha.
        button.setBackgroundColor(ujetStyle.contentCardButtonSecondaryBackgroundColor)
        button.setFocusBackgroundColor(getFocusColor(ujetStyle.contentCardButtonSecondaryBackgroundColor))
        button.setDisabledBackgroundColor(ujetStyle.contentCardButtonDisableSecondaryBackgroundColor)
        button.setTextColor(ujetStyle.colorPrimary)
        button.setFocusTextColor(getFocusColor(ujetStyle.colorPrimary))
        button.setDisabledTextColor(getDisabledColor(ujetStyle.colorPrimary))
        button.setBorderWidth(ujetStyle.dpToPx(2).toInt())
        button.setBorderColor(ujetStyle.colorPrimary)
        button.setFocusBorderColor(getFocusColor(ujetStyle.colorPrimary))
        button.setDisabledBorderColor(getDisabledColor(ujetStyle.colorPrimary))
        button.setTextSize(ujetStyle.pxToSp(16.0f))
        button.setCustomTypeFace(ujetStyle.typeFace)
        button.setRadius(ujetStyle.dpToPx(16).toInt())
    }

    @JvmStatic
    @Suppress("unused")
    fun styleSecondaryEditText(ujetStyle: UjetStyle, editText: EditText) {
        // Only the text colour differs from stylePrimaryEditText. The background tint takes the
        // primary colour, and hints use the picker's non-centre colour.
        editText.setTextColor(ujetStyle.textSecondaryColor)
        editText.setHintTextColor(ujetStyle.pickerTextNoCenterColor)
        val bgTintList = ColorStateList.valueOf(ujetStyle.colorPrimary)
        editText.backgroundTintList = bgTintList
    }

    fun applyAvatarBackgroundColor(ujetStyle: UjetStyle, imageBackground: View) {
        // The view must already have a background, because the filter is set on it directly.
        // SRC_IN keeps the drawable's shape and replaces its colour, so the fully transparent
        // colour hides the background when the border-removal flag is set; otherwise it is painted
        // white.
        val color = if (ujetStyle.isRemoveAgentIconBorderEnabled)
            Color.argb(0, 0, 0, 0) else Color.WHITE
        imageBackground.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
    }

    fun applyAvatarBorderColor(ujetStyle: UjetStyle, overlayColor: Int, overlay: View) {
        val color = if (ujetStyle.isRemoveAgentIconBorderEnabled)
            // The caller's overlay colour is used unless the border-removal flag is set, in which
            // case the fully transparent colour hides the overlay.
            Color.argb(0, 0, 0, 0) else overlayColor
        overlay.background.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
    }

    /**
     * Halves the alpha with integer division and keeps the RGB channels. For example 0xFF becomes
     * 0x7F, 0x80 becomes 0x40, and an alpha of 1 becomes 0.
     */
    fun getDisabledColor(color: Int): Int = ColorUtils.setAlphaComponent(color, Color.alpha(color) / 2)

    fun getFocusColor(color: Int): Int {
        // Pure black, judged with alpha forced to opaque, cannot be darkened further, so its alpha
        // is halved instead: 0xFF000000 becomes 0x7F000000 (255 × 0.5 = 127.5, truncated to 127).
        if (ColorUtils.setAlphaComponent(color, 0xFF) == Color.BLACK) {
            val alpha = (Color.alpha(color) * 0.5f).toInt()
            return ColorUtils.setAlphaComponent(color, alpha)
        } else {
            // Any other colour keeps its alpha and loses 25 from each channel, clamped at 0. For
            // example 0xFF1020FF becomes 0xFF0007E6: red 16 is clamped to 0, green 32 becomes 7,
            // and blue 255 becomes 230.
            return Color.argb(
                Color.alpha(color),
                Math.max(0, Color.red(color) - 25),
                Math.max(0, Color.green(color) - 25),
                Math.max(0, Color.blue(color) - 25)
            )
        }
    }

    fun styleChatButton(ujetStyle: UjetStyle, button: ImageView, applyTint: Boolean) {
        if (applyTint) {
            // The negative attribute matches when the view is not enabled. The empty row matches
            // every state, so it must stay last to act as the default.
            val disabledStates = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf()
            )
            // A disabled button gets the tint at alpha 76 of 255, about 30% opacity. An enabled
            // button gets the full tint.
            val colors = IntArray(disabledStates.size).apply {
                set(0, ColorUtils.setAlphaComponent(ujetStyle.imageTintColor, 76))
                set(1, ujetStyle.imageTintColor)
            }
            val tintList = ColorStateList(disabledStates, colors)
            button.imageTintList = tintList
        }
        // The footer background is applied whether or not the tint is applied.
        button.setBackgroundColor(ujetStyle.chatFooterBackgroundColor)
    }

    fun styleChatCustomTitleText(ujetStyle: UjetStyle, textView: TextView) {
        // The primary text colour is passed into the style's custom-title colour lookup, and the
        // returned value is used.
        val textColor = ujetStyle.getChatCustomTitleTextColor(ujetStyle.textPrimaryColor)
        textView.setTextColor(textColor)
        val typeface = ujetStyle.chatCustomTitleTextStyle
        val textSize = ujetStyle.chatCustomTitleTextSize
        textView.setTypeface(ujetStyle.typeFace, typeface)
        // The size is read as raw pixels, so the style's value must already be in px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    /**
     * Parent gravity changes only when the button sits directly in a LinearLayout; the safe cast
     * skips it otherwise.
     */
    fun styleChatQuickReplyIndividualButton(
        ujetStyle: UjetStyle,
        index: Int,
        button: MaterialButton
    ) {
        (button.parent as? LinearLayout)?.gravity = ujetStyle.chatQuickReplyGravity
        button.typeface = ujetStyle.chatQuickReplyTypeFace

        // The pressed row comes first so it wins over the empty default row.
        val disabledStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        val textColors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.chatQuickReplyButtonPressedTextColor)
            set(1, ujetStyle.chatQuickReplyButtonTextColor)
        }
        button.setTextColor(ColorStateList(disabledStates, textColors))
        button.setBackgroundColor(ujetStyle.chatQuickReplyBackgroundColor)

        // Both entries hold the same stroke colour, so the stroke does not change when the button
        // is pressed.
        val colors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.chatQuickReplyButtonStrokeColor)
            set(1, ujetStyle.chatQuickReplyButtonStrokeColor)
        }

        button.strokeWidth = ujetStyle.chatQuickReplyButtonStrokeWidth
        button.cornerRadius = ujetStyle.chatQuickReplyButtonCornerRadius
        // The first button gets no margin change. Each later button gets the style's vertical
        // margin above it, and its left, right and bottom margins are reset to 0. The margin is
        // set only when the layout params are LinearLayout params.
        if (index > 0) {
            val verticalMargins = ujetStyle.chatQuickReplyButtonVerticalMargins
            (button.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
                0,
                verticalMargins,
                0,
                0
            )
        }
        button.strokeColor = ColorStateList(disabledStates, colors)
        button.rippleColor =
            ColorStateList.valueOf(ujetStyle.chatQuickReplyButtonPressedBackgroundColorPrimary)
        val horizontalPadding = ujetStyle.chatQuickReplyHorizontalPadding
        val verticalPadding = ujetStyle.chatQuickReplyVerticalPadding
        // The horizontal and vertical padding are applied symmetrically on opposite sides.
        button.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
    }

    fun styleDangerButton(ujetStyle: UjetStyle, button: MaterialButton) {
        button.typeface = ujetStyle.typeFace
        // The disabled row comes first, so a disabled button uses the disabled entry even while
        // pressed. The pressed row is therefore reached only by enabled buttons.
        val disabledStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        // The text is white in every state, so the list only keeps the format the other stylers
        // use.
        val textColors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.getColor(R.color.ujet_white))
            set(1, ujetStyle.getColor(R.color.ujet_white))
            set(2, ujetStyle.getColor(R.color.ujet_white))
        }
        button.setTextColor(ColorStateList(disabledStates, textColors))
        button.setBackgroundColor(ujetStyle.getColor(R.color.ujet_danger))

        // The stroke drops to alpha 76 only while an enabled button is pressed. The disabled and
        // default states use the full danger colour.
        val colors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.getColor(R.color.ujet_danger))
            set(
                1,
                ColorUtils.setAlphaComponent(ujetStyle.getColor(R.color.ujet_danger), 76)
            )
            set(2, ujetStyle.getColor(R.color.ujet_danger))
        }
        button.strokeColor = ColorStateList(disabledStates, colors)
        button.rippleColor = ColorStateList.valueOf(ujetStyle.getColor(R.color.ujet_white))
        button.iconTint = ColorStateList.valueOf(ujetStyle.getColor(R.color.ujet_white))
    }

    fun styleDownloadTranscriptButton(ujetStyle: UjetStyle, button: MaterialButton) {
        button.typeface = ujetStyle.typeFace
        button.strokeColor = ColorStateList.valueOf(ujetStyle.colorPrimary)
        // The last two rows are complements, enabled and not enabled, so every state matches some
        // row even without an empty default. Enabled-and-pressed must come first, or the enabled
        // row would hide it.
        val disabledStates = arrayOf(
            intArrayOf(android.R.attr.state_enabled, android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(-android.R.attr.state_enabled)
        )
        // Set list of colors for these states
        val textColors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.getColor(R.color.ujet_white))
            set(1, ujetStyle.textPrimaryColor)
            set(2, ujetStyle.getColor(R.color.ujet_chat_quick_reply_buttons_disabled_text_color))
        }
        button.setTextColor(ColorStateList(disabledStates, textColors))

        // The background tint is the primary colour while pressed and the inline-button background
        // colour otherwise, including when disabled. Text turns white on press to contrast with
        // the primary fill.
        val colors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.colorPrimary)
            set(1, ujetStyle.chatVirtualAgentInlineButtonBackgroundColor)
            set(2, ujetStyle.chatVirtualAgentInlineButtonBackgroundColor)
        }
        button.backgroundTintList = ColorStateList(disabledStates, colors)
        button.rippleColor = ColorStateList.valueOf(ujetStyle.colorPrimary)
    }

    fun styleFragmentBottomBackground(ujetStyle: UjetStyle, view: View) {
        // The view's background is replaced with a solid overlay colour, unlike the tinted layered
        // drawable used by styleFragmentBackground.
        view.background = ColorDrawable(ujetStyle.primaryBackgroundOverlayColor)
    }

    fun styleLocalChatLinkText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setLinkTextColor(ujetStyle.localMessageTextColor)
    }

    fun styleLocalChatText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setTextColor(ujetStyle.localMessageTextColor)
        textView.setTypeface(ujetStyle.typeFace)
    }

    fun stylePrimaryButton(ujetStyle: UjetStyle, button: MaterialButton) {
        button.typeface = ujetStyle.typeFace
        button.strokeColor = ColorStateList.valueOf(ujetStyle.colorPrimary)
        // There is no disabled row, so a disabled button shows the same colours as an unpressed
        // one.
        val disabledStates = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        // Set list of colors for these states
        val textColors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.getColor(R.color.ujet_white))
            set(1, ujetStyle.textPrimaryColor)
        }
        button.setTextColor(ColorStateList(disabledStates, textColors))

        val colors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.colorPrimary)
            set(1, ujetStyle.chatVirtualAgentInlineButtonBackgroundColor)
        }
        button.backgroundTintList = ColorStateList(disabledStates, colors)
        button.rippleColor = ColorStateList.valueOf(ujetStyle.colorPrimary)
    }

    fun stylePrimaryEditText(ujetStyle: UjetStyle, editText: EditText) {
        editText.setTextColor(ujetStyle.textPrimaryColor)
        editText.setHintTextColor(ujetStyle.pickerTextNoCenterColor)
        val bgTintList = ColorStateList.valueOf(ujetStyle.colorPrimary)
        editText.backgroundTintList = bgTintList
    }

    fun styleRemoteChatLinkText(
        ujetStyle: UjetStyle,
        textView: TextView,
        isBackgroundDarkColored: Boolean = false
    ) {
        // The dark-background flag defaults to false and is passed to the style's link colour
        // lookup.
        textView.setLinkTextColor(ujetStyle.getRemoteMessageLinkTextColor(isBackgroundDarkColored))
    }

    fun styleRemoteChatText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setTextColor(ujetStyle.remoteMessageTextColor)
        textView.setTypeface(ujetStyle.typeFace)
    }

    fun styleSecondaryButton(ujetStyle: UjetStyle, button: MaterialButton) {
        button.typeface = ujetStyle.typeFace
        val disabledStates = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )
        // Set list of colors for these states
        val textColors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.disabledTextColor)
            set(1, ujetStyle.textPrimaryColor)
            set(2, ujetStyle.textPrimaryColor)
        }
        button.setTextColor(ColorStateList(disabledStates, textColors))

        button.setBackgroundColor(ujetStyle.primaryBackgroundColor)

        // The disabled stroke comes from the style's primary colour lookup with 76. The pressed
        // and default states share the light primary colour.
        val colors = IntArray(disabledStates.size).apply {
            set(0, ujetStyle.getColorPrimary(76))
            set(1, ujetStyle.colorPrimaryLight)
            set(2, ujetStyle.colorPrimaryLight)
        }
        button.strokeColor = ColorStateList(disabledStates, colors)
        button.rippleColor = ColorStateList.valueOf(ujetStyle.colorPrimary)
        // The icon tint reuses the stroke's state list, so the icon and the border change colour
        // together.
        button.iconTint = ColorStateList(disabledStates, colors)
    }

    fun styleSecondaryLinkText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setLinkTextColor(ujetStyle.textSecondaryColor)
    }

    fun styleSecondaryText(ujetStyle: UjetStyle, textView: TextView, darkModeColor: Int) {
        // The colour passed in is used only when dark mode is enabled; in every other case the
        // style's secondary colour is used.
        val textColor = if (ujetStyle.isDarkModeEnabled)
            darkModeColor else ujetStyle.textSecondaryColor
        textView.setTextColor(textColor)
    }

    fun styleSurveyTitleText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setTextColor(ujetStyle.surveyTitleColor)
    }

    @Suppress("unused")
    fun styleTertiaryEditText(ujetStyle: UjetStyle, editText: EditText) {
        // Unlike the other EditText stylers, the background tint is not changed here.
        editText.setTextColor(ujetStyle.textTertiaryColor)
        editText.setHintTextColor(ujetStyle.pickerTextNoCenterColor)
    }

    fun styleTertiaryText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setTextColor(ujetStyle.textTertiaryColor)
    }

    /**
     * Without a dark-mode colour, this overload always uses the style's secondary colour. Only
     * this overload is exposed to Java as a static method.
     */
    @JvmStatic
    fun styleSecondaryText(ujetStyle: UjetStyle, textView: TextView) {
        textView.setTextColor(ujetStyle.textSecondaryColor)
    }

    /**
     * The FancyButton overload chooses from the parameter type which stylePrimaryButton runs. It
     * delegates to styleButton with a primary fill and white text, so its focus and disabled
     * colours are derived from those two.
     */
    @JvmStatic
    fun stylePrimaryButton(ujetStyle: UjetStyle, button: FancyButton) {
        styleButton(
            ujetStyle, button,
            ujetStyle.colorPrimary,
            ujetStyle.getColor(R.color.ujet_white)
        )
    }
}
