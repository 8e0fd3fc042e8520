/*
 * Builds the app's text styles from dimension resources and places them in a Material Typography.
 * Every style is a composable getter, so each read resolves its size and line height against the
 * current resources and density, and nothing is cached. textSizeResource is the one path from a
 * dimension to a TextUnit. TypographyForMaterial pulls a subset of the styles into Material's
 * slots, so it too can only be read from composable code.
 */
@file:OptIn(ExperimentalTextApi::class)

package com.renmero.mobile.android.core.ui.utils

import androidx.annotation.DimenRes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

import com.renmero.mobile.android.core.ui.R

/**
 * Several Material slots share one style: h1 through h5 all resolve to DisplayM, body1 and
 * subtitle1 to TextLRegular, body2 and subtitle2 to TextMRegular, and caption and overline to
 * TextSRegular.
 */
val TypographyForMaterial: Typography
    @Composable get() = Typography(
        h1 = DisplayM,
        h2 = DisplayM,
        h3 = DisplayM,
        h4 = DisplayM,
        h5 = DisplayM,
        h6 = DisplayS,
        body1 = TextLRegular,
        body2 = TextMRegular,
        subtitle1 = TextLRegular,
        subtitle2 = TextMRegular,
        caption = TextSRegular,
        overline = TextSRegular,
        button = TextMMedium
    )

// Converts a dimension resource to sp through the current density, so the result does not follow the font scale.
@Composable
@ReadOnlyComposable
fun textSizeResource(@DimenRes id: Int): TextUnit {
    return LocalDensity.current.run {
        // toSp divides the dp value by the density's font scale, so a 16dp resource at font scale
        // 1.5 becomes about 10.67sp, which is drawn back at 16dp.
        dimensionResource(id).toSp()
    }
}

/**
 * Size and line height come from a pair of dimension resources, each passed through
 * textSizeResource; the styles below follow the same pattern and mostly differ in that pair and in
 * weight.
 */
private val DisplayM: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.s),
        lineHeight = textSizeResource(id = R.dimen.H),
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

/**
 * Only h6 in TypographyForMaterial uses this smaller display style.
 */
private val DisplayS: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.t),
        lineHeight = textSizeResource(id = R.dimen.I),
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

private val TextLMedium: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.p0),
        lineHeight = textSizeResource(id = R.dimen.J),
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

private val TextLRegular: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.p0),
        lineHeight = textSizeResource(id = R.dimen.J),
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

/**
 * Unlike the other styles here, sets no platformStyle, so includeFontPadding is left to the
 * TextStyle default.
 */
private val TextLSemiBold: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.p0),
        lineHeight = textSizeResource(id = R.dimen.J),
        fontWeight = FontWeight.W600,
        fontFamily = FontFamily.SansSerif
    )

/**
 * Weight W500 over the medium dimension pair; TypographyForMaterial uses it for button.
 */
private val TextMMedium: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.q0),
        lineHeight = textSizeResource(id = R.dimen.K),
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

private val TextMRegular: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.q0),
        lineHeight = textSizeResource(id = R.dimen.K),
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

/**
 * Its size goes through textSizeResource like every other style here, so it follows font scale no
 * more or less than TextMRegular; only its dimension pair differs.
 */
private val TextMRegularNonScalable: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.r0),
        lineHeight = textSizeResource(id = R.dimen.L),
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

private val TextSMedium: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.s0),
        lineHeight = textSizeResource(id = R.dimen.M),
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

private val TextSRegular: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.s0),
        lineHeight = textSizeResource(id = R.dimen.M),
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

/**
 * Uses weight W600, the same numeric weight as TextLSemiBold, at the size and line height of the
 * other XL styles.
 */
private val TextXLBold: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.t0),
        lineHeight = textSizeResource(id = R.dimen.N),
        fontWeight = FontWeight.W600,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

private val TextXLMedium: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.t0),
        lineHeight = textSizeResource(id = R.dimen.N),
        fontWeight = FontWeight.W500,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )

/**
 * W400 counterpart of the two XL styles above, sharing their dimension pair.
 */
private val TextXLRegular: TextStyle
    @Composable get() = TextStyle(
        fontSize = textSizeResource(R.dimen.t0),
        lineHeight = textSizeResource(id = R.dimen.N),
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily.SansSerif,
        platformStyle = PlatformTextStyle(includeFontPadding = true)
    )
