package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.common.reference.DeliveryReference
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.SlotBookingSubmitter
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.metrics.SlotBookingErrorMetrics
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * A use case for booking a delivery slot.
 */
class BookSlotUseCase @Inject constructor(
    private val slotRepository: SlotDataSource,
    private val basketUseCase: ClearBasketUseCase,
    private val propositionsUseCase: PropositionsUseCase,
) : SlotBookingSubmitter, com.renmero.mobile.android.lib.slot.domain.BookSlotUseCase {

    /**
     * Books the slot at the delivery address through submitBooking (no external address, no
     * shipping group): the booking answer, or the booking's failure as the Single's error.
     */
    override fun execute(deliveryReference: DeliveryReference?, slotReference: SlotReference?): Single<BookSlotResponse> = rxSingle {
        val result = submitBooking(requireNotNull(deliveryReference).value, requireNotNull(slotReference).value, null, null)
        when (result) {
            is Result.Success -> result.data
            is Result.Failure -> throw result.error
        }
    }

    /**
     * Books slot and updates basket content after successful slot booking.
     *
     * @param orderId Identifier of the order
     * @param slotId Identifier of the slot
     * @param externalAddress Delivery address
     * @param basketId Basket identifier
     * @return Result of the slot booking as a `Result`
     */
    override suspend fun submitBooking(
        orderId: String,
        slotId: String,
        externalAddress: ExternalAddressDto?,
        basketId: String?,
    ): Result<BookSlotResponse, Throwable> = (slotRepository.updateSlot(orderId, slotId, externalAddress, basketId) as Result<BookSlotResponse, Throwable>).also {
        // `also` hands the booking result back unchanged. The basket and propositions refresh only
        // after a successful booking, and their return values are ignored.
        if (it is Result.Success) {
            // The basket refresh also asks for updated recommendations, and it runs before the
            // propositions refresh.
            basketUseCase.execute(true)
            propositionsUseCase(PropositionsUseCase.PropositionScope.PropositionsOnly)
            BookSlotMetrics.INSTANCE.trackBasketRefreshed()
        }
        // A failure is only recorded in metrics, split by whether it is an ApiException. The same
        // failure is still returned to the caller.
        if (it is Result.Failure) {
            when (val error = it.error) {
                is ApiException -> SlotBookingErrorMetrics.INSTANCE.trackWebServiceError(error)
                else -> SlotBookingErrorMetrics.INSTANCE.trackOtherError(error)
            }
        }
    }
}
