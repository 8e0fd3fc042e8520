package com.renmero.mobile.android.feature.checkout.model.loyalty

import com.renmero.mobile.android.core.common.domain.model.checkout.CheckoutSummary
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.lib.checkout.domain.CheckoutRepository
import com.renmero.mobile.android.lib.loyalty.data.converter.LoyaltyConverter
import com.renmero.mobile.android.lib.loyalty.data.dto.ApplyLoyaltyDto
import java.util.UUID

/**
 * Every call returns a remote Error unchanged, so the checkout repository is only written after a
 * successful response.
 */
class LoyaltyRepository(
    private val remoteDataSource: CartLoyaltyApi,
    private val loyaltyConverter: LoyaltyConverter,
    private val checkoutRepository: CheckoutRepository
) {

    /**
     * Uses the same getApplicableLoyalty request as fetchLoyaltyOffers, and only the converter
     * mapping differs. Calling both makes two requests.
     */
    suspend fun fetchLoyaltyCards(): Result<List<Points>, Throwable> =
        when (val result = remoteDataSource.getApplicableLoyalty()) {
            is Result.Success -> ResultUtils.success(loyaltyConverter.mapLoyaltyPoints(result.data))
            is Result.Failure -> result
        }

    /**
     * This result goes through placeOrder, as do redeemPoints and refreshLoyaltyState. The
     * serviceCheckoutGuid calls below use updateCheckout instead.
     */
    suspend fun syncLoyaltyCards(): Result<CheckoutSummary?, Throwable> =
        when (val result = remoteDataSource.syncCartLoyalty()) {
            is Result.Success -> ResultUtils.success(checkoutRepository.placeOrder(result.data))
            is Result.Failure -> result
        }

    suspend fun redeemPoints(cardId: Int): Result<CheckoutSummary?, Throwable> =
        when (val result = remoteDataSource.applyCartLoyalty(applyLoyaltyDto = ApplyLoyaltyDto(cardId))) {
            is Result.Success -> ResultUtils.success(checkoutRepository.placeOrder(result.data))
            is Result.Failure -> result
        }

    /**
     * The V2 calls are scoped to one checkout by serviceCheckoutGuid, and their results feed
     * updateCheckout.
     */
    suspend fun removeLoyaltyCard(serviceCheckoutGuid: UUID): Result<CheckoutSummary?, Throwable> =
        when (val result = remoteDataSource.removeCartLoyaltyV2(serviceCheckoutGuid)) {
            is Result.Success -> ResultUtils.success(checkoutRepository.updateCheckout(result.data))
            is Result.Failure -> result
        }

    suspend fun fetchLoyaltyOffers(): Result<List<LoyaltyCard?>, Throwable> =
        when (val result = remoteDataSource.getApplicableLoyalty()) {
            is Result.Success -> ResultUtils.success(loyaltyConverter.mapLoyaltyCard(result.data))
            is Result.Failure -> result
        }

    suspend fun selectLoyaltyCard(serviceCheckoutGuid: UUID): Result<CheckoutSummary?, Throwable> =
        when (val result = remoteDataSource.selectCartLoyaltyV2(serviceCheckoutGuid)) {
            is Result.Success -> ResultUtils.success(checkoutRepository.updateCheckout(result.data))
            is Result.Failure -> result
        }

    suspend fun addLoyaltyCard(serviceCheckoutGuid: UUID, cardId: Int): Result<CheckoutSummary?, Throwable> =
        when (val result = remoteDataSource.applyCartLoyaltyV2(serviceCheckoutGuid, applyLoyaltyDto = ApplyLoyaltyDto(cardId))) {
            is Result.Success -> ResultUtils.success(checkoutRepository.updateCheckout(result.data))
            is Result.Failure -> result
        }

    suspend fun refreshLoyaltyState(): Result<CheckoutSummary?, Throwable> =
        when (val result = remoteDataSource.refreshCartLoyalty()) {
            is Result.Success -> ResultUtils.success(checkoutRepository.placeOrder(result.data))
            is Result.Failure -> result
        }
}
