/*
 * Fetches instalments for a list of retailer financing plan IDs and an amount, but only when the
 * checkout instalments feature flag is on; otherwise it returns a failure without calling the data
 * source.
 */
package com.renmero.mobile.android.feature.product.details.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsRemoteDataSource

internal class GetInstalmentsUseCase @javax.inject.Inject constructor(
    private val instalmentsRepository: InstalmentsRemoteDataSource,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) {

    suspend fun fetchInstalments(params: Params): Result<*, *> {
        return if (isFeatureEnabledUseCase.isEnabled(FeatureFlag.CHECKOUT_PAYMENT_INSTALMENTS)) {
            instalmentsRepository.fetchInstalments(params.retailerFinancingPlanIds, params.amount)
        } else {
            // The failure is returned rather than thrown, so callers must check the result type to
            // see that the flag is off.
            Result.Failure(Throwable("pay.i feature flag is not enabled."))
        }
    }

    data class Params(val retailerFinancingPlanIds: List<String>, val amount: String)
}
