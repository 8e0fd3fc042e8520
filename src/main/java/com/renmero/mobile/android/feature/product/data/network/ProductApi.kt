/*
 * Declares the Retrofit endpoints for product data: one product's details, and lists of related,
 * related-featured and similar products, each keyed by a retailer product ID. It also covers
 * alternatives fetched by POSTing a request body and a batch lookup by IDs. Every method is a
 * suspend function, so callers must invoke it from a coroutine.
 */
package com.renmero.mobile.android.feature.product.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.product.data.network.dto.AlternativeProductsDto
import com.renmero.mobile.android.feature.product.data.network.dto.ProductAlternativesRequestDto
import com.renmero.mobile.android.feature.product.data.network.dto.ProductListDto
import com.renmero.mobile.android.feature.product.data.network.dto.ProductsResultDto
import com.renmero.mobile.android.feature.product.details.data.network.dto.ProductDetailsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ProductApi {

    @GET(value = "v2/products/{retailerProductId}/bop")
    suspend fun getBopProduct(@Path("retailerProductId") retailerProductId: String): ProductDetailsDto

    @GET(value = "v3/products/bop/{retailerProductId}/relatedFeatured")
    suspend fun getRelatedFeaturedProducts(@Path("retailerProductId") retailerProductId: String): ProductListDto

    @GET(value = "v3/products/{retailerProductId}/similar")
    suspend fun getSimilarProducts(@Path("retailerProductId") retailerProductId: String): ProductListDto

    /**
     * Callers must pass limit. If they omit highRelevanceOnly, the request still sends it as true.
     */
    @GET(value = "v3/products/{retailerProductId}/related")
    suspend fun getRelatedProducts(
        @Path("retailerProductId") retailerProductId: String,
        @Query("limit") limit: Int,
        @Query("highRelevanceOnly") highRelevanceOnly: Boolean = true,
    ): ProductListDto

    /**
     * Only retailerProductId must be set in the body; the fulfillment and region IDs may stay
     * null.
     */
    @POST("v1/products/alternatives")
    suspend fun fetchAlternatives(@Body requestDto: ProductAlternativesRequestDto): AlternativeProductsDto

    /**
     * The IDs are sent as the body of a PUT. Unlike the other methods, which return the DTO
     * directly, this returns a Result with a Throwable error side.
     */
    @PUT(value = "v1/products")
    suspend fun fetchProductsByIds(@Body retailerProductIds: List<String>): Result<ProductsResultDto, Throwable>
}
