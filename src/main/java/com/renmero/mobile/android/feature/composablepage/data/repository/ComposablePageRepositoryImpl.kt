/*
 * Fetches composable page layouts from the network into local storage and serves single pages from
 * that storage. Both operations switch to the IO dispatcher before touching either data source.
 */
package com.renmero.mobile.android.feature.composablepage.data.repository

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.composablepage.data.database.datasource.ComposablePageLocalDataSource
import com.renmero.mobile.android.feature.composablepage.data.network.datasource.ComposablePageNetworkDataSource
import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository
import kotlinx.coroutines.withContext

internal class ComposablePageRepositoryImpl(
    private val networkDataSource: ComposablePageNetworkDataSource,
    private val localDataSource: ComposablePageLocalDataSource,
    private val dispatchers: AppCoroutinesDispatchers,
) : ComposablePageRepository {
    /**
     * Returns whatever savePageLayouts returns, or null when the network result holds no value, in
     * which case nothing is saved.
     */
    override suspend fun fetchPages() = withContext(dispatchers.io) {
        val layouts = networkDataSource.getComposablePageResponse().getOrNull() ?: return@withContext null
        localDataSource.savePageLayouts(layouts)
    }

    /**
     * Reads only the local data source, so this call never reaches the network itself.
     */
    override suspend fun fetchPage(pageId: String) = withContext(dispatchers.io) {
        localDataSource.loadPageLayout(pageId)
    }
}
