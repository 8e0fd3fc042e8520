/*
 * Checks `ConfirmSlotUseCase.cancelSlotRequest`. A fake slot source records the cancel call and
 * can throw a given error. Shared recording fakes for the basket and propositions write to the
 * same `calls` list, so the list's order is the order of the steps. On success the cancel is
 * followed by both refreshes. A thrown error becomes a `Failure` and skips the refreshes, while a
 * `CancellationException` escapes to the caller.
 */
package com.renmero.mobile.android.feature.slotconfirmation.domain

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
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.UUID
import java.util.concurrent.CancellationException
import com.renmero.mobile.android.feature.slot.domain.clearBasketRecordingTo
import com.renmero.mobile.android.feature.slot.domain.propositionsRecordingTo

class ConfirmSlotUseCaseTest {

    /**
     * One log shared by all three fakes. The assertions compare it in order.
     */
    private val calls = mutableListOf<String>()

    private fun slots(error: Throwable? = null) = object : SlotDataSource {
        override suspend fun cancelBooking(uuid: UUID, orderId: String, slotId: String, addressId: String, deliveryOption: String) {
            // Records "slot <orderId> <slotId>", so the arguments "basket" and "slot" give "slot
            // basket slot".
            calls += "slot $orderId $slotId"
            // Throws only after recording, so the failure tests still see the call in `calls`.
            if (error != null) throw error
        }
        override suspend fun changeSlot(orderId: String, slotId: String, addressId: String, updateDeliveryOptions: UpdateDeliveryOptions): Result<DeliveryOptions, Throwable> = TODO()
        override suspend fun createBooking(uuid: UUID, orderId: String, slotId: String, addressId: String, deliveryOption: String): Result<Unit, Throwable> = TODO()
        override suspend fun fetchCarriers(): Result<Unit, Throwable> = TODO()
        override suspend fun fetchSlotsForDay(date: String): AvailableSlot = TODO()
        override suspend fun fetchSlotsForOrder(orderId: String, refresh: Boolean): Result<SlotConfiguration, Throwable> = TODO()
        override suspend fun reserveSlot(orderId: String, slotId: String, addressId: String): Result<DeliveryOptions, Throwable> = TODO()
        override suspend fun updateSlot(orderId: String, slotId: String, externalAddressDto: ExternalAddressDto?, deliveryOption: String): Result<BookSlotResponse, Throwable> = TODO()
    }

    private val basket = clearBasketRecordingTo(calls)

    private val propositions = propositionsRecordingTo(calls)

    /**
     * A fresh use case per test; `error`, when given, is thrown by the cancel call.
     */
    private fun useCase(error: Throwable? = null) = ConfirmSlotUseCase(basket, slots(error), propositions)

    @Test
    fun aCompletedRequestRefreshesBasketAndPropositionsAndSucceeds() = runBlocking {
        // "basket" is passed as the order id and "slot" as the slot id. The two times do not
        // appear in any recorded entry.
        val result = useCase().cancelSlotRequest(UUID.randomUUID(), "basket", "slot", "10:00", "11:00")

        assertTrue(result is Result.Success)
        // The cancel comes first, then the basket refresh, then the propositions refresh.
        assertEquals(listOf("slot basket slot", "basket true", "propositions PropositionsOnly"), calls)
    }

    @Test
    fun aFailingSlotCallBecomesAFailureAndSkipsTheRefreshes() = runBlocking {
        val error = IllegalStateException("expired")

        val result = useCase(error).cancelSlotRequest(UUID.randomUUID(), "basket", "slot", "10:00", "11:00")

        // `assertSame` requires the exact thrown instance inside the `Failure`, not a wrapped
        // copy.
        assertSame(error, (result as Result.Failure).error)
        assertEquals(listOf("slot basket slot"), calls)
    }

    /**
     * In Kotlin, `kotlinx.coroutines.CancellationException` is an alias of this Java class. The
     * use case must therefore let it escape from `runBlocking` rather than return it as a
     * `Failure`.
     */
    @Test(expected = CancellationException::class)
    fun cancellationIsRethrown() {
        runBlocking {
            useCase(CancellationException("left")).cancelSlotRequest(UUID.randomUUID(), "basket", "slot", "10:00", "11:00")
        }
    }
}
