package com.renmero.mobile.android.feature.address.delivery.data.datasource.network

import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AreaSearchResultDto
import com.renmero.mobile.android.lib.address.data.dto.AreaDto
import retrofit2.http.c
import retrofit2.http.e
import retrofit2.http.f
import retrofit2.http.p
import retrofit2.http.s

interface AreaApi {

    /**
     * Both calls return bodies directly, so a failed request throws from the suspend call.
     */
    @e
    @p("v1/locations/areas")
    suspend fun searchAreas(@c("query") query: String): List<AreaSearchResultDto>

    @f("v1/locations/areas/{areaId}")
    suspend fun getArea(@s("areaId") areaId: String): AreaDto
}
