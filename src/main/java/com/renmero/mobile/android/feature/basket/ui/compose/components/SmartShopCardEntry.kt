package com.renmero.mobile.android.feature.basket.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The Kotlin entry of SmartShopCardKt.SmartShopCard (compiled form: its impression runs the second argument, its card's button the third). */
@Composable
internal fun SmartShopCard(modifier: Modifier = Modifier, onAction: () -> Unit, onShown: () -> Unit) {
    SmartShopCardKt.SmartShopCard(modifier, onShown, onAction, currentComposer, 0, 0)
}
