/*
 * Retrofit service for order details, with suspend functions that mostly return the project's
 * Result of body or Throwable. The same v2/orders/{orderReference} path serves both the
 * lightweight and the full read, and the Accept header picks which body the server sends. Edits
 * use v3 paths and substitute decisions use v1 paths, all keyed by orderId.
 */
package com.renmero.mobile.android.lib.order.details.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.details.data.model.EditOrderRequestDto
import com.renmero.mobile.android.lib.order.details.data.model.EditOrderResponseDto
import com.renmero.mobile.android.lib.order.details.data.model.ExternalOrderDetailsDto
import com.renmero.mobile.android.lib.order.details.data.model.LightweightOrderDetailsDto
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsDtoV2
import com.renmero.mobile.android.lib.order.details.data.model.PreferredSubstituteRequestDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import java.util.UUID

interface OrderDetailsApi {

    /**
     * Differs from getOrder only in its Accept media type, so it gets the lightweight DTO only
     * when the server honours that type.
     */
    @GET("v2/orders/{orderReference}")
    @Headers("Accept: application/vnd.example.lightweight-order+json")
    suspend fun getLightweightOrder(
        @Path("orderReference") orderReference: String,
    ): Result<LightweightOrderDetailsDto, Throwable>

    @GET("v2/orders/{orderReference}")
    @Headers("Accept: application/json")
    suspend fun getOrder(
        @Path("orderReference") orderReference: String,
    ): Result<OrderDetailsDtoV2, Throwable>

    /**
     * Has no Result return type, unlike the other calls, so a failed request surfaces as a thrown
     * exception.
     */
    @DELETE("v2/orders/{orderReference}")
    suspend fun deleteOrder(
        @Path("orderReference") orderReference: String,
    )

    /**
     * The UUID goes into the Analytics-Source-Id header as its string form.
     */
    @POST("v3/orders/{orderId}/edit")
    suspend fun editOrder(
        @Path("orderId") orderId: String,
        @Body editOrderRequest: EditOrderRequestDto,
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
    ): Result<EditOrderResponseDto, Throwable>

    /**
     * Removes the pending edit at the same path that editOrder posts to, with the same header.
     */
    @DELETE("v3/orders/{orderId}/edit")
    suspend fun deleteOrderEdit(
        @Path("orderId") orderId: String,
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
    ): Result<Unit, Throwable>

    /**
     * originalProductId fills the {productId} segment.
     */
    @PUT("v1/orders/{orderId}/products-at-risk/{productId}/customer-decision")
    suspend fun submitSubstituteDecision(
        @Path("orderId") orderId: String,
        @Path("productId") originalProductId: String,
        @Body preferredSubstituteRequestDto: PreferredSubstituteRequestDto,
    ): Result<Unit, Throwable>

    /**
     * POST with no body, so only the orderId says which order's at-risk products were seen.
     */
    @POST("v1/orders/{orderId}/products-at-risk/seen")
    suspend fun markProductAtRiskSeen(@Path("orderId") orderId: String): Result<Unit, Throwable>

    /**
     * Goes through the external/ segment, so orderReference here is an external reference rather
     * than the one getOrder takes.
     */
    @GET("v2/orders/external/{orderReference}")
    @Headers("Accept: application/json")
    suspend fun getOrderByExternalReference(
        @Path("orderReference") orderReference: String,
    ): Result<ExternalOrderDetailsDto, Throwable>
}
