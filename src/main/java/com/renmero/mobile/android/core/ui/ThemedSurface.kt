package com.renmero.mobile.android.core.ui

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import com.renmero.mobile.android.salt.theme.SaltTheme

/** The app's theme ([AppTheme]) around a surface of the theme's background colour that holds [content]. */
@Composable
public fun ThemedSurface(content: @Composable () -> Unit) {
    AppTheme {
        Surface(color = SaltTheme.colors.background, content = content)
    }
}
