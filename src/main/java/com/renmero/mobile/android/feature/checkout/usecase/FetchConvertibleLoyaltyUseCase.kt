/*
 * Fetches the convertible loyalty offers from the loyalty repository and returns that result
 * unchanged, writing one breadcrumb before the call and one that records whether it succeeded or
 * failed.
 */
package com.renmero.mobile.android.feature.checkout.usecase

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.feature.checkout.model.loyalty.LoyaltyRepository
import com.renmero.mobile.android.lib.loyalty.domain.model.ConvertibleLoyalty
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyFetchUseCase
import timber.log.Timber
import javax.inject.Inject

class FetchConvertibleLoyaltyUseCase @Inject constructor(
    private val loyaltyRepository: LoyaltyRepository
) : LoyaltyFetchUseCase {

    override suspend fun fetch(): Result<ConvertibleLoyalty?, Throwable> {
        Timber.logBreadcrumb("loyalty: fetching convertible loyalty")
        val result = loyaltyRepository.fetchLoyaltyOffers()
        // The two checks are independent and only log, so they never change what the caller
        // receives.
        if (result is Result.Success) {
            Timber.logBreadcrumb("loyalty: convertible loyalty success")
        }
        if (result is Result.Failure) {
            Timber.logBreadcrumb("loyalty: convertible loyalty failed")
        }
        return result
    }
}
