/*
 * Turns the remote region update into a success flag for the domain RegionIdRepository.
 */
package com.renmero.mobile.android.feature.storeselector.data.datasource.preferences.regionid

import com.renmero.mobile.android.feature.storeselector.domain.RegionIdRepository

class RegionIdRepositoryImpl @javax.inject.Inject constructor(
    private val remoteDataSource: RegionIdRemoteDataSource
) : RegionIdRepository {

    /**
     * Returns true only when the call returns without throwing; any Exception becomes false.
     */
    override suspend fun fetchRegionId(regionId: String): Boolean = try {
        remoteDataSource.updateRegionId(regionId)
        true
    } catch (e: Exception) {
        false
    }

}
