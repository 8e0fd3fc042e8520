package com.renmero.mobile.android.lib.instalmentsbop.data

import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.util.archcomponents.result.Result

/**
 * Fetches the instalment plans for the given plan ids and amount.
 */
interface InstalmentsRemoteDataSource {
    suspend fun fetchInstalments(retailerFinancingPlanIds: List<String>, amount: String): Result<FinancingPlans, Throwable>
}
