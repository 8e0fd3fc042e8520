/*
 * Fetches menu campaigns from the REST client and turns the response into a list of MenuCampaign
 * models through the injected mapper, all in one suspend call.
 */
package com.renmero.mobile.android.feature.menucampaigns.data

import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.lib.menucampaigns.data.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.data.network.MenuCampaignsRestClient
import com.renmero.mobile.android.lib.menucampaigns.data.network.datasource.mapper.MenuCampaignResultMapper
import javax.inject.Inject

@OpenForTesting
class CampaignsNetworkDataSource @Inject constructor(
    private val catalogueBrowseRestClient: MenuCampaignsRestClient,
    private val menuCampaignResultMapper: MenuCampaignResultMapper
) {

    suspend fun getMenuCampaigns(): List<MenuCampaign> {
        // Errors from the client or the mapper propagate to the caller, since nothing here catches
        // them.
        return catalogueBrowseRestClient.getMenuCampaigns().let(menuCampaignResultMapper::map)
    }
}
