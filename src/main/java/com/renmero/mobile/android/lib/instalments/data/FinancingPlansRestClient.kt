/*
 * Retrofit interface that POSTs a FinancingPlansRequestDto as the request body to the
 * plan-calculation endpoint. It returns the calculated plans or a Throwable in a Result.
 */
package com.renmero.mobile.android.lib.instalments.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto
import com.renmero.mobile.android.lib.instalmentsbop.data.dto.FinancingPlansRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

interface FinancingPlansRestClient {

    @POST("v2/financing-plans/calculate/plans")
    suspend fun calculateFinancingPlans(
        @Body requestDto: FinancingPlansRequestDto,
    ): Result<CalculatedFinancingPlansResponseDto, Throwable>
}
