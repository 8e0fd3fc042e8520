/*
 * Checks that BookSlotUseCase books through the data source and returns the booking result itself.
 * Only when the booking succeeds does it refresh the basket and then the propositions. The data
 * source, the basket step and the propositions step all append to one calls list, so a single
 * assertion fixes both which steps ran and their order.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.model.AvailableSlot
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.UUID

class BookSlotUseCaseTest {

    private val calls = mutableListOf<String>()

    private fun slots(result: Any) = object : SlotDataSource {
        override suspend fun cancelBooking(uuid: UUID, orderId: String, slotId: String, addressId: String, deliveryOption: String) = Unit
        override suspend fun changeSlot(orderId: String, slotId: String, addressId: String, updateDeliveryOptions: UpdateDeliveryOptions): Result<DeliveryOptions, Throwable> = TODO()
        override suspend fun createBooking(uuid: UUID, orderId: String, slotId: String, addressId: String, deliveryOption: String): Result<Unit, Throwable> = TODO()
        override suspend fun fetchCarriers(): Result<Unit, Throwable> = TODO()
        override suspend fun fetchSlotsForDay(date: String): AvailableSlot = TODO()
        override suspend fun fetchSlotsForOrder(orderId: String, refresh: Boolean): Result<SlotConfiguration, Throwable> = TODO()
        override suspend fun reserveSlot(orderId: String, slotId: String, addressId: String): Result<DeliveryOptions, Throwable> = TODO()
        override suspend fun updateSlot(orderId: String, slotId: String, externalAddressDto: ExternalAddressDto?, deliveryOption: String): Result<BookSlotResponse, Throwable> {
            calls += "book $orderId $slotId $deliveryOption"
            // Generics are erased, so the cast succeeds for any Result; the tests pass Result
            // values with a String payload.
            @Suppress("UNCHECKED_CAST")
            return result as Result<BookSlotResponse, Throwable>
        }
    }

    /**
     * Shares the calls list with the data source, so the order across collaborators is recorded.
     */
    private val basket = clearBasketRecordingTo(calls)

    private val propositions = propositionsRecordingTo(calls)

    @Test
    fun aBookedSlotRefreshesTheBasketThenThePropositions() = runBlocking {
        val booked = Result.Success("booked")

        // The fourth argument reaches updateSlot as the delivery option, as the logged "book order
        // slot basket" shows.
        val result = BookSlotUseCase(slots(booked), basket, propositions).submitBooking("order", "slot", null, "basket")

        // assertSame confirms that the exact object from the data source is returned, not a copy.
        assertSame(booked, result)
        assertEquals(listOf("book order slot basket", "basket true", "propositions PropositionsOnly"), calls)
    }

    @Test
    fun aFailedBookingIsReturnedAndRefreshesNothing() = runBlocking {
        val failed = Result.Failure(IllegalStateException("slot taken"))

        val result = BookSlotUseCase(slots(failed), basket, propositions).submitBooking("order", "slot", null, "basket")

        assertSame(failed, result)
        // Nothing after the booking ran.
        assertEquals(listOf("book order slot basket"), calls)
    }
}
