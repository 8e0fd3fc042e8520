/*
 * Declares a Retrofit HEAD call that sends a retailer region ID as a path segment and expects no
 * body.
 */
package com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid

import retrofit2.Response
import retrofit2.http.Path
import retrofit2.http.HEAD

interface RegionIdApi {

    @HEAD("v1/regions/retailer/{retailerRegionId}")
    suspend fun updateRetailerRegion(@Path("retailerRegionId") retailerRegionId: String): Response<Void>

}
