/*
 * Implements the domain tab repository on top of a remote source and a local store. observeTabs
 * reads only from the local store, and loadTabs refreshes that store from the network, so
 * observers see new tabs only after a successful load has been written.
 */
package com.renmero.mobile.android.feature.toptabs.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsLocalDataSource
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsRemoteSource

internal class TopTabsRepository(
    private val remoteDataSource: TopTabsRemoteSource,
    private val localDataSource: TopTabsLocalDataSource
) : com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository {

    override fun observeTabs() = localDataSource.observeTabs()

    /**
     * On success the fetched list replaces the stored tabs and the data is dropped, so callers
     * learn only that it worked; a failure is returned as is and leaves the stored tabs untouched.
     */
    override suspend fun loadTabs(): Result<Unit, Throwable> =
        when (val resultTabs = remoteDataSource.fetchTabs()) {
            is Result.Success -> {
                localDataSource.saveTopTabs(resultTabs.data)
                Result.Success(Unit)
            }
            is Result.Failure -> resultTabs
        }
}
