package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Defaults use customFontFamily when it is given, otherwise the default family. A style passed in
 * directly ignores customFontFamily. Defaults are evaluated in parameter order, so each SemiBold
 * variant copies whatever Regular style was passed. Overriding textSRegular therefore also changes
 * textSSemiBold unless that is passed too.
 */
@Stable
public data class SaltTypography(
    val customFontFamily: FontFamily?,
    // Display
    val display: TextStyle,
    // Text S
    val textSRegular: TextStyle,
    val textSSemiBold: TextStyle,
    // Text M
    val textMRegular: TextStyle,
    val textMSemiBold: TextStyle,
    // Text L
    val textLRegular: TextStyle,
    val textLSemiBold: TextStyle
) {

    /**
     * The JVM shape of the defaults constructor, as Java callers (OspThemeKt) call it: each set bit of
     * mask (bit 0 = customFontFamily, bit 1 = display ... bit 7 = textLSemiBold) takes that value's default.
     */
    public constructor(
        customFontFamily: FontFamily?,
        display: TextStyle?,
        textSRegular: TextStyle?,
        textSSemiBold: TextStyle?,
        textMRegular: TextStyle?,
        textMSemiBold: TextStyle?,
        textLRegular: TextStyle?,
        textLSemiBold: TextStyle?,
        mask: Int,
        marker: DefaultConstructorMarker?
    ) : this(
        family(customFontFamily, mask),
        if (mask and 2 != 0) style(20.sp, FontWeight.SemiBold, 24.sp, family(customFontFamily, mask)) else display!!,
        regular(textSRegular, mask, 4, 12.sp, 16.sp, family(customFontFamily, mask)),
        if (mask and 8 != 0) regular(textSRegular, mask, 4, 12.sp, 16.sp, family(customFontFamily, mask))
            .copy(fontWeight = FontWeight.SemiBold) else textSSemiBold!!,
        regular(textMRegular, mask, 16, 14.sp, 18.sp, family(customFontFamily, mask)),
        if (mask and 32 != 0) regular(textMRegular, mask, 16, 14.sp, 18.sp, family(customFontFamily, mask))
            .copy(fontWeight = FontWeight.SemiBold) else textMSemiBold!!,
        regular(textLRegular, mask, 64, 16.sp, 20.sp, family(customFontFamily, mask)),
        if (mask and 128 != 0) regular(textLRegular, mask, 64, 16.sp, 20.sp, family(customFontFamily, mask))
            .copy(fontWeight = FontWeight.SemiBold) else textLSemiBold!!
    )

    public companion object {
        /** The Kotlin form, with the defaults. */
        public operator fun invoke(
            customFontFamily: FontFamily? = null,
            display: TextStyle? = null,
            textSRegular: TextStyle? = null,
            textSSemiBold: TextStyle? = null,
            textMRegular: TextStyle? = null,
            textMSemiBold: TextStyle? = null,
            textLRegular: TextStyle? = null,
            textLSemiBold: TextStyle? = null
        ): SaltTypography = SaltTypography(
            customFontFamily, display, textSRegular, textSSemiBold, textMRegular, textMSemiBold, textLRegular,
            textLSemiBold,
            (if (display == null) 2 else 0) or (if (textSRegular == null) 4 else 0) or
                (if (textSSemiBold == null) 8 else 0) or (if (textMRegular == null) 16 else 0) or
                (if (textMSemiBold == null) 32 else 0) or (if (textLRegular == null) 64 else 0) or
                (if (textLSemiBold == null) 128 else 0),
            null
        )

        private fun family(customFontFamily: FontFamily?, mask: Int): FontFamily? =
            if (mask and 1 != 0) null else customFontFamily

        private fun regular(given: TextStyle?, mask: Int, bit: Int, size: TextUnit, lineHeight: TextUnit, family: FontFamily?) =
            if (mask and bit != 0) style(size, FontWeight.Normal, lineHeight, family) else given!!

        private fun style(size: TextUnit, weight: FontWeight, lineHeight: TextUnit, family: FontFamily?) = TextStyle(
            fontSize = size,
            fontWeight = weight,
            fontFamily = family ?: SaltFonts.DefaultFontFamily,
            lineHeight = lineHeight,
            platformStyle = PlatformTextStyle(includeFontPadding = true)
        )
    }

    // The names under which the screens read the styles, after the Material mappings below (body = bodyLarge,
    // title and headings = display, label and button = labelLarge, caption = Material 2's caption).
    val body: TextStyle get() = textLRegular
    val bodyStyle: TextStyle get() = textLRegular
    val body1: TextStyle get() = textLRegular
    val bodyEmphasis: TextStyle get() = textLSemiBold
    val emphasisStyle: TextStyle get() = textLSemiBold
    val secondaryBodyStyle: TextStyle get() = textMRegular
    val bodyMedium: TextStyle get() = textMRegular
    val bodySmall: TextStyle get() = textSRegular
    val title: TextStyle get() = display
    val titleStyle: TextStyle get() = display
    val heading: TextStyle get() = display
    val heading4: TextStyle get() = display
    val headline: TextStyle get() = display
    val h2: TextStyle get() = display
    val titleMedium: TextStyle get() = textLRegular
    val titleSmall: TextStyle get() = textMRegular
    val subtitle: TextStyle get() = textLRegular
    val label: TextStyle get() = textMSemiBold
    val labelSelected: TextStyle get() = textMSemiBold
    val supporting: TextStyle get() = textSRegular
    val labelSmall: TextStyle get() = textSRegular
    val button: TextStyle get() = textMSemiBold
    val caption: TextStyle get() = textSRegular
    val badge: TextStyle get() = textSSemiBold
    val quantityBadge: TextStyle get() = textSSemiBold
    val captionStyle: TextStyle get() = textSRegular
    val labelStyle: TextStyle get() = textMRegular

    /**
     * Material 2 gets no distinct heading sizes: all six headings map to display. The button slot
     * takes the SemiBold medium style.
     */
    public fun toMaterialTypography(): androidx.compose.material.Typography {
        return androidx.compose.material.Typography(
            h1 = display,
            h2 = display,
            h3 = display,
            h4 = display,
            h5 = display,
            h6 = display,
            subtitle1 = textLRegular,
            subtitle2 = textMRegular,
            body1 = textLRegular,
            body2 = textMRegular,
            button = textMSemiBold,
            caption = textSRegular,
            overline = textSRegular
        )
    }

    /**
     * This mirrors toMaterialTypography. Every display and headline slot, plus titleLarge, takes
     * display. The labels use SemiBold M, except labelSmall.
     */
    public fun toMaterial3Typography(): androidx.compose.material3.Typography {
        return androidx.compose.material3.Typography(
            displayLarge = display,
            displayMedium = display,
            displaySmall = display,
            headlineLarge = display,
            headlineMedium = display,
            headlineSmall = display,
            titleLarge = display,
            titleMedium = textLRegular,
            titleSmall = textMRegular,
            bodyLarge = textLRegular,
            bodyMedium = textMRegular,
            bodySmall = textSRegular,
            labelLarge = textMSemiBold,
            labelMedium = textMSemiBold,
            labelSmall = textSRegular
        )
    }
}
