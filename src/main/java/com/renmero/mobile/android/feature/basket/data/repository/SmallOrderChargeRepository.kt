/*
 * Loads small order charge data for one retailer and basket from the network service and turns it
 * into a SmallOrderCharge. On success, the summary factory builds the charge from the threshold
 * list and the FAQ link. The charge is then marked as applied only if that list is not empty. A
 * failure from the service is returned unchanged.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.feature.basket.data.datasource.network.SmallOrderChargeService
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory

class SmallOrderChargeRepository(
    private val networkDataSource: SmallOrderChargeService,
    private val mapper: BasketSummaryFactory,
) {
    suspend fun fetchBasket(
        retailerId: String,
        basketId: String,
    ): Result<SmallOrderCharge, Throwable> {
        val result = networkDataSource.getSmallOrderChargeInfo(retailerId, basketId)
        return when (result) {
            is Result.Success -> {
                val dto = result.data
                // The third argument is always an empty list.
                val charge = mapper.createSummary(
                    dto.smallOrderChargeThresholds,
                    dto.socLearnMoreFaqUrl,
                    emptyList<Any>(),
                )
                // The factory's isApplied value is replaced, so an empty threshold list always
                // gives isApplied = false.
                val basket = charge.copy(isApplied = dto.smallOrderChargeThresholds.isNotEmpty())
                basket.asSuccess()
            }
            is Result.Failure -> result
        }
    }
}
