package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.r3
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The window type that SaltTheme supplies to its content (LocalWindowType); SaltSpacing reads its
 * spacing scale for the page and content margins.
 */
@Immutable
public data class WindowType(val spacingScale: SpacingScale)

public val LocalWindowType: r3<WindowType> = r3 {
    error("You need to wrap the composable in SaltTheme in order to use LocalWindowType")
}

/**
 * The window type of the current configuration's width: below 600 dp Compact, below 840 dp Regular,
 * else Spacious.
 */
@Composable
public fun rememberWindowSize(): WindowType {
    val widthDp = LocalConfiguration.current.screenWidthDp
    val scale = when {
        widthDp < 600 -> SpacingScale.Compact
        widthDp < 840 -> SpacingScale.Regular
        else -> SpacingScale.Spacious
    }
    return WindowType(scale)
}
