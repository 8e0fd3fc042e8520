/*
 * Declares the Retrofit endpoints for a draft cart, addressed by its id in the URL path. One call
 * reads the draft as a light cart; the other posts a list of changes with an Analytics-Source-Id
 * header. Both suspend and are declared to return a Result holding either the DTO or a Throwable.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResultDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.DraftBasketUpdateDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import java.util.UUID

interface DraftCartService {
    @GET("v1/carts/draft/{draftCartId}")
    suspend fun getDraftCart(@Path("draftCartId") draftCartId: String): Result<LightCartDto, Throwable>

    /**
     * draftCartId fills the {draftCartId} segment, so the update goes to the same draft that
     * getDraftCart reads.
     */
    @POST("v2/carts/draft/{draftCartId}")
    suspend fun updateDraftCart(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body deltas: List<DraftBasketUpdateDto>,
        @Path("draftCartId") draftCartId: String,
    ): Result<CartUpdateResultDto, Throwable>
}
