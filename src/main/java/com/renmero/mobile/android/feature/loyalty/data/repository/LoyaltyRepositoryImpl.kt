/*
 * Serves the loyalty repository contract from the remote data source. Only the cards fetch also
 * writes a successful result to the local preference store.
 */
package com.renmero.mobile.android.feature.loyalty.data.repository

import com.renmero.mobile.android.feature.loyalty.data.datasource.local.LoyaltyPreferenceStore
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyRemoteDataSource
import com.renmero.mobile.android.lib.loyalty.data.repository.LoyaltyRepository
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo
import javax.inject.Inject

internal class LoyaltyRepositoryImpl @Inject constructor(
    private val remoteDataSource: LoyaltyRemoteDataSource,
    private val localDataSource: LoyaltyPreferenceStore,
) : LoyaltyRepository {

    /**
     * Returns the remote result as it is and stores nothing, so the local copy stays unchanged
     * after this call.
     */
    override suspend fun fetchLoyaltyPoints(): Result<LoyaltyInfo> = remoteDataSource.getLoyaltyInfo()

    /**
     * onSuccess saves only on success and passes the same Result through, so a failure reaches the
     * caller untouched.
     */
    override suspend fun fetchLoyaltyCards(): Result<LoyaltyInfo> = remoteDataSource.getLoyaltyInfo()
        .onSuccess { localDataSource.saveLoyalty(it) }
}
