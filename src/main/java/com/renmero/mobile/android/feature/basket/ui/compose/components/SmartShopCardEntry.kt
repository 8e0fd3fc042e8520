package com.renmero.mobile.android.feature.basket.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The Kotlin entry of SmartShopCardKt.SmartShopCard (compiled form): the smart shop card with its action and close. */
@Composable
internal fun SmartShopCard(modifier: Modifier = Modifier, onAction: () -> Unit, onClose: () -> Unit) {
    SmartShopCardKt.SmartShopCard(modifier, onAction, onClose, currentComposer, 0, 0)
}
