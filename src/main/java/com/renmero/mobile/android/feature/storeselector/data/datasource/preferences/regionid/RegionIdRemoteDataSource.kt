/*
 * Forwards a region ID to RegionIdApi and discards the response, so only thrown errors reach
 * callers.
 */
package com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid

class RegionIdRemoteDataSource @javax.inject.Inject constructor(
    private val api: RegionIdApi
) {

    suspend fun updateRegionId(regionId: String) {
        api.updateRetailerRegion(regionId)
    }
}
