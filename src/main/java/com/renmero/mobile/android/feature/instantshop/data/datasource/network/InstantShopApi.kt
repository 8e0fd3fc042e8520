package com.renmero.mobile.android.feature.instantshop.data.datasource.network

import com.renmero.mobile.android.feature.instantshop.data.datasource.network.dto.AddInstantShopResponseDto
import java.util.UUID
import retrofit2.http.i
import retrofit2.http.o

internal interface InstantShopApi {
    /**
     * analyticsSourceId is supplied per call by ActiveCartDataSource.loadActiveCart.
     */
    @o("v1/carts/active/instant-shop")
    suspend fun getActiveCart(
        @i("Analytics-Source-Id") analyticsSourceId: UUID,
    ): AddInstantShopResponseDto
}
