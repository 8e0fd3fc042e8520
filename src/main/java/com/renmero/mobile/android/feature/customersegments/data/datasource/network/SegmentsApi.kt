/*
 * Retrofit interface with a single GET for segment short-code lists, declared to return a Result
 * of DTOs or a Throwable. The relative path is resolved against the Retrofit base URL.
 */
package com.renmero.mobile.android.feature.customersegments.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.customersegments.data.datasource.network.model.SegmentListItemDto
import retrofit2.http.GET

internal interface SegmentsApi {

    @GET("v1/customer-segments/short-code-lists")
    suspend fun fetchShortCodeLists(): Result<List<SegmentListItemDto>, Throwable>
}
