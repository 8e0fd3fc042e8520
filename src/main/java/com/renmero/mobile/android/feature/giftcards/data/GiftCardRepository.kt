/*
 * Wraps the gift card calls for the active cart, turning successful responses into domain values
 * and passing failures through unchanged. Add and reuse map their response with GiftCardMapper,
 * while remove passes its checkout summary to CheckoutRepository.updateCheckout.
 */
package com.renmero.mobile.android.feature.giftcards.data

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.giftcards.data.mapper.GiftCardMapper
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.giftcards.data.dto.AddGiftCardDto
import com.renmero.mobile.android.lib.giftcards.data.dto.ReuseGiftCardDto
import java.util.UUID
import javax.inject.Inject

class GiftCardRepository @Inject internal constructor(
    private val api: GiftCardsApi,
    private val mapper: GiftCardMapper,
    private val checkoutRepository: CheckoutRepository,
) {

    /**
     * A Failure is returned as the same Result instance, so the caller gets the original
     * Throwable.
     */
    suspend fun addGiftCard(analyticsSourceId: UUID, giftCardNumber: String, giftCardPin: String) =
        when (val result = api.addGiftCard(analyticsSourceId, AddGiftCardDto(giftCardNumber, giftCardPin))) {
            is Result.Success -> mapper.map(result.value).toSuccess()
            is Result.Failure -> result
        }

    /**
     * Removal answers with a cart checkout summary, not a gift card response, so it goes through
     * the checkout repository instead of the mapper. The as cast needs updateCheckout to return a
     * CheckoutSummaryData.
     */
    suspend fun removeGiftCard(analyticsSourceId: UUID, fundingInstrumentId: String) =
        when (val result = api.removeGiftCard(analyticsSourceId, fundingInstrumentId)) {
            is Result.Success -> (checkoutRepository.updateCheckout(result.value) as CheckoutSummaryData).toSuccess()
            is Result.Failure -> result
        }

    suspend fun reuseGiftCard(analyticsSourceId: UUID, fundingInstrumentId: String) =
        when (val result = api.reuseGiftCard(analyticsSourceId, ReuseGiftCardDto(fundingInstrumentId))) {
            is Result.Success -> mapper.map(result.value).toSuccess()
            is Result.Failure -> result
        }
}
