/*
 * Fetches campaign DTOs from the API, then converts them with MenuCampaignMapper.
 */
package com.renmero.mobile.android.feature.menucampaigns.data.datasource.network

import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.mapper.MenuCampaignMapper
import javax.inject.Inject

class MenuCampaignsNetworkDataSource @Inject constructor(
    private val api: MenuCampaignsApi,
    private val mapper: MenuCampaignMapper,
) {
    /**
     * Any API error is thrown to the caller, and mapping runs only after a response arrives.
     */
    suspend fun fetchMenuCampaigns() = mapper.mapCampaigns(api.getMenuCampaigns())
}
