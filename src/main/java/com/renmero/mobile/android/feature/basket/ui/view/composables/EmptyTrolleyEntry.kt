package com.renmero.mobile.android.feature.basket.ui.view.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of EmptyTrolleyKt.EmptyTrolley (compiled form): the empty trolley with its two actions. */
@Composable
internal fun EmptyTrolley(
    modifier: Modifier = Modifier,
    isPrimary: Boolean,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
) {
    EmptyTrolleyKt.EmptyTrolley(androidx.compose.ui.r.of(modifier), isPrimary, onPrimaryAction, onSecondaryAction, r.of(currentComposer), 0, 0)
}
