package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.renmero.mobile.android.feature.basket.ui.split.model.MultipleDeliveriesUiState

/** The Kotlin entry of MultipleDeliveriesScreenKt.MultipleDeliveriesScreen (compiled form): the sheet of the basket's deliveries. */
@Composable
internal fun MultipleDeliveriesScreen(data: MultipleDeliveriesUiState, onCloseClicked: () -> Unit) {
    MultipleDeliveriesScreenKt.MultipleDeliveriesScreen(data, onCloseClicked, currentComposer, 0)
}
