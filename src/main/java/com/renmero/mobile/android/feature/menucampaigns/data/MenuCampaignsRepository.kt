/*
 * Supplies menu campaigns as a single shared MenuCampaignSource by delegating each load to the
 * network data source.
 */
package com.renmero.mobile.android.feature.menucampaigns.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.MenuCampaignsNetworkDataSource
import com.renmero.mobile.android.lib.menucampaigns.domain.MenuCampaignSource
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuCampaignsRepository @Inject constructor(
    private val networkDataSource: MenuCampaignsNetworkDataSource,
    private val dispatcherProvider: AppCoroutinesDispatchers,
) : MenuCampaignSource {
    /**
     * Runs the network fetch and mapping on the IO dispatcher; nothing is cached in memory here,
     * so every call fetches again.
     */
    override suspend fun load() = withContext(dispatcherProvider.io) {
        networkDataSource.fetchMenuCampaigns()
    }
}
