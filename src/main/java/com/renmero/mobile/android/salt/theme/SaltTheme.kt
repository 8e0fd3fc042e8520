package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.r3

/**
 * The Salt values that SaltTheme (SaltThemeKt.SaltTheme) supplies, read in composition. Reading one
 * outside SaltTheme fails with the message of its local's default.
 */
public object SaltTheme {
    public val colors: SaltColors
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalColors)

    /** The colors, under the name the search field reads its icon tint (iconColors.baseContent). */
    public val iconColors: SaltColors
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalColors)

    public val typography: SaltTypography
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalTypography)

    public val spacing: SaltSpacing
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalSpacing)

    /** The spacing, under the names some screens read it (dimensions.spacing, dimens.spacingL ...). */
    public val dimensions: SaltSpacing
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalSpacing)

    public val dimens: SaltSpacing
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalSpacing)

    public val spacings: SaltSpacing
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalSpacing)

    public val space: SaltSpacing
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalSpacing)

    /** The typography, under the name some screens read it (textStyles.label ...). */
    public val textStyles: SaltTypography
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalTypography)

    public val shapes: SaltShapes
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalShapes)

    public val elevation: SaltElevation
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalElevation)

    public val border: SaltBorder
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalBorder)

    public val config: SaltConfig
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalConfig)

    /** The theme's texts (SaltConfig), as the components name them (strings.alertBannerTypeError ...). */
    public val strings: SaltConfig
        @Composable @ReadOnlyComposable get() = current(SaltThemeKt.LocalConfig)

    @Suppress("UNCHECKED_CAST")
    @Composable
    @ReadOnlyComposable
    private fun <T> current(local: r3<*>): T = (local as CompositionLocal<T>).current
}
