/*
 * Defines the app's text styles as seven TextStyle values (one display style, plus a regular and a
 * semi-bold style at each of three sizes S, M and L) and an optional font family. Any style a
 * caller leaves out is built from fixed sizes and line heights. Both ways of building meet in the
 * mask constructor: the companion's invoke turns each null style into a set bit, and the private
 * helpers family, regular and style turn set bits into default styles. Every other named style is
 * a computed alias of one of the seven, so the aliases follow any copy(). toMaterialTypography and
 * toMaterial3Typography spread the seven over the Material slots, and the getX() functions hand
 * the same styles to Java callers as j4.
 */
package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.j4
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Only the eight primary-constructor values take part in equals, hashCode, copy and componentN;
 * the aliases are getters without backing fields. copy() goes through the primary constructor, so
 * it needs non-null styles and never applies the defaults. To get a default style, pass null
 * through invoke or the mask constructor.
 */
@Stable
public data class SaltTypography(
    val customFontFamily: FontFamily?,
    // Display
    @get:JvmName("displayTextStyle") val display: TextStyle,
    // Text S
    @get:JvmName("textSRegularTextStyle") val textSRegular: TextStyle,
    @get:JvmName("textSSemiBoldTextStyle") val textSSemiBold: TextStyle,
    // Text M
    @get:JvmName("textMRegularTextStyle") val textMRegular: TextStyle,
    @get:JvmName("textMSemiBoldTextStyle") val textMSemiBold: TextStyle,
    // Text L
    @get:JvmName("textLRegularTextStyle") val textLRegular: TextStyle,
    @get:JvmName("textLSemiBoldTextStyle") val textLSemiBold: TextStyle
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

    /**
     * invoke never sets bit 0, so customFontFamily, null or not, is always passed on as given.
     * Every other bit is set exactly when its style is null, so the !! in the mask constructor is
     * never reached with a null from this path. Example: invoke(textSRegular = s) gives mask 2 or
     * 8 or 16 or 32 or 64 or 128 = 250. textSRegular is then s, textSSemiBold is s copied with
     * FontWeight.SemiBold, and the other five are built by style().
     */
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

        // With bit 0 set the family is dropped to null, and style() then falls back to
        // SaltFonts.DefaultFontFamily. Otherwise the given family goes through, and a null family
        // falls back in the same way. The family only reaches styles built here: a style the
        // caller passes keeps whatever family it already has.
        private fun family(customFontFamily: FontFamily?, mask: Int): FontFamily? =
            if (mask and 1 != 0) null else customFontFamily

        // With its bit set it builds a Normal-weight style at size and lineHeight. With the bit
        // clear it returns given, and it throws NullPointerException if given is null, so a Java
        // caller must set the bit for each null style. The semi-bold defaults call this with the
        // regular style's bit (4, 16 or 64) and then copy in SemiBold. A given regular style is
        // therefore the base of its defaulted semi-bold partner, while a defaulted regular yields
        // a Normal style that is reweighted.
        private fun regular(given: TextStyle?, mask: Int, bit: Int, size: TextUnit, lineHeight: TextUnit, family: FontFamily?) =
            if (mask and bit != 0) style(size, FontWeight.Normal, lineHeight, family) else given!!

        // Every default style comes from here, with includeFontPadding on. The values passed in
        // are display 20.sp with 24.sp line height at SemiBold, S 12.sp/16.sp, M 14.sp/18.sp and L
        // 16.sp/20.sp. The three text sizes start at Normal, and their semi-bold partners are
        // copies set to SemiBold.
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
    @get:JvmName("bodyTextStyle")
    val body: TextStyle get() = textLRegular
    /**
     * Returns the same stored textLRegular as body and body1, so these aliases compare equal to it
     * and change together with it.
     */
    @get:JvmName("bodyStyleTextStyle")
    val bodyStyle: TextStyle get() = textLRegular
    @get:JvmName("body1TextStyle")
    val body1: TextStyle get() = textLRegular
    @get:JvmName("bodyEmphasisTextStyle")
    val bodyEmphasis: TextStyle get() = textLSemiBold
    @get:JvmName("emphasisStyleTextStyle")
    val emphasisStyle: TextStyle get() = textLSemiBold
    @get:JvmName("secondaryBodyStyleTextStyle")
    val secondaryBodyStyle: TextStyle get() = textMRegular
    @get:JvmName("bodyMediumTextStyle")
    val bodyMedium: TextStyle get() = textMRegular
    @get:JvmName("bodySmallTextStyle")
    val bodySmall: TextStyle get() = textSRegular
    @get:JvmName("titleTextStyle")
    val title: TextStyle get() = display
    @get:JvmName("titleStyleTextStyle")
    val titleStyle: TextStyle get() = display
    @get:JvmName("headingTextStyle")
    val heading: TextStyle get() = display
    @get:JvmName("heading4TextStyle")
    val heading4: TextStyle get() = display
    @get:JvmName("headlineTextStyle")
    val headline: TextStyle get() = display
    @get:JvmName("h2TextStyle")
    val h2: TextStyle get() = display
    /**
     * titleMedium and titleSmall match the toMaterial3Typography slots of the same names (L and M
     * regular), not display as title does.
     */
    @get:JvmName("titleMediumTextStyle")
    val titleMedium: TextStyle get() = textLRegular
    @get:JvmName("titleSmallTextStyle")
    val titleSmall: TextStyle get() = textMRegular
    @get:JvmName("subtitleTextStyle")
    val subtitle: TextStyle get() = textLRegular
    /**
     * label, labelSelected and stepLabel resolve to M semi-bold, the style that
     * toMaterial3Typography puts in labelLarge. The labelLarge alias further down is L regular
     * instead, so the two labelLarge names give different styles.
     */
    @get:JvmName("labelTextStyle")
    val label: TextStyle get() = textMSemiBold
    @get:JvmName("labelSelectedTextStyle")
    val labelSelected: TextStyle get() = textMSemiBold
    @get:JvmName("stepLabelTextStyle")
    val stepLabel: TextStyle get() = textMSemiBold
    @get:JvmName("supportingTextStyle")
    val supporting: TextStyle get() = textSRegular
    @get:JvmName("labelSmallTextStyle")
    val labelSmall: TextStyle get() = textSRegular
    @get:JvmName("buttonTextStyle")
    val button: TextStyle get() = textMSemiBold
    /**
     * Matches Material 2's caption slot set in toMaterialTypography: S regular.
     */
    @get:JvmName("captionTextStyle")
    val caption: TextStyle get() = textSRegular
    @get:JvmName("badgeTextStyle")
    val badge: TextStyle get() = textSSemiBold
    @get:JvmName("quantityBadgeTextStyle")
    val quantityBadge: TextStyle get() = textSSemiBold
    @get:JvmName("captionStyleTextStyle")
    val captionStyle: TextStyle get() = textSRegular
    @get:JvmName("labelStyleTextStyle")
    val labelStyle: TextStyle get() = textMSemiBold

    // Names that single screens read, over the same styles (by the size and weight their names give).
    @get:JvmName("amountStyleTextStyle")
    val amountStyle: TextStyle get() = textMRegular
    @get:JvmName("appBarPriceTextStyle")
    val appBarPrice: TextStyle get() = textMRegular
    @get:JvmName("appBarTitleTextStyle")
    val appBarTitle: TextStyle get() = display
    @get:JvmName("attributionTextStyle")
    val attribution: TextStyle get() = textSRegular
    /**
     * meta1Bold is S semi-bold. No getX() below reads it, so Java callers reach it only through
     * its JVM getter meta1BoldTextStyle, which returns TextStyle, not j4.
     */
    @get:JvmName("meta1BoldTextStyle")
    val meta1Bold: TextStyle get() = textSSemiBold
    @get:JvmName("b1ModerateTextStyle")
    val b1Moderate: TextStyle get() = textLRegular
    @get:JvmName("b2ModerateTextStyle")
    val b2Moderate: TextStyle get() = textMRegular
    @get:JvmName("b4RegularHighEmphasisTextStyle")
    val b4RegularHighEmphasis: TextStyle get() = textMRegular
    @get:JvmName("bannerTextTextStyle")
    val bannerText: TextStyle get() = textMRegular
    @get:JvmName("body2TextStyle")
    val body2: TextStyle get() = textMRegular
    @get:JvmName("body3TextStyle")
    val body3: TextStyle get() = textMRegular
    @get:JvmName("bodyBoldTextStyle")
    val bodyBold: TextStyle get() = textLSemiBold
    @get:JvmName("bodyEmphasizedTextStyle")
    val bodyEmphasized: TextStyle get() = textLSemiBold
    @get:JvmName("bodyLargeTextStyle")
    val bodyLarge: TextStyle get() = textLRegular
    @get:JvmName("bodyLargeBoldTextStyle")
    val bodyLargeBold: TextStyle get() = textLSemiBold
    @get:JvmName("bodyLargeRegularTextStyle")
    val bodyLargeRegular: TextStyle get() = textLRegular
    @get:JvmName("bodyPrimaryTextStyle")
    val bodyPrimary: TextStyle get() = textLSemiBold
    @get:JvmName("bodyRegularTextStyle")
    val bodyRegular: TextStyle get() = textLRegular
    @get:JvmName("bodyRegularHighEmphasisDefaultTextStyle")
    val bodyRegularHighEmphasisDefault: TextStyle get() = textLRegular
    @get:JvmName("bodySecondaryTextStyle")
    val bodySecondary: TextStyle get() = textMRegular
    @get:JvmName("bodySmallRegularTextStyle")
    val bodySmallRegular: TextStyle get() = textSRegular
    @get:JvmName("bodyStrongTextStyle")
    val bodyStrong: TextStyle get() = textLSemiBold
    @get:JvmName("bodyTextTextStyle")
    val bodyText: TextStyle get() = textLRegular
    @get:JvmName("bold90TextStyle")
    val bold90: TextStyle get() = textLSemiBold
    @get:JvmName("boldStyleTextStyle")
    val boldStyle: TextStyle get() = textLSemiBold
    /**
     * buttonStyle is L semi-bold, one size up from button (M semi-bold); screens reading one name
     * do not get the other's size.
     */
    @get:JvmName("buttonStyleTextStyle")
    val buttonStyle: TextStyle get() = textLSemiBold
    @get:JvmName("captionMediumTextStyle")
    val captionMedium: TextStyle get() = textSSemiBold
    @get:JvmName("cardBodyTextStyle")
    val cardBody: TextStyle get() = textLRegular
    @get:JvmName("cardSubtitleTextStyle")
    val cardSubtitle: TextStyle get() = textMRegular
    @get:JvmName("cardTitleTextStyle")
    val cardTitle: TextStyle get() = textLSemiBold
    @get:JvmName("cardTitleStyleTextStyle")
    val cardTitleStyle: TextStyle get() = textLSemiBold
    @get:JvmName("contentTextStyleTextStyle")
    val contentTextStyle: TextStyle get() = textLRegular
    @get:JvmName("counterTextTextStyle")
    val counterText: TextStyle get() = textLSemiBold
    @get:JvmName("detailTextStyle")
    val detail: TextStyle get() = textSRegular
    @get:JvmName("detailStyleTextStyle")
    val detailStyle: TextStyle get() = textSRegular
    @get:JvmName("detailTextTextStyle")
    val detailText: TextStyle get() = textSRegular
    @get:JvmName("emphasizedTextStyle")
    val emphasized: TextStyle get() = textLSemiBold
    @get:JvmName("footerTextTextStyle")
    val footerText: TextStyle get() = textSRegular
    @get:JvmName("groupTitleTextStyle")
    val groupTitle: TextStyle get() = textLSemiBold
    @get:JvmName("groupTitleStyleTextStyle")
    val groupTitleStyle: TextStyle get() = textLSemiBold
    @get:JvmName("h400TextStyle")
    val h400: TextStyle get() = display
    @get:JvmName("h4RegularTextStyle")
    val h4Regular: TextStyle get() = display
    @get:JvmName("h9TextStyle")
    val h9: TextStyle get() = display
    @get:JvmName("headerTextStyle")
    val header: TextStyle get() = display
    @get:JvmName("header2TextStyle")
    val header2: TextStyle get() = display
    @get:JvmName("header5TextStyle")
    val header5: TextStyle get() = display
    @get:JvmName("heading5TextStyle")
    val heading5: TextStyle get() = display
    @get:JvmName("headerStyleTextStyle")
    val headerStyle: TextStyle get() = display
    @get:JvmName("headerTitleTextStyle")
    val headerTitle: TextStyle get() = display
    @get:JvmName("heading2TextStyle")
    val heading2: TextStyle get() = display
    @get:JvmName("headingLargeTextStyle")
    val headingLarge: TextStyle get() = display
    /**
     * headingSmall is S semi-bold, the only heading-, header- or headline-named alias that does
     * not resolve to display.
     */
    @get:JvmName("headingSmallTextStyle")
    val headingSmall: TextStyle get() = textSSemiBold
    @get:JvmName("headingStyleTextStyle")
    val headingStyle: TextStyle get() = display
    @get:JvmName("headline1TextStyle")
    val headline1: TextStyle get() = display
    @get:JvmName("highlightTextStyle")
    val highlight: TextStyle get() = textMRegular
    @get:JvmName("highlightStyleTextStyle")
    val highlightStyle: TextStyle get() = textMRegular
    @get:JvmName("infoTextStyle")
    val info: TextStyle get() = textSRegular
    @get:JvmName("infoBarTextTextStyle")
    val infoBarText: TextStyle get() = textSRegular
    @get:JvmName("itemLabelTextStyle")
    val itemLabel: TextStyle get() = textMRegular
    @get:JvmName("itemTextTextStyle")
    val itemText: TextStyle get() = textMRegular
    /**
     * labelLarge here is L regular, while Material 3's labelLarge slot set by
     * toMaterial3Typography is M semi-bold. A screen that reads MaterialTheme instead of this
     * alias gets the other style.
     */
    @get:JvmName("labelLargeTextStyle")
    val labelLarge: TextStyle get() = textLRegular
    @get:JvmName("labelMediumTextStyle")
    val labelMedium: TextStyle get() = textMRegular
    @get:JvmName("labelTextStyleTextStyle")
    val labelTextStyle: TextStyle get() = textMRegular
    @get:JvmName("labelUnselectedTextStyle")
    val labelUnselected: TextStyle get() = textMRegular
    @get:JvmName("loyaltyStyleTextStyle")
    val loyaltyStyle: TextStyle get() = textMRegular
    @get:JvmName("messageStyleTextStyle")
    val messageStyle: TextStyle get() = textMRegular
    @get:JvmName("noteStyleTextStyle")
    val noteStyle: TextStyle get() = textSRegular
    @get:JvmName("noteTextStyleTextStyle")
    val noteTextStyle: TextStyle get() = textSRegular
    @get:JvmName("overlayTextTextStyle")
    val overlayText: TextStyle get() = textMRegular
    @get:JvmName("overlineTextStyle")
    val overline: TextStyle get() = textSRegular
    @get:JvmName("paragraph80TextStyle")
    val paragraph80: TextStyle get() = textLRegular
    @get:JvmName("placeholderStyleTextStyle")
    val placeholderStyle: TextStyle get() = textMRegular
    @get:JvmName("priceTextStyle")
    val price: TextStyle get() = textMRegular
    @get:JvmName("priceTextStyleTextStyle")
    val priceTextStyle: TextStyle get() = textMRegular
    @get:JvmName("primaryTextStyle")
    val primary: TextStyle get() = textLSemiBold
    /**
     * primaryTextStyle is L regular while primary above is L semi-bold, so the two names differ
     * only in weight.
     */
    @get:JvmName("primaryTextStyleTextStyle")
    val primaryTextStyle: TextStyle get() = textLRegular
    @get:JvmName("quantityTextStyle")
    val quantity: TextStyle get() = textSRegular
    @get:JvmName("regularTextStyle")
    val regular: TextStyle get() = textLRegular
    @get:JvmName("regularStyleTextStyle")
    val regularStyle: TextStyle get() = textLRegular
    @get:JvmName("regularSubTextStyle")
    val regularSub: TextStyle get() = textMRegular
    @get:JvmName("rowTitleStyleTextStyle")
    val rowTitleStyle: TextStyle get() = textLSemiBold
    @get:JvmName("searchButtonTextTextStyle")
    val searchButtonText: TextStyle get() = textMSemiBold
    @get:JvmName("secondaryTextStyleTextStyle")
    val secondaryTextStyle: TextStyle get() = textMRegular
    @get:JvmName("sectionHeaderTextStyle")
    val sectionHeader: TextStyle get() = textLSemiBold
    @get:JvmName("sectionSubtitleTextStyle")
    val sectionSubtitle: TextStyle get() = textMRegular
    @get:JvmName("sectionTitleTextStyle")
    val sectionTitle: TextStyle get() = textLSemiBold
    @get:JvmName("sectionTitleStyleTextStyle")
    val sectionTitleStyle: TextStyle get() = textLSemiBold
    @get:JvmName("selectedTabLabelTextStyle")
    val selectedTabLabel: TextStyle get() = textMSemiBold
    @get:JvmName("slotCellTextTextStyle")
    val slotCellText: TextStyle get() = textMRegular
    /**
     * small is S regular, the same stored style as caption, detail, info and tooltip.
     */
    @get:JvmName("smallTextStyle")
    val small: TextStyle get() = textSRegular
    @get:JvmName("statusTextStyleTextStyle")
    val statusTextStyle: TextStyle get() = textMRegular
    @get:JvmName("strongBodySmallTextStyle")
    val strongBodySmall: TextStyle get() = textSSemiBold
    @get:JvmName("subheadingTextStyle")
    val subheading: TextStyle get() = textMSemiBold
    @get:JvmName("subtitleStyleTextStyle")
    val subtitleStyle: TextStyle get() = textMRegular
    @get:JvmName("supportingTextStyleTextStyle")
    val supportingTextStyle: TextStyle get() = textSRegular
    @get:JvmName("t3TextStyle")
    val t3: TextStyle get() = textSRegular
    @get:JvmName("tabLabelTextStyle")
    val tabLabel: TextStyle get() = textMRegular
    @get:JvmName("textBodyTextStyle")
    val textBody: TextStyle get() = textLRegular
    @get:JvmName("textBodyBoldTextStyle")
    val textBodyBold: TextStyle get() = textLSemiBold
    @get:JvmName("textLargeMediumTextStyle")
    val textLargeMedium: TextStyle get() = textLSemiBold
    @get:JvmName("textLargeRegularTextStyle")
    val textLargeRegular: TextStyle get() = textLRegular
    @get:JvmName("textMediumMediumTextStyle")
    val textMediumMedium: TextStyle get() = textMSemiBold
    @get:JvmName("textMediumRegularTextStyle")
    val textMediumRegular: TextStyle get() = textMRegular
    @get:JvmName("textSmallMediumTextStyle")
    val textSmallMedium: TextStyle get() = textSSemiBold
    @get:JvmName("textSmallRegularTextStyle")
    val textSmallRegular: TextStyle get() = textSRegular
    @get:JvmName("textStyleTextStyle")
    val textStyle: TextStyle get() = textLRegular
    /**
     * textXLarge resolves to display, which at the defaults (20.sp) is the largest of the seven
     * styles.
     */
    @get:JvmName("textXLargeTextStyle")
    val textXLarge: TextStyle get() = display
    @get:JvmName("textXSTextStyle")
    val textXS: TextStyle get() = textSRegular
    @get:JvmName("titleL1TextStyle")
    val titleL1: TextStyle get() = display
    @get:JvmName("tooltipTextStyle")
    val tooltip: TextStyle get() = textSRegular
    @get:JvmName("valueTextStyleTextStyle")
    val valueTextStyle: TextStyle get() = textMRegular

    /**
     * Material 2 has no slot per weight, so h1 to h6 all share display and button is the only
     * semi-bold slot (M). S semi-bold and L semi-bold have no Material 2 slot.
     */
    public fun toMaterialTypography(): androidx.compose.material.Typography {
        // subtitle1 and body1 both take L regular, and subtitle2 and body2 both take M regular, so
        // Material text defaults agree with the body and subtitle aliases above.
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
     * Fills fifteen Material 3 slots from five of the seven styles. The three display, three
     * headline and titleLarge slots all take display, labelLarge and labelMedium share M
     * semi-bold, and S and L semi-bold are again left out.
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

    // Java readers (compiled-form callers) take the styles as the bridge's j4 through getX(); the Kotlin
    // properties keep TextStyle (their JVM getters are named xTextStyle).
    fun getDisplay(): j4 = j4.of(display)
    /**
     * Each Kotlin property's JVM getter is renamed (textSRegularTextStyle and so on). Without
     * that, the property would compile to getTextSRegular() with no parameters, and Kotlin would
     * reject it and this function as a platform declaration clash.
     */
    fun getTextSRegular(): j4 = j4.of(textSRegular)
    fun getTextSSemiBold(): j4 = j4.of(textSSemiBold)
    fun getTextMRegular(): j4 = j4.of(textMRegular)
    fun getTextMSemiBold(): j4 = j4.of(textMSemiBold)
    fun getTextLRegular(): j4 = j4.of(textLRegular)
    fun getTextLSemiBold(): j4 = j4.of(textLSemiBold)
    /**
     * Getters of aliases read the alias rather than the stored field, so retargeting an alias
     * above also changes what Java callers get here.
     */
    fun getBody(): j4 = j4.of(body)
    fun getBodyStyle(): j4 = j4.of(bodyStyle)
    fun getBody1(): j4 = j4.of(body1)
    fun getBodyEmphasis(): j4 = j4.of(bodyEmphasis)
    fun getEmphasisStyle(): j4 = j4.of(emphasisStyle)
    fun getSecondaryBodyStyle(): j4 = j4.of(secondaryBodyStyle)
    fun getBodyMedium(): j4 = j4.of(bodyMedium)
    fun getBodySmall(): j4 = j4.of(bodySmall)
    fun getTitle(): j4 = j4.of(title)
    fun getTitleStyle(): j4 = j4.of(titleStyle)
    fun getHeading(): j4 = j4.of(heading)
    fun getHeading4(): j4 = j4.of(heading4)
    fun getHeadline(): j4 = j4.of(headline)
    fun getH2(): j4 = j4.of(h2)
    fun getTitleMedium(): j4 = j4.of(titleMedium)
    fun getTitleSmall(): j4 = j4.of(titleSmall)
    fun getSubtitle(): j4 = j4.of(subtitle)
    fun getLabel(): j4 = j4.of(label)
    fun getLabelSelected(): j4 = j4.of(labelSelected)
    fun getStepLabel(): j4 = j4.of(stepLabel)
    fun getSupporting(): j4 = j4.of(supporting)
    fun getLabelSmall(): j4 = j4.of(labelSmall)
    fun getButton(): j4 = j4.of(button)
    fun getCaption(): j4 = j4.of(caption)
    /**
     * getBadge and getQuantityBadge both return S semi-bold.
     */
    fun getBadge(): j4 = j4.of(badge)
    fun getQuantityBadge(): j4 = j4.of(quantityBadge)
    fun getCaptionStyle(): j4 = j4.of(captionStyle)
    fun getLabelStyle(): j4 = j4.of(labelStyle)
    fun getAmountStyle(): j4 = j4.of(amountStyle)
    fun getAppBarPrice(): j4 = j4.of(appBarPrice)
    fun getAppBarTitle(): j4 = j4.of(appBarTitle)
    fun getAttribution(): j4 = j4.of(attribution)
    fun getB1Moderate(): j4 = j4.of(b1Moderate)
    fun getB2Moderate(): j4 = j4.of(b2Moderate)
    fun getB4RegularHighEmphasis(): j4 = j4.of(b4RegularHighEmphasis)
    fun getBannerText(): j4 = j4.of(bannerText)
    fun getBody2(): j4 = j4.of(body2)
    fun getBody3(): j4 = j4.of(body3)
    fun getBodyBold(): j4 = j4.of(bodyBold)
    fun getBodyEmphasized(): j4 = j4.of(bodyEmphasized)
    fun getBodyLarge(): j4 = j4.of(bodyLarge)
    fun getBodyLargeBold(): j4 = j4.of(bodyLargeBold)
    fun getBodyLargeRegular(): j4 = j4.of(bodyLargeRegular)
    fun getBodyPrimary(): j4 = j4.of(bodyPrimary)
    fun getBodyRegular(): j4 = j4.of(bodyRegular)
    fun getBodyRegularHighEmphasisDefault(): j4 = j4.of(bodyRegularHighEmphasisDefault)
    fun getBodySecondary(): j4 = j4.of(bodySecondary)
    fun getBodySmallRegular(): j4 = j4.of(bodySmallRegular)
    fun getBodyStrong(): j4 = j4.of(bodyStrong)
    fun getBodyText(): j4 = j4.of(bodyText)
    fun getBold90(): j4 = j4.of(bold90)
    fun getBoldStyle(): j4 = j4.of(boldStyle)
    /**
     * getButtonStyle returns L semi-bold and getButton returns M semi-bold, each following its
     * alias.
     */
    fun getButtonStyle(): j4 = j4.of(buttonStyle)
    fun getCaptionMedium(): j4 = j4.of(captionMedium)
    fun getCardBody(): j4 = j4.of(cardBody)
    fun getCardSubtitle(): j4 = j4.of(cardSubtitle)
    fun getCardTitle(): j4 = j4.of(cardTitle)
    fun getCardTitleStyle(): j4 = j4.of(cardTitleStyle)
    fun getContentTextStyle(): j4 = j4.of(contentTextStyle)
    fun getCounterText(): j4 = j4.of(counterText)
    fun getDetail(): j4 = j4.of(detail)
    fun getDetailStyle(): j4 = j4.of(detailStyle)
    fun getDetailText(): j4 = j4.of(detailText)
    fun getEmphasized(): j4 = j4.of(emphasized)
    fun getFooterText(): j4 = j4.of(footerText)
    fun getGroupTitle(): j4 = j4.of(groupTitle)
    fun getGroupTitleStyle(): j4 = j4.of(groupTitleStyle)
    fun getH400(): j4 = j4.of(h400)
    fun getH4Regular(): j4 = j4.of(h4Regular)
    fun getH9(): j4 = j4.of(h9)
    fun getHeader(): j4 = j4.of(header)
    fun getHeader2(): j4 = j4.of(header2)
    fun getHeader5(): j4 = j4.of(header5)
    fun getHeading5(): j4 = j4.of(heading5)
    fun getHeaderStyle(): j4 = j4.of(headerStyle)
    fun getHeaderTitle(): j4 = j4.of(headerTitle)
    fun getHeading2(): j4 = j4.of(heading2)
    fun getHeadingLarge(): j4 = j4.of(headingLarge)
    /**
     * getHeadingSmall returns S semi-bold, while the other heading getters return display.
     */
    fun getHeadingSmall(): j4 = j4.of(headingSmall)
    fun getHeadingStyle(): j4 = j4.of(headingStyle)
    fun getHeadline1(): j4 = j4.of(headline1)
    fun getHighlight(): j4 = j4.of(highlight)
    fun getHighlightStyle(): j4 = j4.of(highlightStyle)
    fun getInfo(): j4 = j4.of(info)
    fun getInfoBarText(): j4 = j4.of(infoBarText)
    fun getItemLabel(): j4 = j4.of(itemLabel)
    fun getItemText(): j4 = j4.of(itemText)
    /**
     * getLabelLarge gives L regular, not the M semi-bold that getLabel returns.
     */
    fun getLabelLarge(): j4 = j4.of(labelLarge)
    fun getLabelMedium(): j4 = j4.of(labelMedium)
    fun getLabelTextStyle(): j4 = j4.of(labelTextStyle)
    fun getLabelUnselected(): j4 = j4.of(labelUnselected)
    fun getLoyaltyStyle(): j4 = j4.of(loyaltyStyle)
    fun getMessageStyle(): j4 = j4.of(messageStyle)
    fun getNoteStyle(): j4 = j4.of(noteStyle)
    fun getNoteTextStyle(): j4 = j4.of(noteTextStyle)
    fun getOverlayText(): j4 = j4.of(overlayText)
    fun getOverline(): j4 = j4.of(overline)
    fun getParagraph80(): j4 = j4.of(paragraph80)
    fun getPlaceholderStyle(): j4 = j4.of(placeholderStyle)
    fun getPrice(): j4 = j4.of(price)
    fun getPriceTextStyle(): j4 = j4.of(priceTextStyle)
    /**
     * getPrimary and getPrimaryTextStyle differ in weight: L semi-bold and L regular.
     */
    fun getPrimary(): j4 = j4.of(primary)
    fun getPrimaryTextStyle(): j4 = j4.of(primaryTextStyle)
    fun getQuantity(): j4 = j4.of(quantity)
    fun getRegular(): j4 = j4.of(regular)
    fun getRegularStyle(): j4 = j4.of(regularStyle)
    fun getRegularSub(): j4 = j4.of(regularSub)
    fun getRowTitleStyle(): j4 = j4.of(rowTitleStyle)
    fun getSearchButtonText(): j4 = j4.of(searchButtonText)
    fun getSecondaryTextStyle(): j4 = j4.of(secondaryTextStyle)
    fun getSectionHeader(): j4 = j4.of(sectionHeader)
    fun getSectionSubtitle(): j4 = j4.of(sectionSubtitle)
    fun getSectionTitle(): j4 = j4.of(sectionTitle)
    fun getSectionTitleStyle(): j4 = j4.of(sectionTitleStyle)
    fun getSelectedTabLabel(): j4 = j4.of(selectedTabLabel)
    fun getSlotCellText(): j4 = j4.of(slotCellText)
    /**
     * getSmall gives S regular through the small alias.
     */
    fun getSmall(): j4 = j4.of(small)
    fun getStatusTextStyle(): j4 = j4.of(statusTextStyle)
    fun getStrongBodySmall(): j4 = j4.of(strongBodySmall)
    fun getSubheading(): j4 = j4.of(subheading)
    fun getSubtitleStyle(): j4 = j4.of(subtitleStyle)
    fun getSupportingTextStyle(): j4 = j4.of(supportingTextStyle)
    fun getT3(): j4 = j4.of(t3)
    fun getTabLabel(): j4 = j4.of(tabLabel)
    fun getTextBody(): j4 = j4.of(textBody)
    fun getTextBodyBold(): j4 = j4.of(textBodyBold)
    fun getTextLargeMedium(): j4 = j4.of(textLargeMedium)
    fun getTextLargeRegular(): j4 = j4.of(textLargeRegular)
    fun getTextMediumMedium(): j4 = j4.of(textMediumMedium)
    fun getTextMediumRegular(): j4 = j4.of(textMediumRegular)
    fun getTextSmallMedium(): j4 = j4.of(textSmallMedium)
    fun getTextSmallRegular(): j4 = j4.of(textSmallRegular)
    fun getTextStyle(): j4 = j4.of(textStyle)
    fun getTextXLarge(): j4 = j4.of(textXLarge)
    fun getTextXS(): j4 = j4.of(textXS)
    fun getTitleL1(): j4 = j4.of(titleL1)
    fun getTooltip(): j4 = j4.of(tooltip)
    /**
     * valueTextStyle is M regular, like price and amountStyle. An alias added above is readable as
     * j4 from Java only if a matching getter is added here.
     */
    fun getValueTextStyle(): j4 = j4.of(valueTextStyle)
}
