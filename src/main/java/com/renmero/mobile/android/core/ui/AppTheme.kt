@file:JvmName("AppThemeKt")

package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable

/**
 * The app's theme around [content]: OspTheme (the Salt theme with the app's colours, fonts and
 * texts), as the screens name it.
 */
@Composable
public fun AppTheme(content: @Composable () -> Unit) {
    OspThemeContent(content)
}

/** Same as [AppTheme]. */
@Composable
public fun AppThemeContent(content: @Composable () -> Unit) {
    OspThemeContent(content)
}
