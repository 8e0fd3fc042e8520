/*
 * Forwards sheet-visibility changes to BookSlotView: true reports the carrier selection sheet as
 * shown, and false reports it as dismissed, whatever caused the hide.
 */
package com.renmero.mobile.android.feature.carriers.ui.components

import com.renmero.mobile.android.feature.carriers.ui.BookSlotView
import kotlinx.coroutines.flow.FlowCollector

internal class CarriersSelectionCollector(private val callbacks: BookSlotView) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) callbacks.onCarriersSelectionShown() else callbacks.onDismissCarriersSelection()
    }
}
