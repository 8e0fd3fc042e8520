package com.renmero.mobile.android.lib.quickadd.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickAddEligibilityResponse
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickAddOrdersResponse
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartDto
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartRequest
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.QuickCartResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.POST
import java.util.UUID

/**
 * Create answers with QuickCartResponse and update with QuickCartDto. Update sends pageType as a
 * header and the cart id as a path segment.
 */
internal interface QuickAddApi {

    /**
     * Unlike create and update, this call sends no Analytics-Source-Id header.
     */
    @GET("v1/quick-add/customers/orders")
    suspend fun getOrders(): QuickAddOrdersResponse

    /**
     * Creates a single quick cart
     *
     * @param analyticsSourceId source id for analytics
     * @param quickCartRequest body of the request
     */
    @POST("v1/quick-add/customers/quick-carts")
    suspend fun createQuickCart(
        @Header("Analytics-Source-Id")
        analyticsSourceId: UUID?,
        @Body
        quickCartRequest: QuickCartRequest,
    ): QuickCartResponse

    /**
     * Updates a single quick cart
     *
     * @param analyticsSourceId source id for analytics
     * @param pageType type of view that activates QuickAdd
     * @param quickCartId id of the quick cart to be updated
     * @param quickCartRequest body of the request
     */
    @PUT("v1/quick-add/customers/quick-carts/{quickCartId}")
    suspend fun updateQuickCart(
        @Header("Analytics-Source-Id")
        analyticsSourceId: UUID?,
        @Header("pageType")
        pageType: String,
        @Path("quickCartId")
        quickCartId: String,
        @Body
        quickCartRequest: QuickCartRequest,
    ): QuickCartDto

    /**
     * Returns the core Result type rather than a bare response, so failures reach
     * QuickAddDataSource as values and are matched there, not caught.
     */
    @GET("v1/quick-add/customers/eligibility")
    suspend fun getEligibility(): Result<QuickAddEligibilityResponse, Throwable>
}
