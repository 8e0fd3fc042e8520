/*
 * Resolves a basket's slot booking status from three sources in a fixed order: an existing
 * fulfillment, then the basket-split flag, then a live slot lookup through the repository. Lookup
 * failures fall back to BookASlot, while coroutine cancellation is rethrown.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import com.renmero.mobile.android.core.common.domain.model.UnavailableChecks
import com.renmero.mobile.android.core.featureflags.FeatureFlag.ENABLE_BASKET_SPLIT
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.BasketSlotUpdater
import com.renmero.mobile.android.lib.slot.domain.model.BookingStatus
import java.util.concurrent.CancellationException
import javax.inject.Inject

/**
 * A use case for resolving the slot booking status of a basket.
 */
class BasketSlotUseCase @Inject constructor(
    private val slotRepository: SlotDataSource,
    private val featureFlags: IsFeatureEnabledUseCase,
) : BasketSlotUpdater {

    /**
     * Branch order matters: a basket that already has a fulfillment reports Booked even when
     * ENABLE_BASKET_SPLIT is on, and the repository is only queried when neither earlier case
     * applies.
     */
    override suspend fun updateBasketSlot(fulfillment: Fulfillment?, basketId: String): BookingStatus = when {
        fulfillment != null -> BookingStatus.Booked(fulfillment)
        featureFlags(ENABLE_BASKET_SPLIT) -> BookingStatus.BookASlot
        else -> fetchSlotSafely(basketId)
    }

    private suspend fun fetchBasketSlot(basketId: String?): BookingStatus {
        // A null id gives BookASlot without any repository request.
        if (basketId == null) return BookingStatus.BookASlot
        val firstAvailableSlot = slotRepository.fetchSlotsForDay(basketId)
        // Only a slot whose service type is found unavailable yields BookASlot; a null slot or
        // null service type makes the check false, so NextAvailable gets the slot as returned,
        // possibly null.
        return if (firstAvailableSlot?.serviceType?.let { UnavailableChecks.isUnavailable(it) } == true) {
            BookingStatus.BookASlot
        } else {
            BookingStatus.NextAvailable(firstAvailableSlot)
        }
    }

    private suspend fun fetchSlotSafely(basketId: String?): BookingStatus = runCatching {
        fetchBasketSlot(basketId)
    }.getOrElse {
        // runCatching also catches cancellation, so it is rethrown here to keep the coroutine
        // stopping instead of turning into BookASlot.
        when (it) {
            is CancellationException -> throw it
            else -> BookingStatus.BookASlot
        }
    }
}
