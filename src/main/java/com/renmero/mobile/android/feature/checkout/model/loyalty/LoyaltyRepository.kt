/*
 * Wraps the cart loyalty remote calls so checkout code gets domain results. Each method makes one
 * remote call and returns a failure unchanged. On success it either maps the payload with the
 * loyalty converter or hands it to the checkout repository and casts that result to checkout
 * summary data. Methods without a checkout GUID go through placeOrder, and the GUID-taking ones go
 * through updateCheckout.
 */
package com.renmero.mobile.android.feature.checkout.model.loyalty

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummaryData
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.loyalty.data.converter.LoyaltyConverter
import com.renmero.mobile.android.lib.loyalty.data.dto.ApplyLoyaltyDto
import com.renmero.mobile.android.lib.loyalty.domain.model.ApplicableLoyalty
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import java.util.UUID
import javax.inject.Inject

class LoyaltyRepository @Inject internal constructor(
    private val remoteDataSource: CartLoyaltyApi,
    private val loyaltyConverter: LoyaltyConverter,
    private val checkoutRepository: CheckoutRepository
) {

    /**
     * Makes the same request as fetchLoyaltyOffers but maps the data with mapLoyaltyPoints.
     */
    suspend fun fetchLoyaltyCards(): Result<ApplicableLoyalty, Throwable> =
        when (val result = remoteDataSource.getApplicableLoyalty()) {
            is Result.Success -> Result.Success(loyaltyConverter.mapLoyaltyPoints(result.data))
            is Result.Failure -> result
        }

    /**
     * Calls removeCartLoyalty with no checkout GUID and passes its data to placeOrder. If
     * placeOrder returns anything other than CheckoutSummaryData, the cast throws
     * ClassCastException instead of producing a Failure.
     */
    suspend fun syncLoyaltyCards(): Result<CheckoutSummaryData, Throwable> =
        when (val result = remoteDataSource.removeCartLoyalty()) {
            is Result.Success -> Result.Success(checkoutRepository.placeOrder(result.data) as CheckoutSummaryData)
            is Result.Failure -> result
        }

    /**
     * The card id is wrapped in ApplyLoyaltyDto for the non-GUID apply endpoint.
     */
    suspend fun redeemPoints(cardId: Int): Result<CheckoutSummaryData, Throwable> =
        when (val result = remoteDataSource.applyCartLoyalty(applyLoyalty = ApplyLoyaltyDto(cardId))) {
            is Result.Success -> Result.Success(checkoutRepository.placeOrder(result.data) as CheckoutSummaryData)
            is Result.Failure -> result
        }

    /**
     * The GUID alone identifies the checkout here, and no card id is sent.
     */
    suspend fun removeLoyaltyCard(serviceCheckoutGuid: UUID): Result<CheckoutSummaryData, Throwable> =
        when (val result = remoteDataSource.removeCartLoyaltyV2(serviceCheckoutGuid)) {
            is Result.Success -> Result.Success(checkoutRepository.updateCheckout(result.data) as CheckoutSummaryData)
            is Result.Failure -> result
        }

    /**
     * mapLoyaltyCard may return null, and that null is still wrapped in Success. A successful
     * result can therefore carry no convertible loyalty.
     */
    suspend fun fetchLoyaltyOffers(): Result<ConvertibleLoyalty?, Throwable> =
        when (val result = remoteDataSource.getApplicableLoyalty()) {
            is Result.Success -> Result.Success(loyaltyConverter.mapLoyaltyCard(result.data))
            is Result.Failure -> result
        }

    /**
     * A null GUID is forwarded as is. Unlike addLoyaltyCard, no ApplyLoyaltyDto is sent.
     */
    suspend fun selectLoyaltyCard(serviceCheckoutGuid: UUID?): Result<CheckoutSummaryData, Throwable> =
        when (val result = remoteDataSource.applyCartLoyaltyV2(serviceCheckoutGuid)) {
            is Result.Success -> Result.Success(checkoutRepository.updateCheckout(result.data) as CheckoutSummaryData)
            is Result.Failure -> result
        }

    suspend fun addLoyaltyCard(serviceCheckoutGuid: UUID, cardId: Int): Result<CheckoutSummaryData, Throwable> =
        when (val result = remoteDataSource.applyCartLoyaltyV2(serviceCheckoutGuid, applyLoyalty = ApplyLoyaltyDto(cardId))) {
            is Result.Success -> Result.Success(checkoutRepository.updateCheckout(result.data) as CheckoutSummaryData)
            is Result.Failure -> result
        }

    /**
     * Uses the same endpoint as redeemPoints but sends no ApplyLoyaltyDto, and the response goes
     * through placeOrder.
     */
    suspend fun refreshLoyaltyState(): Result<CheckoutSummaryData, Throwable> =
        when (val result = remoteDataSource.applyCartLoyalty()) {
            is Result.Success -> Result.Success(checkoutRepository.placeOrder(result.data) as CheckoutSummaryData)
            is Result.Failure -> result
        }

    companion object {
        /** No loyalty card chosen. */
        const val UNSET_INDEX = -1
    }
}
