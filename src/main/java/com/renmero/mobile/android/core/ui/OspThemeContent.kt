@file:JvmName("OspThemeContentKt")

package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.renmero.mobile.android.salt.theme.SaltColors
import com.renmero.mobile.android.salt.theme.SaltSpacing
import com.renmero.mobile.android.salt.theme.SaltTypography

/**
 * The app's theme (OspThemeKt.OspTheme: the Salt theme with the app's colors, fonts and texts)
 * around [content], as Kotlin callers name it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
public fun OspThemeContent(content: @Composable () -> Unit) {
    OspThemeKt.OspTheme(content as Function2<Composer, Int, Unit>, r.of(currentComposer), 0)
}

/** Same as [OspThemeContent]. */
@Composable
public fun OspTheme(content: @Composable () -> Unit) {
    OspThemeContent(content)
}

/** Same as [OspThemeContent]. */
@Composable
public fun SaltTheme(content: @Composable () -> Unit) {
    OspThemeContent(content)
}

/** Same as [OspThemeContent]. */
@Composable
public fun SaltThemeContent(content: @Composable () -> Unit) {
    OspThemeContent(content)
}

/** Same as [OspThemeContent]. */
@Composable
public fun saltTheme(content: @Composable () -> Unit) {
    OspThemeContent(content)
}

/** Same as [OspThemeContent]. */
@Composable
public fun saltThemeContent(content: @Composable () -> Unit) {
    OspThemeContent(content)
}

/** Same as [OspThemeContent]. */
@Composable
public fun SaltThemeContainer(content: @Composable () -> Unit) {
    OspThemeContent(content)
}

/**
 * The Salt values of the surrounding theme, for the callers that read them under this package's
 * SaltTheme.
 */
public object SaltTheme {
    public val colors: SaltColors
        @Composable @ReadOnlyComposable get() = com.renmero.mobile.android.salt.theme.SaltTheme.colors

    public val typography: SaltTypography
        @Composable @ReadOnlyComposable get() = com.renmero.mobile.android.salt.theme.SaltTheme.typography

    public val spacing: SaltSpacing
        @Composable @ReadOnlyComposable get() = com.renmero.mobile.android.salt.theme.SaltTheme.spacing

    public val dimensions: SaltSpacing
        @Composable @ReadOnlyComposable get() = com.renmero.mobile.android.salt.theme.SaltTheme.spacing

    public val dimens: SaltSpacing
        @Composable @ReadOnlyComposable get() = com.renmero.mobile.android.salt.theme.SaltTheme.spacing
}

/**
 * FontFamily(Font(first), Font(second)) for OspThemeKt.createThemeFontFamily (Java cannot call Font's
 * mangled name).
 */
public fun themeFontFamily(firstFont: Int, firstWeight: FontWeight, secondFont: Int, secondWeight: FontWeight): FontFamily =
    FontFamily(Font(firstFont, firstWeight), Font(secondFont, secondWeight))
