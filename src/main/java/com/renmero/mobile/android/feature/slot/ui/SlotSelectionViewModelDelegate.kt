/*
 * Runs a two-step delivery slot flow. bookSlot books a slot and returns one of three outcomes:
 * another checkout group changed, order changes are needed, or the booking is confirmed.
 * confirmSlot then confirms the booking. Both methods return a Result whose failure carries a
 * mapped error message. The bookedSlot field is the only state shared between them: bookSlot sets
 * it only in the other-checkout-group case, and confirmSlot reads it, so confirmSlot must follow
 * such a bookSlot call.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.common.RegionChangeHandler
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.awaitResult
import com.renmero.mobile.android.feature.slot.domain.SetRegionChangeFromUserUseCase
import com.renmero.mobile.android.feature.slot.ui.mapper.SlotBookingErrorMapper
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingEvent.SlotBookingError
import com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.CancelSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.ConfirmSlotUseCase
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import java.util.concurrent.CancellationException

class SlotSelectionViewModelDelegate(
    private val cancelSlot: CancelSlotUseCase,
    private val bookDeliverySlot: BookSlotUseCase,
    private val confirmSlot: ConfirmSlotUseCase,
    private val setRegionChangeFromUser: SetRegionChangeFromUserUseCase,
    private val regionChangeHandler: RegionChangeHandler,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
    private val slotReporter: SlotReporter,
    private val bookSlotErrorMapper: SlotBookingErrorMapper,
) {
    /**
     * Reading this before bookSlot has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var bookedSlot: BookedSlot

    suspend fun bookSlot(
        deliveryReference: DeliveryReference?,
        slotReference: SlotReference?,
        orderId: OrderReference?,
        isCheckingOut: Boolean,
        pageId: PageId?,
    ): Result<SlotBookingResult, SlotBookingError> {
        // Suspends until the booking finishes. On failure, the method returns early with only the
        // mapped message, skipping region handling and reporting.
        val bookedSlotResult = awaitResult(bookDeliverySlot.execute(deliveryReference, slotReference))
        if (bookedSlotResult is Result.Failure) {
            return Result.Failure(SlotBookingError(bookSlotErrorMapper.toErrorMessage(bookedSlotResult.error)))
        }
        // Any result that is not a Failure is treated as a Success here.
        val bookSlotResponse = (bookedSlotResult as Result.Success<BookSlotResponse>).data
        // The flag is nullable, so null counts as false. In this case the slot is stored and the
        // method returns without region handling or reporting, leaving both to confirmSlot.
        if (bookSlotResponse.isOtherCheckoutGroupChanged == true) {
            bookedSlot = bookSlotResponse.bookedSlot
            return Result.Success(SlotBookingResult.OtherCheckoutGroupChanged(bookSlotResponse))
        }
        // Runs before the order-change check, so the region change is applied even when
        // OrderChangesRequired is returned.
        handleRegionChange(bookSlotResponse.bookedSlot.region)
        // For example, one unavailable item alone, or a changed total alone, yields
        // OrderChangesRequired, and the slot is not reported.
        if (requiresOrderChanges(bookSlotResponse)) {
            return Result.Success(SlotBookingResult.OrderChangesRequired)
        }
        reportBookedSlot(bookSlotResponse.bookedSlot, orderId, isCheckingOut, pageId)
        return Result.Success(SlotBookingResult.Confirmed)
    }

    suspend fun confirmSlot(
        draftBasketId: String?,
        isCheckingOut: Boolean,
        shippingGroupType: String?,
        orderId: OrderReference?,
        deliveryReference: DeliveryReference?,
        deliveryAddress: DeliveryAddress?,
        pageId: PageId?,
    ): Result<SlotBookingResult, SlotBookingError> {
        // CancellationException is rethrown so that coroutine cancellation propagates instead of
        // surfacing as a booking error. Every other Throwable becomes a mapped Failure.
        try {
            val viewId = pageViewEventReporterHelper.currentPageViewId()
            confirmSlot.execute(viewId, draftBasketId, shippingGroupType, deliveryReference)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return Result.Failure(SlotBookingError(bookSlotErrorMapper.toErrorMessage(e)))
        }
        // The slot stored by the preceding bookSlot call is the one being confirmed.
        handleRegionChange(bookedSlot.region)
        // Without a delivery address, the caller is sent to order changes and the slot is not
        // reported.
        if (deliveryAddress == null) {
            return Result.Success(SlotBookingResult.OrderChangesRequired)
        }
        reportBookedSlot(bookedSlot, orderId, isCheckingOut, pageId)
        return Result.Success(SlotBookingResult.Confirmed)
    }

    /**
     * Marks the change as user-initiated before handing the region to the handler. A null region
     * is passed through unchanged.
     */
    private fun handleRegionChange(region: Region?) {
        setRegionChangeFromUser.execute()
        regionChangeHandler.handleRegionChange(region, true)
    }

    /**
     * Any single one of the four conditions is enough to require order changes.
     */
    private fun requiresOrderChanges(bookSlotResponse: BookSlotResponse) =
        bookSlotResponse.unavailableItems.isNotEmpty() ||
            bookSlotResponse.invalidVouchers.isNotEmpty() ||
            bookSlotResponse.hasTotalChanged ||
            bookSlotResponse.hasRegionChanged

    private fun reportBookedSlot(
        bookedSlot: BookedSlot,
        orderId: OrderReference?,
        isCheckingOut: Boolean,
        pageId: PageId?,
    ) {
        // The reporter takes orderId last, unlike this method's parameter order.
        slotReporter.reportBookedSlot(bookedSlot, isCheckingOut, pageId, orderId)
    }
}
