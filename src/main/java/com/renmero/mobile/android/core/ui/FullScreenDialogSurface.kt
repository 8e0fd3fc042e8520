package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.theme.SaltTheme

/** The surface of a full-screen dialog: the whole screen in the theme's background colour, [content] on it. */
@Composable
fun FullScreenDialogSurface(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Surface(modifier = modifier.fillMaxSize(), color = SaltTheme.colors.background, content = content)
}
