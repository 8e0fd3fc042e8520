/*
 * Requests financing plans from the plans API for the given retailer plan ids and amount, and
 * returns them as a domain FinancingPlans result. A success is converted by the injected mapper
 * and rewrapped as a success, while a failure from the API is handed back unchanged.
 */
package com.renmero.mobile.android.feature.instalmentsbop.data

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.asSuccess
import com.renmero.mobile.android.feature.instalmentsbop.data.InstalmentsBopMapper
import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsPlansApi
import com.renmero.mobile.android.lib.instalmentsbop.data.InstalmentsRemoteDataSource
import com.renmero.mobile.android.lib.instalmentsbop.data.dto.FinancingPlansRequestDto
import javax.inject.Inject

class InstalmentsBopRepositoryImpl @Inject constructor(
    private val dataSource: InstalmentsPlansApi,
    private val mapper: InstalmentsBopMapper,
) : InstalmentsRemoteDataSource {

    override suspend fun fetchInstalments(
        retailerFinancingPlanIds: List<String>,
        amount: String,
    ): Result<FinancingPlans, Throwable> {
        // The ids and amount go into the request DTO exactly as received; nothing is checked or
        // converted here.
        val result = dataSource.calculatePlans(
            requestDto = FinancingPlansRequestDto(
                retailerFinancingPlanIds = retailerFinancingPlanIds,
                amount = amount,
            ),
        )
        return when (result) {
            is Result.Success -> {
                val financingPlansDto = result.data
                // Only the success payload is mapped, and an exception thrown by the mapper is not
                // caught here, so it reaches the caller.
                mapper.mapInstalments(financingPlansDto).asSuccess()
            }
            is Result.Failure -> result
        }
    }
}
