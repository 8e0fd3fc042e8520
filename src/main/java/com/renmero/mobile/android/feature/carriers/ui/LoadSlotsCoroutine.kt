/*
 * Records a basket-refresh wait metric, syncs slots, then refreshes content on the IO dispatcher,
 * always marking the reserved slot as changed.
 */
package com.renmero.mobile.android.feature.carriers.ui

import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import kotlinx.coroutines.withContext

internal suspend fun CarriersViewModel.loadSlots(forceRefresh: Boolean) {
    BookSlotMetrics.trackWaitingForBasketRefresh()
    slotRepository.syncSlots()
    withContext(dispatchers.io()) {
        refreshContent(
            reservedSlotHasChanged = true,
            forceRefresh = forceRefresh,
            slotAction = shippingType,
        )
    }
}
