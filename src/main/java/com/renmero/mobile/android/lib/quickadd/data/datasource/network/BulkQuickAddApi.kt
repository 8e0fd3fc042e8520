package com.renmero.mobile.android.lib.quickadd.data.datasource.network

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.BulkQuickAddRequest
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.BulkQuickAddResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.util.UUID

/**
 * Retrofit resolves this relative path against its base URL. The UUID is sent as the
 * Analytics-Source-Id header and the request object as the POST body.
 */
internal interface BulkQuickAddApi {

    /**
     * Creates a bulk quick add
     *
     * @param analyticsSourceId source id for analytics
     * @param bulkQuickAddRequest body of the request
     */
    @POST("v1/quick-add/customers/bulk-quick-carts")
    suspend fun createBulkQuickCarts(
        @Header("Analytics-Source-Id")
        analyticsSourceId: UUID?,
        @Body
        bulkQuickAddRequest: BulkQuickAddRequest,
    ): BulkQuickAddResponse
}
