/*
 * Declares two Retrofit POST endpoints for cart sessions: one applies a cart proposition and gets
 * nothing back, the other sends a proposition request and gets back the proposed change. Both send
 * a DTO as the body and are declared to return a Result.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.ApplyCartPropositionRequestDto
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.CartPropositionChangeDto
import com.renmero.mobile.android.feature.basket.data.datasource.network.dto.GetCartPropositionRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

interface SessionService {
    /**
     * Unit as the success type means only the outcome counts; no response body is mapped.
     */
    @POST("v1/cart/sessions/active")
    suspend fun postActiveSession(@Body request: ApplyCartPropositionRequestDto): Result<Unit, Throwable>

    @POST("v1/cart/sessions/proposition")
    suspend fun postPropositionSession(
        @Body request: GetCartPropositionRequestDto,
    ): Result<CartPropositionChangeDto, Throwable>
}
