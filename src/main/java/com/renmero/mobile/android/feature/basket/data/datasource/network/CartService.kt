/*
 * Declares the Retrofit endpoints for the user's active cart: reading a light cart, reading the
 * fuller cart view, clearing the cart and posting item changes. Each call suspends and is declared
 * to return a Result holding either the response DTO or a Throwable. The interface is internal, so
 * only this module can use it.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResultDtoV3
import com.renmero.mobile.core.basket.data.datasource.network.dto.LightCartDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.UUID

internal interface CartService {
    @GET("v1/carts/active")
    suspend fun getActiveCart(): Result<LightCartDto, Throwable>

    @GET("v2/carts/active/cart-view")
    suspend fun getActiveCartView(): Result<CartDto, Throwable>

    /**
     * The flag goes into the query string as "true" or "false" and decides whether saved-for-later
     * items are cleared too.
     */
    @DELETE("v1/carts/active")
    suspend fun clearActiveCart(
        @Query("clearSavedForLater") clearSavedForLater: Boolean,
    ): Result<LightCartDto, Throwable>

    /**
     * The body is a list of deltas sent in one request. The UUID is written into the
     * Analytics-Source-Id header as text, linking the change to an analytics source.
     */
    @POST("v3/carts/active")
    suspend fun updateActiveCart(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body deltas: List<BasketUpdateDto>,
    ): Result<CartUpdateResultDtoV3, Throwable>
}
