/*
 * Runs a slot request against the slot data source through its cancelBooking call, then executes
 * the basket use case and reloads propositions. execute and cancelSlotRequest both funnel into
 * submitSlotRequest: execute throws on missing input or failure, while cancelSlotRequest reports
 * the outcome as a result. If the data-source call throws, the basket and proposition steps never
 * run.
 */
package com.renmero.mobile.android.feature.slotconfirmation.domain

import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase.PropositionScope
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.SlotRequestService
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ConfirmSlotUseCase @Inject constructor(
    private val basketUseCase: ClearBasketUseCase,
    private val slotRepository: SlotDataSource,
    private val propositionsUseCase: PropositionsUseCase,
) : SlotRequestService, com.renmero.mobile.android.lib.slot.domain.ConfirmSlotUseCase {

    /**
     * Confirms the booked slot of the draft basket through submitSlotRequest (with no original
     * cart proposition), so the basket and the propositions are refreshed after it; throws when it
     * fails.
     */
    override suspend fun execute(
        correlationId: UUID?,
        draftBasketId: String?,
        shippingGroupType: String?,
        deliveryReference: DeliveryReference?,
    ) = submitSlotRequest(correlationId, requireNotNull(draftBasketId), null, shippingGroupType, requireNotNull(deliveryReference).value)

    /**
     * Propagates any exception from its three steps, which run strictly in sequence.
     */
    override suspend fun submitSlotRequest(
        requestId: UUID?,
        basketId: String,
        bookingSlotId: String?,
        orderDeliveryTime: String?,
        orderDeliveryEndTime: String,
    ) {
        // Arguments pass through unchanged and in the same order; a throw here skips both
        // follow-up calls.
        slotRepository.cancelBooking(
            requestId,
            basketId,
            bookingSlotId,
            orderDeliveryTime,
            orderDeliveryEndTime,
        )

        // Runs only after the data-source call returns, and before the propositions reload.
        basketUseCase.execute(true)
        propositionsUseCase(scope = PropositionScope.PropositionsOnly)
    }

    /**
     * Same work as submitSlotRequest, but failures come back as a result value instead of being
     * thrown.
     */
    override suspend fun cancelSlotRequest(
        requestId: UUID,
        basketId: String,
        bookingSlotId: String,
        orderDeliveryTime: String,
        orderDeliveryEndTime: String,
    ) =
        try {
            submitSlotRequest(
                requestId = requestId,
                basketId = basketId,
                bookingSlotId = bookingSlotId,
                orderDeliveryTime = orderDeliveryTime,
                orderDeliveryEndTime = orderDeliveryEndTime,
            )
            ResultUtils.success(Unit)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates and is not reported as a failure
            // result.
            throw e
        } catch (e: Throwable) {
            // Every other Throwable, including Errors, becomes a failure result.
            ResultUtils.failure(e)
        }
}
