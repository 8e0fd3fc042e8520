/*
 * Holds the theme's colours as one immutable object. The constructor takes each palette slot as a
 * Long, and every stored property turns its slot into a Compose Color once, during construction.
 * All the other named colours are computed getters that read one slot, either directly or through
 * another named colour, and keep no state of their own. So two names that resolve to the same slot
 * always return equal Colors, and retargeting a base name such as background or text moves every
 * alias built on it. @Immutable holds because every stored property is a val set once; a different
 * palette means building a new SaltColors.
 */
package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * The colors of the Salt theme, supplied through SaltTheme's LocalColors: the 77 palette colors in
 * OspColorsKt's order (palette1Color1 ... palette11Color1), each given as a raw Color value. The
 * constructor has the JVM shape of a Kotlin constructor with Color parameters (the longs, then a
 * DefaultConstructorMarker, passed as null), as OspColorsKt calls it. Every getter keeps its plain
 * Java name (getPrimary ...), as the compiled-form callers call it.
 */
@Immutable
public class SaltColors(
    palette1Color1: Long,
    palette1Color2: Long,
    palette1Color3: Long,
    palette1Color4: Long,
    palette1Color5: Long,
    palette1Color6: Long,
    palette1Color7: Long,
    palette1Color8: Long,
    palette1Color9: Long,
    palette2Color1: Long,
    palette2Color2: Long,
    palette2Color3: Long,
    palette2Color4: Long,
    palette2Color5: Long,
    palette2Color6: Long,
    palette2Color7: Long,
    palette2Color8: Long,
    palette2Color9: Long,
    palette3Color1: Long,
    palette3Color2: Long,
    palette3Color3: Long,
    palette3Color4: Long,
    palette3Color5: Long,
    palette3Color6: Long,
    palette3Color7: Long,
    palette3Color8: Long,
    palette3Color9: Long,
    palette4Color1: Long,
    palette4Color2: Long,
    palette4Color3: Long,
    palette4Color4: Long,
    palette4Color5: Long,
    palette4Color6: Long,
    palette4Color7: Long,
    palette4Color8: Long,
    palette4Color9: Long,
    palette5Color1: Long,
    palette5Color2: Long,
    palette5Color3: Long,
    palette5Color4: Long,
    palette5Color5: Long,
    palette5Color6: Long,
    palette5Color7: Long,
    palette5Color8: Long,
    palette5Color9: Long,
    palette6Color1: Long,
    palette6Color2: Long,
    palette6Color3: Long,
    palette6Color4: Long,
    palette6Color5: Long,
    palette6Color6: Long,
    palette6Color7: Long,
    palette6Color8: Long,
    palette6Color9: Long,
    palette7Color1: Long,
    palette7Color2: Long,
    palette7Color3: Long,
    palette7Color4: Long,
    palette7Color5: Long,
    palette7Color6: Long,
    palette7Color7: Long,
    palette7Color8: Long,
    palette7Color9: Long,
    palette8Color1: Long,
    palette8Color2: Long,
    palette8Color3: Long,
    palette8Color4: Long,
    palette8Color5: Long,
    palette8Color6: Long,
    palette8Color7: Long,
    palette9Color1: Long,
    palette9Color2: Long,
    palette9Color3: Long,
    palette9Color4: Long,
    palette10Color1: Long,
    palette10Color2: Long,
    palette11Color1: Long,
    @Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?
) {
    // Inside these initializers the constructor parameter of the same name shadows the property,
    // so the right side reads the Long argument, not the Color being defined. toULong keeps all 64
    // bits unchanged: -1L becomes 18446744073709551615uL. Color(ULong) then takes those bits as
    // Compose's packed colour value, with no conversion or range check. Callers must therefore
    // pass the packed form, such as Color(0xFF112233).value.toLong(), and not an ARGB literal;
    // 0xFF112233L passed here directly would denote a different colour. The @get:JvmName pins the
    // JVM getter name to the string given, even if the Kotlin property is later renamed.
    @get:JvmName("getPalette1Color1") public val palette1Color1: Color = Color(palette1Color1.toULong())
    @get:JvmName("getPalette1Color2") public val palette1Color2: Color = Color(palette1Color2.toULong())
    @get:JvmName("getPalette1Color3") public val palette1Color3: Color = Color(palette1Color3.toULong())
    @get:JvmName("getPalette1Color4") public val palette1Color4: Color = Color(palette1Color4.toULong())
    @get:JvmName("getPalette1Color5") public val palette1Color5: Color = Color(palette1Color5.toULong())
    @get:JvmName("getPalette1Color6") public val palette1Color6: Color = Color(palette1Color6.toULong())
    @get:JvmName("getPalette1Color7") public val palette1Color7: Color = Color(palette1Color7.toULong())
    @get:JvmName("getPalette1Color8") public val palette1Color8: Color = Color(palette1Color8.toULong())
    // Palettes 1 to 7 each have nine slots, Color1 to Color9; this is the last slot of palette 1,
    // and the next parameter starts palette 2. Among these stored fields, initialization order
    // does not matter, since none of them reads another.
    @get:JvmName("getPalette1Color9") public val palette1Color9: Color = Color(palette1Color9.toULong())
    @get:JvmName("getPalette2Color1") public val palette2Color1: Color = Color(palette2Color1.toULong())
    @get:JvmName("getPalette2Color2") public val palette2Color2: Color = Color(palette2Color2.toULong())
    @get:JvmName("getPalette2Color3") public val palette2Color3: Color = Color(palette2Color3.toULong())
    @get:JvmName("getPalette2Color4") public val palette2Color4: Color = Color(palette2Color4.toULong())
    @get:JvmName("getPalette2Color5") public val palette2Color5: Color = Color(palette2Color5.toULong())
    @get:JvmName("getPalette2Color6") public val palette2Color6: Color = Color(palette2Color6.toULong())
    @get:JvmName("getPalette2Color7") public val palette2Color7: Color = Color(palette2Color7.toULong())
    @get:JvmName("getPalette2Color8") public val palette2Color8: Color = Color(palette2Color8.toULong())
    @get:JvmName("getPalette2Color9") public val palette2Color9: Color = Color(palette2Color9.toULong())
    @get:JvmName("getPalette3Color1") public val palette3Color1: Color = Color(palette3Color1.toULong())
    @get:JvmName("getPalette3Color2") public val palette3Color2: Color = Color(palette3Color2.toULong())
    @get:JvmName("getPalette3Color3") public val palette3Color3: Color = Color(palette3Color3.toULong())
    @get:JvmName("getPalette3Color4") public val palette3Color4: Color = Color(palette3Color4.toULong())
    @get:JvmName("getPalette3Color5") public val palette3Color5: Color = Color(palette3Color5.toULong())
    @get:JvmName("getPalette3Color6") public val palette3Color6: Color = Color(palette3Color6.toULong())
    @get:JvmName("getPalette3Color7") public val palette3Color7: Color = Color(palette3Color7.toULong())
    @get:JvmName("getPalette3Color8") public val palette3Color8: Color = Color(palette3Color8.toULong())
    @get:JvmName("getPalette3Color9") public val palette3Color9: Color = Color(palette3Color9.toULong())
    @get:JvmName("getPalette4Color1") public val palette4Color1: Color = Color(palette4Color1.toULong())
    @get:JvmName("getPalette4Color2") public val palette4Color2: Color = Color(palette4Color2.toULong())
    @get:JvmName("getPalette4Color3") public val palette4Color3: Color = Color(palette4Color3.toULong())
    @get:JvmName("getPalette4Color4") public val palette4Color4: Color = Color(palette4Color4.toULong())
    @get:JvmName("getPalette4Color5") public val palette4Color5: Color = Color(palette4Color5.toULong())
    @get:JvmName("getPalette4Color6") public val palette4Color6: Color = Color(palette4Color6.toULong())
    @get:JvmName("getPalette4Color7") public val palette4Color7: Color = Color(palette4Color7.toULong())
    @get:JvmName("getPalette4Color8") public val palette4Color8: Color = Color(palette4Color8.toULong())
    @get:JvmName("getPalette4Color9") public val palette4Color9: Color = Color(palette4Color9.toULong())
    @get:JvmName("getPalette5Color1") public val palette5Color1: Color = Color(palette5Color1.toULong())
    @get:JvmName("getPalette5Color2") public val palette5Color2: Color = Color(palette5Color2.toULong())
    @get:JvmName("getPalette5Color3") public val palette5Color3: Color = Color(palette5Color3.toULong())
    @get:JvmName("getPalette5Color4") public val palette5Color4: Color = Color(palette5Color4.toULong())
    @get:JvmName("getPalette5Color5") public val palette5Color5: Color = Color(palette5Color5.toULong())
    @get:JvmName("getPalette5Color6") public val palette5Color6: Color = Color(palette5Color6.toULong())
    @get:JvmName("getPalette5Color7") public val palette5Color7: Color = Color(palette5Color7.toULong())
    @get:JvmName("getPalette5Color8") public val palette5Color8: Color = Color(palette5Color8.toULong())
    @get:JvmName("getPalette5Color9") public val palette5Color9: Color = Color(palette5Color9.toULong())
    @get:JvmName("getPalette6Color1") public val palette6Color1: Color = Color(palette6Color1.toULong())
    @get:JvmName("getPalette6Color2") public val palette6Color2: Color = Color(palette6Color2.toULong())
    @get:JvmName("getPalette6Color3") public val palette6Color3: Color = Color(palette6Color3.toULong())
    @get:JvmName("getPalette6Color4") public val palette6Color4: Color = Color(palette6Color4.toULong())
    @get:JvmName("getPalette6Color5") public val palette6Color5: Color = Color(palette6Color5.toULong())
    @get:JvmName("getPalette6Color6") public val palette6Color6: Color = Color(palette6Color6.toULong())
    @get:JvmName("getPalette6Color7") public val palette6Color7: Color = Color(palette6Color7.toULong())
    @get:JvmName("getPalette6Color8") public val palette6Color8: Color = Color(palette6Color8.toULong())
    @get:JvmName("getPalette6Color9") public val palette6Color9: Color = Color(palette6Color9.toULong())
    @get:JvmName("getPalette7Color1") public val palette7Color1: Color = Color(palette7Color1.toULong())
    @get:JvmName("getPalette7Color2") public val palette7Color2: Color = Color(palette7Color2.toULong())
    @get:JvmName("getPalette7Color3") public val palette7Color3: Color = Color(palette7Color3.toULong())
    @get:JvmName("getPalette7Color4") public val palette7Color4: Color = Color(palette7Color4.toULong())
    @get:JvmName("getPalette7Color5") public val palette7Color5: Color = Color(palette7Color5.toULong())
    @get:JvmName("getPalette7Color6") public val palette7Color6: Color = Color(palette7Color6.toULong())
    @get:JvmName("getPalette7Color7") public val palette7Color7: Color = Color(palette7Color7.toULong())
    @get:JvmName("getPalette7Color8") public val palette7Color8: Color = Color(palette7Color8.toULong())
    @get:JvmName("getPalette7Color9") public val palette7Color9: Color = Color(palette7Color9.toULong())
    // Palette 8 stops at Color7. iconWarning, and rating through it, reads palette8Color4 rather
    // than the Color5 that the error and success icons use.
    @get:JvmName("getPalette8Color1") public val palette8Color1: Color = Color(palette8Color1.toULong())
    @get:JvmName("getPalette8Color2") public val palette8Color2: Color = Color(palette8Color2.toULong())
    @get:JvmName("getPalette8Color3") public val palette8Color3: Color = Color(palette8Color3.toULong())
    @get:JvmName("getPalette8Color4") public val palette8Color4: Color = Color(palette8Color4.toULong())
    @get:JvmName("getPalette8Color5") public val palette8Color5: Color = Color(palette8Color5.toULong())
    @get:JvmName("getPalette8Color6") public val palette8Color6: Color = Color(palette8Color6.toULong())
    @get:JvmName("getPalette8Color7") public val palette8Color7: Color = Color(palette8Color7.toULong())
    // Palette 9 has only four slots. iconInfo reads Color3 and backgroundInfo reads Color1;
    // infoContent, infoContentLight, infoFill and infoFillLighter go through those two.
    @get:JvmName("getPalette9Color1") public val palette9Color1: Color = Color(palette9Color1.toULong())
    @get:JvmName("getPalette9Color2") public val palette9Color2: Color = Color(palette9Color2.toULong())
    @get:JvmName("getPalette9Color3") public val palette9Color3: Color = Color(palette9Color3.toULong())
    @get:JvmName("getPalette9Color4") public val palette9Color4: Color = Color(palette9Color4.toULong())
    // Palette 10 holds two slots. Color1 backs onSecondary, textOnDark and contentInverse
    // directly, and globalWhite, paper and textOnImage through textOnDark. Color2 backs black, and
    // through it scrim and shadow.
    @get:JvmName("getPalette10Color1") public val palette10Color1: Color = Color(palette10Color1.toULong())
    @get:JvmName("getPalette10Color2") public val palette10Color2: Color = Color(palette10Color2.toULong())
    // Only overlay and overlayBackground read this single palette-11 slot; no other name derives
    // from it.
    @get:JvmName("getPalette11Color1") public val palette11Color1: Color = Color(palette11Color1.toULong())

    // The named colors over the palette. Palettes run light (Color1) to dark: 1 primary/brand, 2 secondary,
    // 3 action, 4 accent, 5 neutrals (background Color1 ... text Color9), 6 error, 7 success, 8 warning, 9 info,
    // 10 white (Color1) and black (Color2), 11 overlay.
    @get:JvmName("getPrimary") public val primary: Color get() = palette1Color5
    // None of these getters has a backing field, so each re-reads its slot on every access and
    // cannot drift from the stored Color. secondary900 and secondaryContainer go through
    // secondary, so they follow palette2Color5 as well.
    @get:JvmName("getSecondary") public val secondary: Color get() = palette2Color5
    @get:JvmName("getAction") public val action: Color get() = palette3Color5
    // tertiaryContrast and tertiaryDefault take the two ends of the neutral palette (Color9 here,
    // Color1 on the next line), the same slots that text and background read.
    @get:JvmName("getTertiaryContrast") public val tertiaryContrast: Color get() = palette5Color9
    @get:JvmName("getTertiaryDefault") public val tertiaryDefault: Color get() = palette5Color1
    @get:JvmName("getOnSecondary") public val onSecondary: Color get() = palette10Color1
    // brand reads palette1Color5 directly instead of going through primary. The two are equal now,
    // but retargeting primary would leave brand in place.
    @get:JvmName("getBrand") public val brand: Color get() = palette1Color5
    @get:JvmName("getAccent") public val accent: Color get() = palette4Color5
    // background is the hub for the most aliases below, from appBackground to topGradient; each of
    // them returns palette5Color1 through this getter.
    @get:JvmName("getBackground") public val background: Color get() = palette5Color1
    @get:JvmName("getSurface") public val surface: Color get() = palette5Color1
    @get:JvmName("getContainer") public val container: Color get() = palette5Color2
    @get:JvmName("getOnContainer") public val onContainer: Color get() = palette5Color9
    // outline is the 1 dp border colour of a text input that is neither focused nor in error.
    // border, borderActionSecondary, the borderBase names, borderTertiary and indicatorInactive
    // all go through it.
    @get:JvmName("getOutline") public val outline: Color get() = palette5Color5
    // The text-input border and the text-field label switch to this colour when in error; negative
    // goes through it too. iconError, errorTint and contentError read the same palette6Color5 slot
    // on their own.
    @get:JvmName("getError") public val error: Color get() = palette6Color5
    // errorBase and backgroundError both read palette6Color1 independently, so they are equal only
    // while both keep pointing at that slot.
    @get:JvmName("getErrorBase") public val errorBase: Color get() = palette6Color1
    // text is the target of most content aliases below (appBarContent, bodyTextColor,
    // onBackground, titleText and others), each of which resolves to palette5Color9 through it.
    @get:JvmName("getText") public val text: Color get() = palette5Color9
    @get:JvmName("getTextOnLight") public val textOnLight: Color get() = palette5Color9
    @get:JvmName("getTextOnDark") public val textOnDark: Color get() = palette10Color1
    @get:JvmName("getTextDisabledOnLight") public val textDisabledOnLight: Color get() = palette5Color6
    @get:JvmName("getContent") public val content: Color get() = palette5Color9
    @get:JvmName("getContentInverse") public val contentInverse: Color get() = palette10Color1
    // baseContent takes two hops, through content to palette5Color9. That makes it equal to text,
    // onSurface, iconDefault and contentPrimary, which each read that slot directly.
    @get:JvmName("getBaseContent") public val baseContent: Color get() = content
    @get:JvmName("getActionDisabled") public val actionDisabled: Color get() = palette3Color2
    @get:JvmName("getSurfaceDisabled") public val surfaceDisabled: Color get() = palette5Color3
    // highlightText and quantityAction reach palette3Color5 through action, as do linkColor,
    // borderActionPrimary and action500; iconAction reads the same slot directly.
    @get:JvmName("getHighlightText") public val highlightText: Color get() = action
    @get:JvmName("getQuantityAction") public val quantityAction: Color get() = action
    // purple is a plain alias of primary and returns whatever palette1Color5 holds; it has no
    // value of its own.
    @get:JvmName("getPurple") public val purple: Color get() = primary
    @get:JvmName("getGreyscaleBackground") public val greyscaleBackground: Color get() = palette5Color3
    @get:JvmName("getGrey9") public val grey9: Color get() = palette5Color9
    // textOnImage takes two hops, through textOnDark to palette10Color1.
    @get:JvmName("getTextOnImage") public val textOnImage: Color get() = textOnDark
    // In palettes 1 to 3, the selected variants sit one slot darker than their Color5 base and the
    // selected-dark variants two slots darker: primarySelected reads Color6, and
    // primarySelectedDark, secondarySelectedDark and actionSelectedDark read Color7.
    @get:JvmName("getPrimarySelected") public val primarySelected: Color get() = palette1Color6
    @get:JvmName("getPrimarySelectedDark") public val primarySelectedDark: Color get() = palette1Color7
    @get:JvmName("getSecondarySelectedDark") public val secondarySelectedDark: Color get() = palette2Color7
    @get:JvmName("getActionSelected") public val actionSelected: Color get() = palette3Color6
    @get:JvmName("getActionSelectedDark") public val actionSelectedDark: Color get() = palette3Color7
    // neutralSelected shares palette5Color3 with greyscaleBackground, surfaceDisabled,
    // skeletonBackground and divider, each of which reads the slot separately.
    @get:JvmName("getNeutralSelected") public val neutralSelected: Color get() = palette5Color3
    // skeletonBackground is the hub for the placeholder names: the image names, placeholder,
    // placeholderColor, shimmerBackground, the skeleton names and progressBarTrackColor all read
    // it, so retargeting it restyles all of them.
    @get:JvmName("getSkeletonBackground") public val skeletonBackground: Color get() = palette5Color3
    @get:JvmName("getContrastHigh") public val contrastHigh: Color get() = palette5Color9
    @get:JvmName("getTextPrimary") public val textPrimary: Color get() = palette5Color9
    // textSecondary feeds contentAlternate, iconSecondary, iconSubdued, secondaryText,
    // secondaryTextColor, supportingText and tooltipContent. The text input's supporting-text line
    // reads secondaryText.
    @get:JvmName("getTextSecondary") public val textSecondary: Color get() = palette5Color7
    // footerText reads palette5Color7 directly rather than through textSecondary, so the two only
    // match while both point at that slot.
    @get:JvmName("getFooterText") public val footerText: Color get() = palette5Color7
    // Names that single screens read, over the same colours (by the role their names give).
    @get:JvmName("getAction500") public val action500: Color get() = action
    // Names in this group can refer to colours declared further down, such as backgroundAction.
    // Each getter runs only when read, after construction has set every stored slot, so
    // declaration order does not matter. actionBackground resolves in two hops to palette3Color1.
    @get:JvmName("getActionBackground") public val actionBackground: Color get() = backgroundAction
    // alertBackground and noticeBackgroundColor both resolve through backgroundWarning to
    // palette8Color1.
    @get:JvmName("getAlertBackground") public val alertBackground: Color get() = backgroundWarning
    // alternateIconColor resolves through iconDefault to palette5Color9, as do icon, iconColor,
    // pendingIconColor, selectedIcon and selectedIconColor.
    @get:JvmName("getAlternateIconColor") public val alternateIconColor: Color get() = iconDefault
    @get:JvmName("getAppBackground") public val appBackground: Color get() = background
    @get:JvmName("getAppBarBackground") public val appBarBackground: Color get() = background
    @get:JvmName("getAppBarContent") public val appBarContent: Color get() = text
    // appliedPromotionIcon goes through promotion to palette4Color5. accent reads that same slot
    // on its own, so the promotion names and the accent names (highlight, iconAccent,
    // secondaryAccent) match only while both point there.
    @get:JvmName("getAppliedPromotionIcon") public val appliedPromotionIcon: Color get() = promotion
    @get:JvmName("getBackgroundActionPrimary") public val backgroundActionPrimary: Color get() = backgroundAction
    @get:JvmName("getBackgroundActionSecondary") public val backgroundActionSecondary: Color get() = background
    @get:JvmName("getBackgroundBase") public val backgroundBase: Color get() = background
    @get:JvmName("getBackgroundColor") public val backgroundColor: Color get() = background
    @get:JvmName("getBackgroundDark") public val backgroundDark: Color get() = background
    @get:JvmName("getBackgroundDefault") public val backgroundDefault: Color get() = background
    @get:JvmName("getBackgroundPrimaryTransparent") public val backgroundPrimaryTransparent: Color get() = background
    @get:JvmName("getBackgroundSecondary") public val backgroundSecondary: Color get() = background
    @get:JvmName("getBackgroundTertiary") public val backgroundTertiary: Color get() = background
    @get:JvmName("getBadgeBackground") public val badgeBackground: Color get() = background
    @get:JvmName("getBadgeContainer") public val badgeContainer: Color get() = background
    @get:JvmName("getBadgeContent") public val badgeContent: Color get() = text
    @get:JvmName("getBadgeText") public val badgeText: Color get() = text
    @get:JvmName("getBannerBackground") public val bannerBackground: Color get() = background
    @get:JvmName("getBgPrimary") public val bgPrimary: Color get() = background
    @get:JvmName("getBlurBackground") public val blurBackground: Color get() = background
    @get:JvmName("getBodyTextColor") public val bodyTextColor: Color get() = text
    // border is a one-hop alias of outline; the text-input styling reads outline itself, not
    // border.
    @get:JvmName("getBorder") public val border: Color get() = outline
    @get:JvmName("getBorderActionPrimary") public val borderActionPrimary: Color get() = action
    @get:JvmName("getBorderActionSecondary") public val borderActionSecondary: Color get() = outline
    @get:JvmName("getBorderBase") public val borderBase: Color get() = outline
    @get:JvmName("getBorderBase100") public val borderBase100: Color get() = outline
    @get:JvmName("getBorderBase200") public val borderBase200: Color get() = outline
    @get:JvmName("getBorderBase300") public val borderBase300: Color get() = outline
    @get:JvmName("getBorderTertiary") public val borderTertiary: Color get() = outline
    @get:JvmName("getBrandAccentSecondary") public val brandAccentSecondary: Color get() = accent
    @get:JvmName("getBubble") public val bubble: Color get() = background
    @get:JvmName("getButtonBackground") public val buttonBackground: Color get() = backgroundAction
    @get:JvmName("getCardContainerColor") public val cardContainerColor: Color get() = background
    @get:JvmName("getClBgSecondary") public val clBgSecondary: Color get() = background
    @get:JvmName("getClusterColor") public val clusterColor: Color get() = primary
    @get:JvmName("getContentAlternate") public val contentAlternate: Color get() = textSecondary
    @get:JvmName("getContentBackground") public val contentBackground: Color get() = background
    @get:JvmName("getContentColor") public val contentColor: Color get() = text
    @get:JvmName("getCounterBackground") public val counterBackground: Color get() = backgroundAction
    @get:JvmName("getCounterText") public val counterText: Color get() = text
    @get:JvmName("getCursor") public val cursor: Color get() = primary
    @get:JvmName("getDecorationPositive") public val decorationPositive: Color get() = iconSuccess
    @get:JvmName("getDecorationPrimary") public val decorationPrimary: Color get() = primary
    @get:JvmName("getDecorativeHighlight") public val decorativeHighlight: Color get() = accent
    @get:JvmName("getDefaultBackground") public val defaultBackground: Color get() = background
    @get:JvmName("getDefaultColor") public val defaultColor: Color get() = text
    @get:JvmName("getDefaultContent") public val defaultContent: Color get() = text
    @get:JvmName("getDialogBackground") public val dialogBackground: Color get() = background
    @get:JvmName("getDialogContainer") public val dialogContainer: Color get() = background
    @get:JvmName("getDialogText") public val dialogText: Color get() = text
    @get:JvmName("getDominoPrimary") public val dominoPrimary: Color get() = primary
    @get:JvmName("getFieldBackground") public val fieldBackground: Color get() = background
    // globalWhite resolves through textOnDark to palette10Color1, the same slot as paper and
    // onBadgeBackground.
    @get:JvmName("getGlobalWhite") public val globalWhite: Color get() = textOnDark
    @get:JvmName("getHighlight") public val highlight: Color get() = accent
    @get:JvmName("getHighlightBackground") public val highlightBackground: Color get() = background
    @get:JvmName("getHighlightedSurface") public val highlightedSurface: Color get() = background
    @get:JvmName("getIcon") public val icon: Color get() = iconDefault
    @get:JvmName("getIconAccent") public val iconAccent: Color get() = accent
    @get:JvmName("getIconColor") public val iconColor: Color get() = iconDefault
    // iconContainer goes through surfaceVariant to palette5Color2, the same slot that container
    // reads directly.
    @get:JvmName("getIconContainer") public val iconContainer: Color get() = surfaceVariant
    @get:JvmName("getIconCritical") public val iconCritical: Color get() = iconError
    @get:JvmName("getIconInformative") public val iconInformative: Color get() = iconInfo
    @get:JvmName("getIconPositive") public val iconPositive: Color get() = iconSuccess
    @get:JvmName("getIconPrimary") public val iconPrimary: Color get() = primary
    @get:JvmName("getIconSecondary") public val iconSecondary: Color get() = textSecondary
    @get:JvmName("getIconSubdued") public val iconSubdued: Color get() = textSecondary
    @get:JvmName("getIllustrationPalette") public val illustrationPalette: Color get() = primary
    @get:JvmName("getIllustrationTint") public val illustrationTint: Color get() = primary
    @get:JvmName("getImageBackground") public val imageBackground: Color get() = skeletonBackground
    @get:JvmName("getImagePlaceholder") public val imagePlaceholder: Color get() = skeletonBackground
    @get:JvmName("getImagePlaceholderBackground") public val imagePlaceholderBackground: Color get() = skeletonBackground
    @get:JvmName("getImageSkeleton") public val imageSkeleton: Color get() = skeletonBackground
    @get:JvmName("getIndicator") public val indicator: Color get() = primary
    @get:JvmName("getIndicatorActive") public val indicatorActive: Color get() = primary
    @get:JvmName("getIndicatorInactive") public val indicatorInactive: Color get() = outline
    @get:JvmName("getInfoContent") public val infoContent: Color get() = iconInfo
    @get:JvmName("getInfoContentLight") public val infoContentLight: Color get() = iconInfo
    @get:JvmName("getInfoFill") public val infoFill: Color get() = backgroundInfo
    @get:JvmName("getInfoFillLighter") public val infoFillLighter: Color get() = backgroundInfo
    @get:JvmName("getItemBackground") public val itemBackground: Color get() = background
    @get:JvmName("getLinkColor") public val linkColor: Color get() = action
    @get:JvmName("getLoadingDotColor") public val loadingDotColor: Color get() = primary
    @get:JvmName("getLoadingIndicator") public val loadingIndicator: Color get() = primary
    @get:JvmName("getNavBarBackground") public val navBarBackground: Color get() = background
    @get:JvmName("getNavigationBarBackground") public val navigationBarBackground: Color get() = background
    @get:JvmName("getNegative") public val negative: Color get() = error
    @get:JvmName("getNeutralButtonContainer") public val neutralButtonContainer: Color get() = container
    @get:JvmName("getNeutralButtonContent") public val neutralButtonContent: Color get() = text
    // neutralButtonDisabledContent resolves through contentDisabled to palette5Color6, the slot
    // that textDisabledOnLight and iconDisabled read directly.
    @get:JvmName("getNeutralButtonDisabledContent") public val neutralButtonDisabledContent: Color get() = contentDisabled
    @get:JvmName("getNoticeBackgroundColor") public val noticeBackgroundColor: Color get() = backgroundWarning
    @get:JvmName("getNoticeTextColor") public val noticeTextColor: Color get() = text
    @get:JvmName("getOffer") public val offer: Color get() = promotion
    @get:JvmName("getOfferContent") public val offerContent: Color get() = promotion
    @get:JvmName("getOnBackground") public val onBackground: Color get() = text
    @get:JvmName("getOnBadgeBackground") public val onBadgeBackground: Color get() = textOnDark
    @get:JvmName("getOnBannerBackground") public val onBannerBackground: Color get() = textOnDark
    @get:JvmName("getOnBubble") public val onBubble: Color get() = text
    @get:JvmName("getOnDominoPrimary") public val onDominoPrimary: Color get() = text
    @get:JvmName("getOnHighlightBackground") public val onHighlightBackground: Color get() = textOnDark
    @get:JvmName("getOnIconContainer") public val onIconContainer: Color get() = textOnDark
    @get:JvmName("getOnSurfaceNeutralPrimary") public val onSurfaceNeutralPrimary: Color get() = text
    @get:JvmName("getOverlay") public val overlay: Color get() = palette11Color1
    @get:JvmName("getOverlayBackground") public val overlayBackground: Color get() = palette11Color1
    @get:JvmName("getPageColorPrimary") public val pageColorPrimary: Color get() = primary
    @get:JvmName("getPaper") public val paper: Color get() = textOnDark
    @get:JvmName("getPendingIconColor") public val pendingIconColor: Color get() = iconDefault
    @get:JvmName("getPlaceholder") public val placeholder: Color get() = skeletonBackground
    @get:JvmName("getPlaceholderColor") public val placeholderColor: Color get() = skeletonBackground
    @get:JvmName("getPrimaryContent") public val primaryContent: Color get() = text
    @get:JvmName("getPrimaryTextColor") public val primaryTextColor: Color get() = text
    @get:JvmName("getProgressIndicator") public val progressIndicator: Color get() = primary
    // This line and the next set JVM names without the get prefix, so Java callers invoke
    // progressBarColor() and progressBarTrackColor(); Kotlin callers still read them as
    // properties. progressBarColor takes three hops: progressIndicator, then primary, then
    // palette1Color5.
    @get:JvmName("progressBarColor") public val progressBarColor: Color get() = progressIndicator
    @get:JvmName("progressBarTrackColor") public val progressBarTrackColor: Color get() = skeletonBackground
    @get:JvmName("getPromotionColor") public val promotionColor: Color get() = promotion
    @get:JvmName("getPromotionContent") public val promotionContent: Color get() = promotion
    @get:JvmName("getPromotionContentMuted") public val promotionContentMuted: Color get() = promotion
    @get:JvmName("getPromotionDefault") public val promotionDefault: Color get() = promotion
    @get:JvmName("getPromotionHighlight") public val promotionHighlight: Color get() = promotion
    // rating resolves through iconWarning to palette8Color4.
    @get:JvmName("getRating") public val rating: Color get() = iconWarning
    @get:JvmName("getRemoveButtonBackground") public val removeButtonBackground: Color get() = background
    @get:JvmName("getRowBackground") public val rowBackground: Color get() = background
    @get:JvmName("getSavingsText") public val savingsText: Color get() = promotion
    @get:JvmName("getScreenBackground") public val screenBackground: Color get() = background
    // scrim and shadow return black as stored in palette10Color2, with whatever alpha its packed
    // value carries; nothing here changes the alpha.
    @get:JvmName("getScrim") public val scrim: Color get() = black
    @get:JvmName("getSearchBackgroundCollapsed") public val searchBackgroundCollapsed: Color get() = background
    @get:JvmName("getSearchBackgroundExpanded") public val searchBackgroundExpanded: Color get() = background
    @get:JvmName("getSearchBarBackground") public val searchBarBackground: Color get() = background
    @get:JvmName("getSearchButtonBackground") public val searchButtonBackground: Color get() = backgroundAction
    @get:JvmName("getSearchButtonContent") public val searchButtonContent: Color get() = text
    @get:JvmName("getSecondary900") public val secondary900: Color get() = secondary
    @get:JvmName("getSecondaryAccent") public val secondaryAccent: Color get() = accent
    @get:JvmName("getSecondaryContainer") public val secondaryContainer: Color get() = secondary
    @get:JvmName("getSecondaryText") public val secondaryText: Color get() = textSecondary
    @get:JvmName("getSecondaryTextColor") public val secondaryTextColor: Color get() = textSecondary
    @get:JvmName("getSelectedBorder") public val selectedBorder: Color get() = primary
    @get:JvmName("getSelectedIcon") public val selectedIcon: Color get() = iconDefault
    @get:JvmName("getSelectedIconColor") public val selectedIconColor: Color get() = iconDefault
    @get:JvmName("getShadow") public val shadow: Color get() = black
    @get:JvmName("getSheetBackground") public val sheetBackground: Color get() = background
    @get:JvmName("getShimmerBackground") public val shimmerBackground: Color get() = skeletonBackground
    @get:JvmName("getSkeleton") public val skeleton: Color get() = skeletonBackground
    @get:JvmName("getSkeletonColor") public val skeletonColor: Color get() = skeletonBackground
    @get:JvmName("getSkeletonFill") public val skeletonFill: Color get() = skeletonBackground
    @get:JvmName("getSkeletonHighlight") public val skeletonHighlight: Color get() = skeletonBackground
    @get:JvmName("getStatusBar") public val statusBar: Color get() = background
    // success, success500, successIconColor, textPositive, decorationPositive and iconPositive all
    // reach palette7Color5 through iconSuccess; successBackground and successContainer go through
    // backgroundSuccess to palette7Color1.
    @get:JvmName("getSuccess") public val success: Color get() = iconSuccess
    @get:JvmName("getSuccess500") public val success500: Color get() = iconSuccess
    @get:JvmName("getSuccessBackground") public val successBackground: Color get() = backgroundSuccess
    @get:JvmName("getSuccessContainer") public val successContainer: Color get() = backgroundSuccess
    @get:JvmName("getSuccessIconColor") public val successIconColor: Color get() = iconSuccess
    @get:JvmName("getSupportingText") public val supportingText: Color get() = textSecondary
    @get:JvmName("getSurfaceNeutralPrimaryDefault") public val surfaceNeutralPrimaryDefault: Color get() = background
    @get:JvmName("getSurfaceNeutralPrimaryDisabled") public val surfaceNeutralPrimaryDisabled: Color get() = surfaceDisabled
    @get:JvmName("getSurfaceSecondary") public val surfaceSecondary: Color get() = background
    @get:JvmName("getSurfaceSelected") public val surfaceSelected: Color get() = background
    @get:JvmName("getTextColor") public val textColor: Color get() = text
    @get:JvmName("getTextPositive") public val textPositive: Color get() = iconSuccess
    @get:JvmName("getTextPromotion") public val textPromotion: Color get() = promotion
    @get:JvmName("getTileBackground") public val tileBackground: Color get() = background
    @get:JvmName("getTitleColor") public val titleColor: Color get() = text
    @get:JvmName("getTitleText") public val titleText: Color get() = text
    @get:JvmName("getToolbarBackground") public val toolbarBackground: Color get() = background
    @get:JvmName("getTooltipContent") public val tooltipContent: Color get() = textSecondary
    @get:JvmName("getTopGradient") public val topGradient: Color get() = background
    // transparent is the only name not taken from the palette. It returns Compose's
    // Color.Transparent constant, so no constructor argument affects it.
    @get:JvmName("getTransparent") public val transparent: Color get() = Color.Transparent
    // From here on, names read palette slots directly. Several duplicate slots already named
    // above: contentPrimary and onSurface equal text, contentSecondary equals textSecondary, and
    // backgroundPrimary and cardBackground equal background. Because none of them goes through its
    // twin, retargeting one leaves the other unchanged.
    @get:JvmName("getContentPrimary") public val contentPrimary: Color get() = palette5Color9
    @get:JvmName("getContentSecondary") public val contentSecondary: Color get() = palette5Color7
    @get:JvmName("getContentDisabled") public val contentDisabled: Color get() = palette5Color6
    @get:JvmName("getOnSurface") public val onSurface: Color get() = palette5Color9
    @get:JvmName("getOnSurfaceVariant") public val onSurfaceVariant: Color get() = palette5Color7
    @get:JvmName("getSurfaceVariant") public val surfaceVariant: Color get() = palette5Color2
    @get:JvmName("getBackgroundPrimary") public val backgroundPrimary: Color get() = palette5Color1
    @get:JvmName("getCardBackground") public val cardBackground: Color get() = palette5Color1
    @get:JvmName("getDivider") public val divider: Color get() = palette5Color3
    // iconDefault and iconTint both read palette5Color9. The icon aliases above go through
    // iconDefault only, so retargeting iconTint does not move them.
    @get:JvmName("getIconDefault") public val iconDefault: Color get() = palette5Color9
    @get:JvmName("getIconTint") public val iconTint: Color get() = palette5Color9
    @get:JvmName("getIconError") public val iconError: Color get() = palette6Color5
    @get:JvmName("getErrorTint") public val errorTint: Color get() = palette6Color5
    @get:JvmName("getIconSuccess") public val iconSuccess: Color get() = palette7Color5
    // iconWarning uses Color4, one slot lighter than the Color5 that iconError and iconSuccess
    // use.
    @get:JvmName("getIconWarning") public val iconWarning: Color get() = palette8Color4
    // iconInfo uses Color3 of the four-slot info palette; infoContent and infoContentLight both go
    // through it, so they are equal.
    @get:JvmName("getIconInfo") public val iconInfo: Color get() = palette9Color3
    @get:JvmName("getIconAction") public val iconAction: Color get() = palette3Color5
    @get:JvmName("getBackgroundError") public val backgroundError: Color get() = palette6Color1
    @get:JvmName("getBackgroundSuccess") public val backgroundSuccess: Color get() = palette7Color1
    @get:JvmName("getBackgroundWarning") public val backgroundWarning: Color get() = palette8Color1
    @get:JvmName("getBackgroundInfo") public val backgroundInfo: Color get() = palette9Color1
    // backgroundAction is the target of actionBackground, backgroundActionPrimary,
    // buttonBackground, counterBackground and searchButtonBackground, all of which resolve to
    // palette3Color1.
    @get:JvmName("getBackgroundAction") public val backgroundAction: Color get() = palette3Color1
    // black is the only reader of palette10Color2; scrim and shadow reach that slot through it.
    @get:JvmName("getBlack") public val black: Color get() = palette10Color2
    @get:JvmName("getIconDisabled") public val iconDisabled: Color get() = palette5Color6
    @get:JvmName("getContentError") public val contentError: Color get() = palette6Color5
    // promotion is the hub for appliedPromotionIcon, offer, offerContent, the promotion names,
    // savingsText and textPromotion.
    @get:JvmName("getPromotion") public val promotion: Color get() = palette4Color5
    // contentPromotional reads palette4Color5 directly, in parallel with promotion, so the two are
    // equal only while both point at that slot.
    @get:JvmName("getContentPromotional") public val contentPromotional: Color get() = palette4Color5
}
