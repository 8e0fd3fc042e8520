/*
 * Declares Retrofit endpoints for order history; each is a suspend call that asks for JSON and
 * returns the parsed body or the failure inside a Result.
 */
package com.renmero.mobile.android.lib.order.history.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.history.data.model.NotCancelledOrdersCountDto
import com.renmero.mobile.android.lib.order.history.data.model.PaginatedPastOrderDto
import com.renmero.mobile.android.lib.order.history.data.model.RecentOrdersDto
import com.renmero.mobile.android.lib.order.history.data.model.V2OrdersDto
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers

interface OrderHistoryApi {

    @Headers("Accept: application/json")
    @GET("v2/orders/recent")
    suspend fun getRecentOrders(): Result<RecentOrdersDto, Throwable>

    @Headers("Accept: application/json")
    @GET("v3/orders")
    suspend fun getOrders(): Result<V2OrdersDto, Throwable>

    /**
     * The page to load is chosen by the Page-Token request header rather than by a query
     * parameter, and the caller must always supply the token.
     */
    @Headers("Accept: application/json")
    @GET("v3/orders/paginated")
    suspend fun getPaginatedOrders(
        @Header("Page-Token") pageToken: String,
    ): Result<PaginatedPastOrderDto, Throwable>

    /**
     * Returns only a count DTO, with no order data.
     */
    @Headers("Accept: application/json")
    @GET("v3/orders/not-cancelled-count")
    suspend fun getNotCancelledCount(): Result<NotCancelledOrdersCountDto, Throwable>
}
