/*
 * Fetches a server response through the remote data source on the IO dispatcher. The optional base
 * URL is passed through unchanged, and the result type is whatever the data source returns.
 */
package com.renmero.mobile.android.feature.developer.data

import javax.inject.Inject
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.developer.data.datasource.DeveloperRemoteDataSource
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperServerRepository
import kotlinx.coroutines.withContext

internal class DeveloperServerRepositoryImpl @Inject constructor(
    private val dataSource: DeveloperRemoteDataSource,
    private val dispatchers: AppCoroutinesDispatchers,
) : DeveloperServerRepository {
    override suspend fun fetchServer(baseUrl: String?) = withContext(dispatchers.io) {
        dataSource.fetchResponse(baseUrl)
    }
}
