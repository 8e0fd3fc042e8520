/*
 * Resolves the chat UI's colors, dimensions, fonts and drawables, switching between a light and a
 * dark set of theme values. At construction it receives two TypedArrays, one per mode, read from
 * styles whose names add a ".Light" or ".Dark" suffix to the configured base style. Most getters
 * check isDarkModeEnabled on every read and choose an attribute array, a resource color or both,
 * so no mode-dependent value is stored. The companion keeps one instance behind a weak reference
 * and rebuilds it only after it has been collected. The dp-to-pixel conversions share a per-value
 * cache.
 */
package co.lorbemex.android.ui.style

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import co.lorbemex.android.modulemanager.common.ui.UjetStylesOptions
import co.lorbemex.android.modulemanager.entrypoints.configuration.Configuration
import co.lorbemex.android.ui.R
import co.lorbemex.android.ui.util.DesignUtil
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * The style which contains the values of the UJET theme attributes.
 *
 * To get the instance of this use [UjetStyle.getInstance].
 *
 */
class UjetStyle private constructor(
        context: Context,
        private val configuration: Configuration,
        private val attrsArrayLight: TypedArray,
        private val attrsArrayDark: TypedArray
) {

    /**
     * Only the application context is kept, so the instance held in the companion's static
     * reference does not hold on to the Activity or other context passed to getInstance.
     */
    private val applicationContext: Context = context.applicationContext

    /**
     * Read once at construction and used by both dimension conversions below.
     */
    private val displayMetrics: DisplayMetrics = applicationContext.resources.displayMetrics
    /**
     * Maps each dp value already converted to its pixel result. An entry is added the first time a
     * distinct value is converted and is reused after that. No code here removes entries.
     */
    private val cachedDimensions: MutableMap<Float, Float> = LinkedHashMap()

    /**
     * The fallback keeps the RGB of colorPrimary and forces alpha to 0x88. The Long literal makes
     * the sum a Long, and toInt keeps the low 32 bits. Example: for a primary of 0xFF2196F3,
     * masking gives 0x002196F3, adding gives 0x882196F3, and the result is that color at about 53%
     * opacity.
     */
    private val colorBackground: Int
        get() = getUjetAttrs().getColor(R.styleable.UjetAttrs_ujet_colorBackground, (0x88000000 + (colorPrimary and 0x00ffffff)).toInt())

    /**
     * The theme attribute wins, and the dark overlay resource color is used only when the active
     * array leaves it undefined.
     */
    private val colorBackgroundDark: Int
        get() = getUjetAttrs().getColor(R.styleable.UjetAttrs_ujet_colorBackgroundDark, DesignUtil.getColor(applicationContext, R.color.ujet_background_overlay_color_dark))

    /**
     * Window background for light mode; pickerBackgroundColor and dialogBackgroundColor use it
     * when dark mode is off.
     */
    private val colorWindowBackground: Int
        get() = getUjetAttrs().getColor(R.styleable.UjetAttrs_ujet_colorWindowBackground, DesignUtil.getColor(applicationContext, R.color.ujet_white))

    /**
     * Read through getUjetAttrs, so in dark mode this comes from the dark array, with the dark
     * picker background resource as fallback.
     */
    private val colorWindowBackgroundDark: Int
        get() = getUjetAttrs().getColor(R.styleable.UjetAttrs_ujet_colorWindowBackgroundDark, DesignUtil.getColor(applicationContext, R.color.ujet_picker_background_color_dark))

    /**
     * Returns the [TypedArray] of the current mode (dark/light).
     * @return the appropriate [TypedArray].
     */
    private fun getUjetAttrs(): TypedArray {
        // This choice is made again on every call, so a change in the system night mode or in the
        // configuration flag takes effect on the next property read without rebuilding the
        // instance.
        return if (isDarkModeEnabled) {
            attrsArrayDark
        } else attrsArrayLight
    }

    /**
     * Converts Device independent pixels to pixels.
     * @param dp device independent pixels.
     * @return value of [dp] in pixels.
     */
    fun dpToPx(dp: Float): Float {
        // A hit returns the stored pixel value without calling applyDimension again.
        val cachedDimension = cachedDimensions[dp]
        if (cachedDimension != null) {
            return cachedDimension
        }
        // Scales by the display density. Example: with a density of 2.0, 16dp gives 32px, which is
        // then stored under the key 16f.
        val px: Float = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                displayMetrics
        )
        cachedDimensions[dp] = px
        return px
    }

    /**
     * Converts Device independent pixels to pixels.
     * @param dp device independent pixels.
     * @return value of [dp] in pixels.
     */
    fun dpToPx(dp: Int): Float {
        // Converting to Float first makes 16 and 16f share one cache entry.
        return dpToPx(dp.toFloat())
    }

    /**
     * Resolves [px] as a pixel dimension.
     * @param px pixels.
     * @return the resolved value of [px].
     */
    fun pxToSp(px: Float): Float {
        // With COMPLEX_UNIT_PX, applyDimension returns the input unchanged, so 24f gives 24f, and
        // the display metrics have no effect on the result. This value is not cached.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                px,
                displayMetrics
        )
    }

    /**
     * Null when the active array has no drawable for the attribute, or when loadDrawable catches a
     * missing resource.
     */
    val companyLogo: Drawable? get() {
        return loadDrawable(getUjetAttrs(), R.styleable.UjetAttrs_ujet_companyLogo)
    }

    val defaultAvatar: Drawable? get() {
        return loadDrawable(getUjetAttrs(), R.styleable.UjetAttrs_ujet_defaultAvatar)
    }

    /**
     * Many derived colors read this getter: the background overlay fallback, the alpha and blend
     * variants, and several bubble and border colors. Changing its fallback changes all of them.
     */
    val colorPrimary: Int get() {
        return getUjetAttrs().getColor(
                R.styleable.UjetAttrs_ujet_colorPrimary,
                getColor(R.color.ujet_primary)
        )
    }

    val colorPrimaryDark: Int get() {
        return getUjetAttrs().getColor(
                R.styleable.UjetAttrs_ujet_colorPrimaryDark,
                getColor(R.color.ujet_primary_dark)
        )
    }

    /**
     * Replaces only the alpha channel, which ColorUtils requires to be in 0..255. Example: an
     * alpha of 25 gives about 10% opacity.
     */
    fun getColorPrimary(alpha: Int): Int {
        return ColorUtils.setAlphaComponent(colorPrimary, alpha)
    }

    /**
     * Mixes 80% primary with 20% white per channel. Example: a channel at 0 becomes 51, and a
     * channel at 255 stays 255.
     */
    val colorPrimaryLight: Int get() {
        return ColorUtils.blendARGB(colorPrimary, Color.WHITE, 0.2f)
    }

    /**
     * Null when the theme names no font family; otherwise the family name is passed to
     * DesignUtil.findFont.
     */
    val typeFace: Typeface? get() {
        val familyName = getUjetAttrs().getString(R.styleable.UjetAttrs_ujet_typeFace)
        return if (familyName != null) {
            DesignUtil.findFont(applicationContext, familyName, null)
        } else null
    }

    /**
     * General text color, taken from the theme attribute or the secondary light text resource. It
     * does not switch to a dark resource on its own.
     */
    val colorText: Int get() {
        return getUjetAttrs().getColor(
                R.styleable.UjetAttrs_ujet_colorText,
                getColor(R.color.ujet_text_secondary_light)
        )
    }

    /**
     * getDimension returns unrounded pixels, for the theme value and the fallback alike.
     */
    val buttonRadius: Float get() {
        return getUjetAttrs().getDimension(
                R.styleable.UjetAttrs_ujet_buttonRadius,
                applicationContext.resources.getDimension(R.dimen.ujet_button_radius)
        )
    }

    /**
     * The raw integer from the theme, or 0 when the attribute is absent.
     */
    val chatCustomTitleTextStyle: Int get() {
        return getUjetAttrs().getInt(R.styleable.UjetAttrs_ujet_chatCustomHeaderTextStyle, 0)
    }

    /**
     * In addition to choosing the array, this picks the dark or light attribute, so a dark header
     * color is read only from the dark array. The caller's defaultValue applies when that
     * attribute is missing.
     */
    fun getChatCustomTitleTextColor(defaultValue: Int): Int {
        return if (isDarkModeEnabled) {
            getUjetAttrs().getColor(R.styleable.UjetAttrs_ujet_chatCustomHeaderTextColorDark, defaultValue)
        } else {
            getUjetAttrs().getColor(R.styleable.UjetAttrs_ujet_chatCustomHeaderTextColor, defaultValue)
        }
    }

    /**
     * The fallback goes through getDimensionPixelSize, so it is rounded to whole pixels, while a
     * theme value is returned unrounded.
     */
    val chatCustomTitleTextSize: Float get() {
        return getUjetAttrs().getDimension(
                R.styleable.UjetAttrs_ujet_chatCustomHeaderTextSize,
                applicationContext.resources.getDimensionPixelSize(R.dimen.ujet_heading_3).toFloat()
        )
    }

    /**
     * Same lookup as typeFace, but for a separate attribute, so quick-reply buttons can use a
     * different font from the rest of the UI.
     */
    val chatQuickReplyTypeFace: Typeface? get() {
        val familyName = getUjetAttrs().getString(R.styleable.UjetAttrs_ujet_chatQuickReplyButtonTypeFace)

        return if (familyName != null) {
            DesignUtil.findFont(applicationContext, familyName, null)
        } else null
    }

    /**
     * Like the other quick-reply colors below, both the attribute array and the attribute id
     * depend on the mode. The fallback resource is the same in both modes.
     */
    val chatQuickReplyButtonTextColor: Int get() {
        return getUjetAttrs().getColor(
                if (isDarkModeEnabled)
                    R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonTextDark
                else R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonText,
                getColor(R.color.ujet_chat_quick_reply_buttons_text_color)
        )
    }

    val chatQuickReplyBackgroundColor: Int get() {
        return getUjetAttrs().getColor(
                if (isDarkModeEnabled)
                    R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonBackgroundDark
                else R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonBackground,
                getColor(R.color.ujet_chat_quick_reply_buttons_background_color)
        )
    }

    val chatQuickReplyButtonStrokeColor: Int get() {
        return getUjetAttrs().getColor(
                if (isDarkModeEnabled)
                    R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonStrokeDark
                else R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonStroke,
                getColor(R.color.ujet_chat_quick_reply_buttons_stroke_color)
        )
    }

    /**
     * The pressed background falls back to the same resource as the normal background, so the
     * pressed state looks the same unless the theme sets a pressed color.
     */
    val chatQuickReplyButtonPressedBackgroundColorPrimary: Int get() {
        return getUjetAttrs().getColor(
                if (isDarkModeEnabled)
                    R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonPressedBackgroundDark
                else R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonPressedBackground,
                getColor(R.color.ujet_chat_quick_reply_buttons_background_color)
        )
    }

    /**
     * The pressed text likewise falls back to the normal quick-reply text color resource.
     */
    val chatQuickReplyButtonPressedTextColor: Int get() {
        return getUjetAttrs().getColor(
                if (isDarkModeEnabled)
                    R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonPressedTextDark
                else R.styleable.UjetAttrs_ujet_colorChatQuickReplyButtonPressedText,
                getColor(R.color.ujet_chat_quick_reply_buttons_text_color)
        )
    }

    /**
     * getDimensionPixelSize rounds the theme value to whole pixels.
     */
    val chatQuickReplyButtonVerticalMargins: Int get() {
        return getUjetAttrs().getDimensionPixelSize(
                R.styleable.UjetAttrs_ujet_chatQuickReplyButtonVerticalMargin,
                applicationContext.resources.getDimensionPixelSize(R.dimen.ujet_chat_quick_reply_buttons_vertical_margin)
        )
    }

    val chatQuickReplyButtonCornerRadius: Int get() {
        return getUjetAttrs().getDimensionPixelSize(
                R.styleable.UjetAttrs_ujet_chatQuickReplyButtonCornerRadius,
                applicationContext.resources.getDimensionPixelSize(R.dimen.ujet_chat_quick_reply_buttons_corner_radius)
        )
    }

    /**
     * The fallback is 1dp truncated to an Int. Example: at a density of 2.75 that gives 2px. A
     * theme value is rounded by getDimensionPixelSize instead.
     */
    val chatQuickReplyButtonStrokeWidth: Int get() {
        return getUjetAttrs().getDimensionPixelSize(
                R.styleable.UjetAttrs_ujet_chatQuickReplyButtonStrokeWidth,
                dpToPx(1f).toInt()
        )
    }

    val chatQuickReplyHorizontalPadding: Int get() {
        return getUjetAttrs().getDimensionPixelSize(
                R.styleable.UjetAttrs_ujet_chatQuickReplyButtonHorizontalPadding,
                applicationContext.resources.getDimensionPixelSize(R.dimen.ujet_chat_quick_reply_buttons_horizontal_padding)
        )
    }

    val chatQuickReplyVerticalPadding: Int get() {
        return getUjetAttrs().getDimensionPixelSize(
                R.styleable.UjetAttrs_ujet_chatQuickReplyButtonVerticalPadding,
                applicationContext.resources.getDimensionPixelSize(R.dimen.ujet_chat_quick_reply_buttons_vertical_padding)
        )
    }

    /**
     * Read as a raw Gravity int, with Gravity.LEFT when the theme leaves the alignment unset.
     */
    val chatQuickReplyGravity: Int get() {
        return getUjetAttrs().getInt(
                R.styleable.UjetAttrs_ujet_chatQuickReplyButtonAlignment,
                Gravity.LEFT
        )
    }

    /**
     * From here on, most colors come only from library resources picked by mode, so a host theme
     * cannot override them through UjetAttrs.
     */
    val surveyOutlineColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_survey_gray_dark)
        } else {
            getColor(R.color.ujet_survey_gray)
        }
    }

    val surveyTitleColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_survey_gray)
        } else {
            getColor(R.color.ujet_text_secondary_light)
        }
    }

    val surveyStarColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_survey_gray_dark)
        } else {
            getColor(R.color.ujet_survey_stars_gray)
        }
    }

    val ratingStarBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_picker_disabled_color_dark)
        } else {
            getColor(R.color.ujet_picker_disabled_color_light)
        }
    }

    val surveyFreeFormBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_survey_free_form_gray_dark)
        } else {
            getColor(R.color.ujet_survey_free_form_gray_light)
        }
    }

    val textFocusBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_text_focus_background_dark)
        } else {
            getColor(R.color.ujet_text_focus_background)
        }
    }

    val textLoadingViewColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_text_tertiary_dark)
        } else {
            getColor(R.color.ujet_disabled_text_mask)
        }
    }

    val localMessageTextColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_local_message_text_color_dark)
        } else {
            getColor(R.color.ujet_chat_local_message_text_color)
        }
    }

    /**
     * Unlike the resource-only colors, this one can be themed through the window background
     * attributes.
     */
    val pickerBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            colorWindowBackgroundDark
        } else {
            colorWindowBackground
        }
    }

    val remoteMessageTextColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_remote_message_text_color_dark)
        } else {
            getColor(R.color.ujet_chat_remote_message_text_color)
        }
    }

    /**
     * Dark mode chooses by the bubble background: a dark-colored background gets the standard link
     * color, and any other gets the dark variant. Light mode always uses the standard link color.
     */
    fun getRemoteMessageLinkTextColor(isBackgroundDarkColored: Boolean): Int {
        return if (isDarkModeEnabled) {
            if (isBackgroundDarkColored) {
                getColor(R.color.ujet_message_link_text_color)
            } else {
                getColor(R.color.ujet_message_link_text_color_dark)
            }
        } else {
            getColor(R.color.ujet_message_link_text_color)
        }
    }

    val disabledChannelViewColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_text_focus_background_dark)
        } else {
            getColor(R.color.ujet_disabled_background)
        }
    }

    /**
     * Dark mode reads the primary color from the dark array, with the dark border resource as
     * fallback instead of the library primary.
     */
    val channelBorderColor: Int get() {
        return if (isDarkModeEnabled) {
            getDarkModePrimaryColor(R.color.ujet_channel_border_color_dark)
        } else {
            colorPrimary
        }
    }

    val channelIconColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_channel_icon_color_dark)
        } else {
            getColor(R.color.ujet_white)
        }
    }

    val chatFooterBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_message_background_dark)
        } else {
            getColor(R.color.ujet_chat_message_background)
        }
    }

    val chatTypingIndicatorColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_white)
        } else {
            getColor(R.color.ujet_black)
        }
    }

    /**
     * An alpha of 10 leaves about 4% opacity, a faint primary tint in light mode.
     */
    val chatVirtualAgentInlineButtonBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_message_background_dark)
        } else {
            getColorPrimary(10)
        }
    }

    val chatVirtualAgentMessageBubbleColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_message_background_dark)
        } else {
            getColor(R.color.ujet_white)
        }
    }

    val chatVirtualAgentMessageBubbleBorderColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_remote_virtual_agent_message_border_dark)
        } else {
            colorPrimary
        }
    }

    /**
     * Dark mode uses the full primary color, and light mode uses primary at an alpha of 25, about
     * 10% opacity.
     */
    val chatHumanAgentMessageBubbleColor: Int get() {
        return if (isDarkModeEnabled) {
            colorPrimary
        } else {
            getColorPrimary(25)
        }
    }

    /**
     * The same in both modes: always the current primary color.
     */
    val chatHumanAgentMessageBubbleBorderColor: Int get() = colorPrimary

    val chatEndUserMessageTopBubbleColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_local_message_background_dark)
        } else {
            getColor(R.color.ujet_chat_local_message_background)
        }
    }

    /**
     * Returns the primary background color for the current mode (dark/light).
     */
    val primaryBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_background_color_dark)
        } else {
            getColor(R.color.ujet_white)
        }
    }

    /**
     * Returns the tint color for images for the current mode (dark/light).
     */
    val imageTintColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_channel_icon_color_dark)
        } else {
            getColor(R.color.ujet_text_secondary_light)
        }
    }

    /**
     * Returns the primary overlay background color for view's background for the current mode (dark/light).
     */
    val primaryBackgroundOverlayColor: Int get() {
        // Both branches read theme attributes, and each has its own fallback (see colorBackground
        // for the derived alpha).
        return if (isDarkModeEnabled) {
            colorBackgroundDark
        } else colorBackground
    }

    /**
     * Returns the primary error color
     */
    val colorError: Int get() {
        return getColor(R.color.ujet_error)
    }

    /**
     * Returns the primary danger color
     */
    val colorDanger: Int get() {
        return getColor(R.color.ujet_danger)
    }

    /**
     * Returns the drawable resource of the email success icon for the current mode (dark/light).
     */
    val emailSuccessIcon: Int get() {
        // Returns a drawable resource id, not a color, so callers must load it themselves.
        if (isDarkModeEnabled) {
            return R.drawable.ujet_email_success_icon_dark_mode
        }
        return R.drawable.ujet_email_success_icon_light_mode
    }

    @ColorInt
    fun getColor(@ColorRes colorResource: Int): Int {
        return DesignUtil.getColor(applicationContext, colorResource)
    }

    /**
     * Returns tertiary text color for the current mode (dark/light).
     */
    @get:ColorInt
    val textTertiaryColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_text_tertiary_dark)
        } else {
            getColor(R.color.ujet_text_tertiary_light)
        }
    }

    /**
     * Returns secondary text color for the current mode (dark/light).
     */
    @get:ColorInt
    val textSecondaryColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_text_secondary_dark)
        } else {
            getColor(R.color.ujet_text_secondary_light)
        }
    }

    /**
     * Returns primary text color for the current mode (dark/light).
     */
    @get:ColorInt
    val textPrimaryColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_text_primary_dark)
        } else {
            getColor(R.color.ujet_text_primary_light)
        }
    }

    /**
     * Returns disabled text color for the current mode (dark/light).
     */
    @get:ColorInt
    val disabledTextColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_text_tertiary_dark)
        } else {
            getColor(R.color.ujet_disabled_text)
        }
    }

    /**
     * Returns the divider background color for the current mode (dark/light).
     */
    @get:ColorInt
    val dividerBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_gray)
        } else {
            getColor(R.color.ujet_gray_light)
        }
    }

    /**
     * Returns the primary background color for dialogs for the current mode (dark/light).
     */
    val dialogBackgroundColor: Int get() {
        return if (isDarkModeEnabled) {
            colorWindowBackgroundDark
        } else {
            colorWindowBackground
        }
    }

    /**
     * Returns the secondary background color for buttons for the current mode (dark/light).
     */
    val contentCardButtonSecondaryBackgroundColor: Int get() {
        if (isDarkModeEnabled) {
            return getColor(R.color.ujet_content_card_button_secondary_dark)
        } else {
            return getColor(R.color.ujet_content_card_button_secondary_light)
        }
    }

    /**
     * Returns the secondary background disable color for buttons for the current mode (dark/light).
     */
    @get:ColorInt
    val contentCardButtonDisableSecondaryBackgroundColor: Int get() {
        // Resolves to the same resources as contentCardButtonSecondaryBackgroundColor in both
        // modes.
        if (isDarkModeEnabled) {
            return getColor(R.color.ujet_content_card_button_secondary_dark)
        } else {
            return getColor(R.color.ujet_content_card_button_secondary_light)
        }
    }

    /**
     * Returns the placeholder text color for the current mode (dark/light).
     */
    val placeHolderTextColor: Int get() {
        // The dark branch reads the resource named light, and the light branch reads the one named
        // dark.
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_place_holder_text_color_light)
        } else {
            getColor(R.color.ujet_place_holder_text_color_dark)
        }
    }

    /**
     * Returns the text color for web form's items.
     */
    val webFormTitleTextColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_web_form_title_text_color_dark)
        } else {
            getColor(R.color.ujet_chat_web_form_title_text_color)
        }
    }

    /**
     * Returns the text color for web form's error text.
     */
    val webFormErrorTextColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_chat_web_form_error_text_color_dark)
        } else {
            getColor(R.color.ujet_chat_web_form_error_text_color)
        }
    }

    val dialogTextColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_gray_light)
        } else {
            getColor(R.color.ujet_gray)
        }
    }

    val pickerTextCenterColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_picker_highlighted_color_dark)
        } else {
            getColor(R.color.ujet_text_primary_light)
        }
    }

    val pickerTextNoCenterColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_picker_disabled_color_dark)
        } else {
            getColor(R.color.ujet_disabled)
        }
    }

    val pickerSeparatorColor: Int get() {
        return if (isDarkModeEnabled) {
            getColor(R.color.ujet_picker_separator_color_dark)
        } else {
            getColor(R.color.ujet_disabled)
        }
    }

    /**
     * Delegates to the configuration on each read; nothing is cached.
     */
    val isRemoveAgentIconBorderEnabled: Boolean get() {
        return configuration.isRemoveAgentIconBorderEnabled()
    }

    /**
     * May be null; comes straight from the configuration on each read.
     */
    val customStylesOptions: UjetStylesOptions? get() {
        return configuration.getUjetStylesOptions()
    }

    /**
     * Determines if the dark mode is enabled
     *
     * @return is dark mode enabled.
     */
    val isDarkModeEnabled: Boolean
        get() {
            // Masks uiMode down to its night bits. Example: uiMode 0x21 (normal type, night yes)
            // masks to 0x20, which equals UI_MODE_NIGHT_YES.
            val darkModeFlag = applicationContext.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
            // Dark mode requires both the configuration flag and the system night setting. If the
            // flag is off, light values are used even when the system is in night mode.
            return this.configuration.isDarkModeEnabled() && darkModeFlag == android.content.res.Configuration.UI_MODE_NIGHT_YES
        }

    private fun getDarkModePrimaryColor(@ColorRes colorResourceId: Int): Int {
        // Always reads the dark array, whatever the current mode. Only the fallback resource
        // differs from colorPrimary.
        return attrsArrayDark.getColor(R.styleable.UjetAttrs_ujet_colorPrimary, DesignUtil.getColor(applicationContext, colorResourceId))
    }

    /**
     * Returns null instead of propagating Resources.NotFoundException, so a bad drawable reference
     * in the theme gives no logo or avatar rather than a crash.
     */
    private fun loadDrawable(typedArray: TypedArray, resId: Int): Drawable? {
        return try {
            typedArray.getDrawable(resId)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    /**
     * Builds and caches the shared instance. The style resolution here decides which theme values
     * the two arrays hold.
     */
    companion object {
        /** The name that used to found resource id if theme that chosen in dark mode. */
        private const val DARK_THEME = "Dark"

        /** The name that used to found resource id if theme that chosen in light mode. */
        private const val LIGHT_THEME = "Light"

        /**
         * Weak, so the instance can be collected when no caller holds it. The next getInstance
         * then builds a fresh one and obtains new arrays.
         */
        private var reference: WeakReference<UjetStyle>? = null

        /**
         * Looks for a variant of the configured style by appending the mode suffix to its full
         * resource name. Example: "app:style/Chat" becomes "app:style/Chat.Dark". getIdentifier
         * returns 0 when no such style exists, and the base style is then used for that mode.
         */
        private fun getUjetStyleId(context: Context, theme: String, configuration: Configuration): Int {
            val ujetStyleId = configuration.getUjetStyleId()
            val resources = context.resources
            // getResourceName throws NotFoundException if the configured id names no resource.
            var styleName: String = String.format("%s.%s", resources.getResourceName(ujetStyleId), theme)
            var newResourceId: Int = resources.getIdentifier(styleName, "style", context.packageName)
            return if (newResourceId == 0) {
                ujetStyleId
            } else newResourceId
        }

        /**
         * Returns the cached [UjetStyle] instance, or creates a new one.
         * @return the appropriate [UjetStyle] instance.
         */
        @JvmStatic
        fun getInstance(context: Context, configuration: Configuration): UjetStyle {
            // While a live instance exists, it is returned as is, and the context and
            // configuration passed to this call are not used.
            return reference?.get() ?: let {
                // The light array is obtained before the dark one. Both come from the same
                // styleable, so the same indexes are valid in either array.
                val newInstance = UjetStyle(
                        context,
                        configuration,
                        context.obtainStyledAttributes(getUjetStyleId(context, LIGHT_THEME, configuration), R.styleable.UjetAttrs),
                        context.obtainStyledAttributes(getUjetStyleId(context, DARK_THEME, configuration), R.styleable.UjetAttrs)
                )
                // Stored before returning, so later calls reuse this instance until the garbage
                // collector clears it.
                reference = WeakReference(newInstance)
                newInstance
            }
        }
    }
}
