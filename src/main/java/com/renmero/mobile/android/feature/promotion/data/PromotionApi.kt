/*
 * Declares the Retrofit endpoints for one promotion with its products, for adding a promotion's
 * products to the cart, and for the coupon list; each is a suspend call that returns the decoded
 * DTO.
 */
package com.renmero.mobile.android.feature.promotion.data

import com.renmero.mobile.android.lib.promotion.data.dto.AddPromotionCartResultDto
import com.renmero.mobile.android.lib.promotion.data.dto.CouponDto
import com.renmero.mobile.android.lib.promotion.data.dto.PromotionDto
import java.util.UUID
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface PromotionApi {

    /**
     * productListOffset is always 0 and full details are always requested, so only the sort option
     * and the product limit vary between calls.
     */
    @GET("v2/promotions/{promoId}?productListOffset=0&showFullPromoDetails=1")
    suspend fun getPromotion(
        @Path("promoId") promotionId: String,
        @Query("sortOptionId") sortOptionId: String,
        @Query("showProductLimit") showProductLimit: Int,
    ): PromotionDto

    @POST("v1/promotions/{promoId}/addProductsToCart")
    suspend fun addProductsToCart(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID?,
        @Path("promoId") promotionId: String,
    ): AddPromotionCartResultDto

    @GET("v1/promotions/coupons")
    suspend fun getCoupons(): List<CouponDto>
}
