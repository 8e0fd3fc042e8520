/*
 * Retrofit endpoints for areas: a text search that returns lookup DTOs, and a fetch of one area by
 * its id.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network

import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AreaLookupDto
import com.renmero.mobile.android.lib.address.data.dto.AreaDto
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface AreaApi {

    /**
     * The query is sent as a form-encoded field in a PUT body, not in the URL.
     */
    @FormUrlEncoded
    @PUT("v1/locations/areas")
    suspend fun searchAreas(@Field("query") query: String): List<AreaLookupDto>

    @GET("v1/locations/areas/{areaId}")
    suspend fun getArea(@Path("areaId") areaId: String): AreaDto
}
