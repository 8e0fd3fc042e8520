package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * An exception from either flow cancels the other and is rethrown from syncSlots; nothing is
 * returned to the caller.
 */
class SlotBasketSyncer(
    private val slotsUseCase: ObserveItemsUseCase,
    private val basketUseCase: ObserveBasketUseCase,
) {
    // Each upstream emission is reduced to a plain tick; collecting runs until both flows complete.
    suspend fun syncSlots(): Unit = merge(
        slotsUseCase().map { Unit },
        basketUseCase().map { Unit },
    )
        .collect()
}
