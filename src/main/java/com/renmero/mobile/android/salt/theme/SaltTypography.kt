package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Defaults use customFontFamily when it is given, otherwise the default family. A style passed in
 * directly ignores customFontFamily. Defaults are evaluated in parameter order, so each SemiBold
 * variant copies whatever Regular style was passed. Overriding textSRegular therefore also changes
 * textSSemiBold unless that is passed too.
 */
@Stable
public data class SaltTypography(
    val customFontFamily: FontFamily? = null,
    // Display
    val display: TextStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = customFontFamily ?: SaltFonts.DefaultFontFamily,
        lineHeight = 24.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
    // Text S
    val textSRegular: TextStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = customFontFamily ?: SaltFonts.DefaultFontFamily,
        lineHeight = 16.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
    val textSSemiBold: TextStyle = textSRegular.copy(fontWeight = FontWeight.SemiBold),
    // Text M
    val textMRegular: TextStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = customFontFamily ?: SaltFonts.DefaultFontFamily,
        lineHeight = 18.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
    val textMSemiBold: TextStyle = textMRegular.copy(fontWeight = FontWeight.SemiBold),
    // Text L
    val textLRegular: TextStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = customFontFamily ?: SaltFonts.DefaultFontFamily,
        lineHeight = 20.sp,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    ),
    val textLSemiBold: TextStyle = textLRegular.copy(fontWeight = FontWeight.SemiBold)
) {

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
