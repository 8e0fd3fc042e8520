/*
 * Keeps one composable lambda that fills a LazyColumn with onDemandSlots built from three sample
 * range slots.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable

internal object SlotsOnDemandComponentsSingletons {
    @JvmField
    val `lambda-1`: @Composable () -> Unit = @Composable {
        LazyColumn {
            // Runs in the LazyColumn scope. Slot and hint clicks are ignored, and the hint handler
            // takes two arguments.
            onDemandSlots(
                range = listOf(
                    rangeSlotUi("1"),
                    rangeSlotUi("2"),
                    rangeSlotUi("3")
                ),
                onSlotClick = { },
                onHintClick = { _, _ -> }
            )
        }
    }
}
