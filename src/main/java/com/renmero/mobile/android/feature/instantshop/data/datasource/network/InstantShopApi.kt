/*
 * Retrofit contract for the active-cart instant-shop request.
 */
package com.renmero.mobile.android.feature.instantshop.data.datasource.network

import com.renmero.mobile.android.feature.instantshop.data.datasource.network.dto.AddInstantShopResponseDto
import java.util.UUID
import retrofit2.http.Header
import retrofit2.http.POST

interface InstantShopApi {
    /**
     * A POST with no body that sends only the Analytics-Source-Id header.
     */
    @POST("v1/carts/active/instant-shop")
    suspend fun getActiveCart(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
    ): AddInstantShopResponseDto
}
