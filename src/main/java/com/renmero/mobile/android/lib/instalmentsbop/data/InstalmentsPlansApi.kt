/*
 * Retrofit service that posts a financing-plans request and is declared to return the calculated
 * plans as a Result whose failure side is a Throwable.
 */
package com.renmero.mobile.android.lib.instalmentsbop.data

import com.renmero.mobile.android.core.common.data.datasource.network.dto.CalculatedFinancingPlansResponseDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.instalmentsbop.data.dto.FinancingPlansRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

interface InstalmentsPlansApi {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @POST("v2/financing-plans/calculate/plans")
    suspend fun calculatePlans(
        @Body
        requestDto: FinancingPlansRequestDto,
    ): Result<CalculatedFinancingPlansResponseDto, Throwable>
}
