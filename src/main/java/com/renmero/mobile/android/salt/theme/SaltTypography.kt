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

    // Names that single screens read, over the same styles (by the size and weight their names give).
    val amountStyle: TextStyle get() = textMRegular
    val appBarPrice: TextStyle get() = textMRegular
    val appBarTitle: TextStyle get() = display
    val attribution: TextStyle get() = textSRegular
    val b1Moderate: TextStyle get() = textLRegular
    val b2Moderate: TextStyle get() = textMRegular
    val b4RegularHighEmphasis: TextStyle get() = textMRegular
    val bannerText: TextStyle get() = textMRegular
    val body2: TextStyle get() = textMRegular
    val body3: TextStyle get() = textMRegular
    val bodyBold: TextStyle get() = textLSemiBold
    val bodyEmphasized: TextStyle get() = textLSemiBold
    val bodyLarge: TextStyle get() = textLRegular
    val bodyLargeBold: TextStyle get() = textLSemiBold
    val bodyLargeRegular: TextStyle get() = textLRegular
    val bodyPrimary: TextStyle get() = textLSemiBold
    val bodyRegular: TextStyle get() = textLRegular
    val bodyRegularHighEmphasisDefault: TextStyle get() = textLRegular
    val bodySecondary: TextStyle get() = textMRegular
    val bodySmallRegular: TextStyle get() = textSRegular
    val bodyStrong: TextStyle get() = textLSemiBold
    val bodyText: TextStyle get() = textLRegular
    val bold90: TextStyle get() = textLSemiBold
    val boldStyle: TextStyle get() = textLSemiBold
    val buttonStyle: TextStyle get() = textLSemiBold
    val captionMedium: TextStyle get() = textSSemiBold
    val cardBody: TextStyle get() = textLRegular
    val cardSubtitle: TextStyle get() = textMRegular
    val cardTitle: TextStyle get() = textLSemiBold
    val cardTitleStyle: TextStyle get() = textLSemiBold
    val contentTextStyle: TextStyle get() = textLRegular
    val counterText: TextStyle get() = textLSemiBold
    val detail: TextStyle get() = textSRegular
    val detailStyle: TextStyle get() = textSRegular
    val detailText: TextStyle get() = textSRegular
    val emphasized: TextStyle get() = textLSemiBold
    val footerText: TextStyle get() = textSRegular
    val groupTitle: TextStyle get() = textLSemiBold
    val groupTitleStyle: TextStyle get() = textLSemiBold
    val h400: TextStyle get() = display
    val h4Regular: TextStyle get() = display
    val h9: TextStyle get() = display
    val header: TextStyle get() = display
    val header2: TextStyle get() = display
    val header5: TextStyle get() = display
    val heading5: TextStyle get() = display
    val headerStyle: TextStyle get() = display
    val headerTitle: TextStyle get() = display
    val heading2: TextStyle get() = display
    val headingLarge: TextStyle get() = display
    val headingSmall: TextStyle get() = textSSemiBold
    val headingStyle: TextStyle get() = display
    val headline1: TextStyle get() = display
    val highlight: TextStyle get() = textMRegular
    val highlightStyle: TextStyle get() = textMRegular
    val info: TextStyle get() = textSRegular
    val infoBarText: TextStyle get() = textSRegular
    val itemLabel: TextStyle get() = textMRegular
    val itemText: TextStyle get() = textMRegular
    val labelLarge: TextStyle get() = textLRegular
    val labelMedium: TextStyle get() = textMRegular
    val labelTextStyle: TextStyle get() = textMRegular
    val labelUnselected: TextStyle get() = textMRegular
    val loyaltyStyle: TextStyle get() = textMRegular
    val messageStyle: TextStyle get() = textMRegular
    val noteStyle: TextStyle get() = textSRegular
    val noteTextStyle: TextStyle get() = textSRegular
    val overlayText: TextStyle get() = textMRegular
    val overline: TextStyle get() = textSRegular
    val paragraph80: TextStyle get() = textLRegular
    val placeholderStyle: TextStyle get() = textMRegular
    val price: TextStyle get() = textMRegular
    val priceTextStyle: TextStyle get() = textMRegular
    val primary: TextStyle get() = textLSemiBold
    val primaryTextStyle: TextStyle get() = textLRegular
    val quantity: TextStyle get() = textSRegular
    val regular: TextStyle get() = textLRegular
    val regularStyle: TextStyle get() = textLRegular
    val regularSub: TextStyle get() = textMRegular
    val rowTitleStyle: TextStyle get() = textLSemiBold
    val searchButtonText: TextStyle get() = textMSemiBold
    val secondaryTextStyle: TextStyle get() = textMRegular
    val sectionHeader: TextStyle get() = textLSemiBold
    val sectionSubtitle: TextStyle get() = textMRegular
    val sectionTitle: TextStyle get() = textLSemiBold
    val sectionTitleStyle: TextStyle get() = textLSemiBold
    val selectedTabLabel: TextStyle get() = textMSemiBold
    val slotCellText: TextStyle get() = textMRegular
    val small: TextStyle get() = textSRegular
    val statusTextStyle: TextStyle get() = textMRegular
    val strongBodySmall: TextStyle get() = textSSemiBold
    val subheading: TextStyle get() = textMSemiBold
    val subtitleStyle: TextStyle get() = textMRegular
    val supportingTextStyle: TextStyle get() = textSRegular
    val t3: TextStyle get() = textSRegular
    val tabLabel: TextStyle get() = textMRegular
    val textBody: TextStyle get() = textLRegular
    val textBodyBold: TextStyle get() = textLSemiBold
    val textLargeMedium: TextStyle get() = textLSemiBold
    val textLargeRegular: TextStyle get() = textLRegular
    val textMediumMedium: TextStyle get() = textMSemiBold
    val textMediumRegular: TextStyle get() = textMRegular
    val textSmallMedium: TextStyle get() = textSSemiBold
    val textSmallRegular: TextStyle get() = textSRegular
    val textStyle: TextStyle get() = textLRegular
    val textXLarge: TextStyle get() = display
    val textXS: TextStyle get() = textSRegular
    val titleL1: TextStyle get() = display
    val tooltip: TextStyle get() = textSRegular
    val valueTextStyle: TextStyle get() = textMRegular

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
