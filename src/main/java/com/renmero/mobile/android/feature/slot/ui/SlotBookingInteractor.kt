/*
 * Books a delivery slot for an address and runs the follow-up steps that finish that booking.
 * bookSlotForAddress submits the booking and sorts the response into an outcome: confirmed, order
 * changes required, or another checkout group changed. Only the last outcome stores the response
 * in bookSlotResponse. updateBasketWithSlot and checkoutBookedSlot both need that stored response,
 * so either one must run after such a booking or it throws. A confirmed slot, whether confirmed at
 * once or later by checkoutBookedSlot, leads to the same steps: slots are marked seen, the slot's
 * region is applied and the booking is reported.
 */
package com.renmero.mobile.android.feature.slot.ui

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asFailure
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.feature.slot.domain.SlotPreferenceUpdater
import com.renmero.mobile.android.feature.slot.domain.model.SlotErrorException
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.slot.domain.SlotBookingSubmitter
import com.renmero.mobile.android.lib.slot.domain.SlotRequestService
import com.renmero.mobile.android.lib.slot.domain.UuidSlotSubmitter
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter
import com.renmero.mobile.android.lib.slot.ui.mapper.ErrorMessageMapper
import java.util.concurrent.CancellationException

class SlotBookingInteractor(
    private val basketUseCase: UuidSlotSubmitter,
    private val bookSlotUseCase: SlotBookingSubmitter,
    private val confirmSlotUseCase: SlotRequestService,
    private val slotStore: SlotPreferenceUpdater,
    private val regionChangeNotifier: RegionChangeListener,
    private val analyticsTracker: PageViewTracker,
    private val slotReporter: SlotReporter,
    private val errorMapper: ErrorMessageMapper,
    private val slotBookingExecutor: BookSlotInteractor,
) {
    /**
     * Holds the response from the last booking whose outcome was OtherCheckoutGroupChanged.
     * Confirmed and OrderChangesRequired outcomes leave it unchanged, so it can still hold an
     * older response. A new instance starts with null, and both follow-up calls throw until it is
     * set.
     */
    private var bookSlotResponse: BookSlotResponse? = null

    suspend fun bookSlotForAddress(
        deliveryAddress: DeliveryAddress?,
        slotId: String,
        orderId: String?,
        isCheckingOut: Boolean,
        pageId: PageId,
        shippingGroupType: String,
    ): Result<BookSlotError, BookSlotOutcome> {
        val deliveryReference = deliveryAddress?.deliveryId
        // error() throws IllegalStateException here, so a missing address or an address without a
        // deliveryId ends the call before anything is submitted. Kotlin smart-casts both values to
        // non-null after this check.
        if (deliveryAddress == null || deliveryReference == null) {
            error("deliveryReference is null, did you select address first?")
        }

        val deliveryMethod = deliveryAddress.deliveryMethod
        // When the address has a delivery method, the same booking lambda is passed to
        // slotBookingExecutor.bookSlot together with that method. Otherwise performBooking runs
        // directly. Both branches return the same Result type.
        val result = if (deliveryMethod != null) {
            slotBookingExecutor.bookSlot(deliveryMethod) {
                performBooking(
                    deliveryAddress = deliveryAddress,
                    deliveryReference = deliveryReference,
                    slotId = slotId,
                    orderId = orderId,
                    isCheckingOut = isCheckingOut,
                    pageId = pageId,
                    shippingGroupType = shippingGroupType,
                )
            }
        } else {
            performBooking(
                deliveryAddress = deliveryAddress,
                deliveryReference = deliveryReference,
                slotId = slotId,
                orderId = orderId,
                isCheckingOut = isCheckingOut,
                pageId = pageId,
                shippingGroupType = shippingGroupType,
            )
        }

        return result
    }

    private suspend fun performBooking(
        deliveryAddress: DeliveryAddress,
        deliveryReference: String,
        slotId: String,
        orderId: String?,
        isCheckingOut: Boolean,
        pageId: PageId,
        shippingGroupType: String,
    ): Result<BookSlotError, BookSlotOutcome> {
        // The booking is submitted with delrParams set to null. A successful response becomes a
        // BookSlotOutcome, and a failure is passed on for the error mapping below.
        val bookingResult = when (
            val submitResult = bookSlotUseCase.submitBooking(
                deliveryAddressId = deliveryReference,
                slotId = slotId,
                delrParams = null,
                shippingGroupType = shippingGroupType,
            )
        ) {
            is Result.Success -> {
                val bookSlotResponse = submitResult.data
                when {
                    // The order of these checks sets priority. A response with
                    // isOtherCheckoutGroupChanged true and also with order changes is classed as
                    // OtherCheckoutGroupChanged. A null flag is not equal to true, so it falls
                    // through to the next checks.
                    bookSlotResponse.isOtherCheckoutGroupChanged == true ->
                        BookSlotOutcome.OtherCheckoutGroupChanged(bookSlotResponse)
                    bookSlotResponse.hasBookingIssues() ->
                        BookSlotOutcome.OrderChangesRequired(bookSlotResponse, deliveryAddress)
                    else -> BookSlotOutcome.Confirmed(bookSlotResponse)
                }.asSuccess()
            }

            is Result.Failure -> submitResult
        }

        // A SlotErrorException becomes BookSlotError.Expired. Any other error becomes Generic,
        // with a message from errorMapper and the original error kept as the cause.
        val result = when (bookingResult) {
            is Result.Success -> bookingResult
            is Result.Failure -> {
                val error = bookingResult.error
                if (error is SlotErrorException) {
                    BookSlotError.Expired
                } else {
                    BookSlotError.Generic(
                        message = errorMapper.toErrorMessage(error),
                        cause = error,
                    )
                }.asFailure()
            }
        }

        // Side effects run only on success. Confirmed applies the region and reports the slot.
        // OtherCheckoutGroupChanged saves the response for the two follow-up calls.
        // OrderChangesRequired does nothing here and leaves the outcome for the caller to handle.
        if (result is Result.Success) {
            when (val data = result.data) {
                is BookSlotOutcome.Confirmed -> {
                    applySlotRegion(data.response.bookedSlot.region)
                    val slot = data.response.bookedSlot
                    reportBookedSlot(
                        slot = slot,
                        orderId = orderId,
                        isCheckingOut = isCheckingOut,
                        pageId = pageId,
                        calculatedBasketValue = data.response.basketSummary?.total,
                    )
                }

                is BookSlotOutcome.OtherCheckoutGroupChanged -> bookSlotResponse = data.response
                is BookSlotOutcome.OrderChangesRequired -> Unit
            }
        }
        return result
    }

    /**
     * Needs an earlier OtherCheckoutGroupChanged booking, since it reads the stored response. It
     * throws if no such booking happened, or if that response has no draftBasketId, or if
     * deliveryReference is null.
     */
    suspend fun updateBasketWithSlot(
        shippingGroupType: String,
        deliveryReference: String?,
    ): Result<Unit, Any?> {
        val draftBasketId = bookSlotResponse?.draftBasketId
            ?: error("draftBasketId is null, did you make a slot booking first?")
        val deliveryId = deliveryReference
            ?: error("deliveryReference is null, did you select address first?")

        // The session id comes from the analytics tracker, and phaseId is read again from the
        // stored response. This result is returned as it is, without error mapping.
        return basketUseCase.submitSlot(
            sessionId = analyticsTracker.sessionId,
            draftBasketId = draftBasketId,
            phaseId = bookSlotResponse?.phaseId,
            shippingGroupType = shippingGroupType,
            deliveryAddressId = deliveryId,
        )
    }

    /**
     * Confirms the slot saved by an earlier OtherCheckoutGroupChanged booking. The three error()
     * checks below run outside the try block, so a failed precondition is thrown, not returned as
     * a Result.
     */
    suspend fun checkoutBookedSlot(
        isCheckingOut: Boolean,
        shippingGroupType: String,
        orderId: String?,
        address: DeliveryAddress?,
        pageId: PageId,
    ): Result<BookSlotError, BookSlotConfirmation> {
        val bookSlotResponse = bookSlotResponse
            ?: error("booked slot is null, did you make a slot booking first?")
        val draftBasketId = bookSlotResponse.draftBasketId
            ?: error("draftBasketId is null, did you make a slot booking first?")
        val deliveryReference = address?.deliveryId
            ?: error("deliveryReference is null, did you select address first?")

        // Any Throwable from the request becomes a failed kotlin.Result. The value the request
        // returns is thrown away, so success only means the call did not throw.
        val requestResult = try {
            confirmSlotUseCase.submitSlotRequest(
                sessionId = analyticsTracker.sessionId,
                draftBasketId = draftBasketId,
                phaseId = bookSlotResponse.phaseId,
                shippingGroupType = shippingGroupType,
                deliveryAddressId = deliveryReference,
            )
            kotlin.Result.success(Unit)
        } catch (e: CancellationException) {
            // Cancellation is passed on to the caller instead of being turned into an error result.
            throw e
        } catch (e: Throwable) {
            kotlin.Result.failure(e)
        }

        // On success, the stored response goes through the same region and report steps as a
        // Confirmed booking and is returned as BookSlotConfirmation.Confirmed. On failure, the
        // error always becomes Generic and never Expired, unlike the mapping in performBooking.
        return requestResult.fold(
            onSuccess = {
                applySlotRegion(bookSlotResponse.bookedSlot.region)
                val slot = bookSlotResponse.bookedSlot
                reportBookedSlot(
                    slot = slot,
                    orderId = orderId,
                    isCheckingOut = isCheckingOut,
                    pageId = pageId,
                    calculatedBasketValue = bookSlotResponse.basketSummary?.total,
                )
                Result.Success(BookSlotConfirmation.Confirmed(bookSlotResponse))
            },
            onFailure = {
                Result.Failure(
                    BookSlotError.Generic(
                        message = errorMapper.toErrorMessage(it),
                        cause = it,
                    ),
                )
            },
        )
    }

    /**
     * Marks slots as seen first, then passes the slot's region to the region-change listener with
     * the flag set to true.
     */
    private fun applySlotRegion(region: Region) {
        slotStore.markSlotsSeen()
        regionChangeNotifier.applyRegionChange(region, true)
    }

    /**
     * True if any of the four signals is present. For example, empty order and basket changes with
     * hasPriceChanges true still counts as a booking issue.
     */
    private fun BookSlotResponse.hasBookingIssues(): Boolean {
        return orderChanges.isNotEmpty() ||
            basketChanges.isNotEmpty() ||
            hasSlotChanges ||
            hasPriceChanges
    }

    /**
     * Forwards all arguments to slotReporter. calculatedBasketValue is null when the response has
     * no basket summary.
     */
    private fun reportBookedSlot(
        slot: BookedSlot,
        orderId: String?,
        isCheckingOut: Boolean,
        pageId: PageId,
        calculatedBasketValue: org.joda.money.Money?,
    ) {
        slotReporter.reportBookedSlot(
            slot = slot,
            isCheckingOut = isCheckingOut,
            pageId = pageId,
            calculatedBasketValue = calculatedBasketValue,
            orderId = orderId,
        )
    }
}
