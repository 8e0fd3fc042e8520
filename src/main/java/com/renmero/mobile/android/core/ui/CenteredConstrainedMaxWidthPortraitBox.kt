package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp

/**
 * Fills the screen and centres [content] horizontally, no wider than the screen is in portrait (its shorter side),
 * so a landscape or tablet screen shows the content at phone width.
 */
@Composable
fun CenteredConstrainedMaxWidthPortraitBox(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    val configuration = LocalConfiguration.current
    val portraitWidth = minOf(configuration.screenWidthDp, configuration.screenHeightDp).dp
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        Box(modifier = Modifier.widthIn(max = portraitWidth).fillMaxHeight(), content = content)
    }
}
