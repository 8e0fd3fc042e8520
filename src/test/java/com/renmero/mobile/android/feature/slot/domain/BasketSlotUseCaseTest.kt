/*
 * Checks which BookingStatus BasketSlotUseCase gives for a basket. A given fulfilment is returned
 * as Booked, and the basket-split flag gives BookASlot without fetching. Otherwise the basket's
 * slot from the data source becomes NextAvailable. The fake data source logs the first argument of
 * each fetchSlotsForDay call, so each test can assert whether a fetch happened and with which
 * value.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.DeliveryOption
import com.renmero.mobile.android.core.common.domain.model.ServiceType
import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.TimeValue
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.model.AvailableSlot
import com.renmero.mobile.android.lib.slot.domain.model.BookingStatus
import com.renmero.mobile.android.testing.fake
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The basket's slot status: a booked fulfilment wins; with the basket split on, or no usable next slot, the customer books one. */
class BasketSlotUseCaseTest {

    private val address = DeliveryAddress("a1", "1 Example Road", "Home")
    /**
     * An OnDemand collection slot, the one kind of next slot these tests see offered.
     */
    private val collection = AvailableSlot(ServiceType.OnDemand(TimeValue.CollectionTime(30, 60)), address)
    private val requested = mutableListOf<Any?>()

    /**
     * The flag check is true only when split is set and ENABLE_BASKET_SPLIT is among the flags
     * asked for. next decides what each fetch returns or throws.
     */
    private fun useCase(split: Boolean = false, next: () -> AvailableSlot? = { collection }) = BasketSlotUseCase(
        fake<SlotDataSource> { name, args -> if (name == "fetchSlotsForDay") { requested += args!![0]; next() } else null },
        IsFeatureEnabledUseCase { flags -> split && FeatureFlag.ENABLE_BASKET_SPLIT in flags },
    )

    @Test
    fun aBookedFulfilmentWinsOverEverything() = runBlocking {
        val fulfillment = Fulfillment("a1", null, null, null, DeliveryOption.OnDemandOption(false, TimeValue.DeliveryTime(30), null))
        assertEquals(BookingStatus.Booked(fulfillment), useCase(split = true).updateBasketSlot(fulfillment, "basket-1"))
        // A booked fulfilment short-circuits before any fetch.
        assertEquals(emptyList<Any?>(), requested)
    }

    @Test
    fun withTheBasketSplitOnNoSlotIsFetched() = runBlocking {
        assertEquals(BookingStatus.BookASlot, useCase(split = true).updateBasketSlot(null, "basket-1"))
        assertEquals(emptyList<Any?>(), requested)
    }

    @Test
    fun theBasketsNextSlotIsOfferedUnlessItIsAnOnDemandDeliveryOrTheFetchFails() = runBlocking {
        assertEquals(BookingStatus.NextAvailable(collection), useCase().updateBasketSlot(null, "basket-1"))
        // The basket id is the value the data source is asked with.
        assertEquals(listOf<Any?>("basket-1"), requested)
        val onDemand = AvailableSlot(ServiceType.OnDemand(TimeValue.DeliveryTime(30)), address)
        // An OnDemand delivery slot is not offered. A failing fetch falls back to BookASlot
        // instead of throwing.
        assertEquals(BookingStatus.BookASlot, useCase { onDemand }.updateBasketSlot(null, "basket-1"))
        assertEquals(BookingStatus.BookASlot, useCase { throw IOException("offline") }.updateBasketSlot(null, "basket-1"))
    }
}
