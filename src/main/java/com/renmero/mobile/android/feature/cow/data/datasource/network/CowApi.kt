/*
 * Declares the Retrofit endpoints behind the checkout walk. Two of them read the active cart's
 * checkout walk and the cow page content, and two add or remove a promoted product on the active
 * cart. Every call is suspending and declares its outcome as a Result with a Throwable failure.
 */
package com.renmero.mobile.android.feature.cow.data.datasource.network

import com.renmero.mobile.android.feature.cow.data.CowErrorHandler
import com.renmero.mobile.android.feature.cow.data.dto.CartCheckoutWalkDto
import com.renmero.mobile.android.feature.cow.data.dto.CheckoutWalkDto
import com.renmero.mobile.android.feature.cow.data.dto.FreeGiftUpdateDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.HandleErrorWith
import com.renmero.mobile.core.basket.data.datasource.network.dto.CartUpdateResultDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.UUID

interface CowApi {

    /**
     * Only this endpoint names CowErrorHandler for its errors; the other three carry no
     * HandleErrorWith annotation.
     */
    @HandleErrorWith(CowErrorHandler::class)
    @GET("v1/carts/active/checkout-walk")
    suspend fun getCheckoutWalk(): Result<CartCheckoutWalkDto, Throwable>

    @GET("v1/cow")
    suspend fun getCow(): Result<CheckoutWalkDto, Throwable>

    /**
     * Add and remove both send the same FreeGiftUpdateDto body and pass the UUID as the
     * Analytics-Source-Id header.
     */
    @POST("v1/carts/active/promoted-product")
    suspend fun addPromotedProduct(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body freeGiftUpdate: FreeGiftUpdateDto,
    ): Result<CartUpdateResultDto, Throwable>

    @HTTP(method = "DELETE", path = "v1/carts/active/promoted-product", hasBody = true)
    suspend fun removePromotedProduct(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Body freeGiftUpdate: FreeGiftUpdateDto,
    ): Result<CartUpdateResultDto, Throwable>
}
