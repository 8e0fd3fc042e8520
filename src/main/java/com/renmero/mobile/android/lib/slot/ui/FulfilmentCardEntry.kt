package com.renmero.mobile.android.lib.slot.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.lib.slot.ui.model.FulfilmentCardState

/**
 * The Kotlin entry of FulfilmentCardKt.FulfilmentCard (compiled form) for callers that show the
 * card alone: its click, change and impression callbacks and text style keep their defaults.
 */
@Composable
fun FulfilmentCard(
    state: FulfilmentCardState,
    modifier: Modifier = Modifier,
) {
    FulfilmentCardKt.FulfilmentCard(
        state, androidx.compose.ui.r.of(modifier), null, null, null, null, null, null, null, r.of(currentComposer), 0, 0x1fc
    )
}
