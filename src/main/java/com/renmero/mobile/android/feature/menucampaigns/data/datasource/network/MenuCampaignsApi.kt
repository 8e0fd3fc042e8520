/*
 * Retrofit definition that fetches the menu campaign list as DTOs.
 */
package com.renmero.mobile.android.feature.menucampaigns.data.datasource.network

import com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.dto.MenuCampaignDto
import retrofit2.http.GET
import retrofit2.http.Headers

interface MenuCampaignsApi {
    @GET("v1/menu-campaigns")
    @Headers("MARKER_HEADER_HTTP_CACHE_REQUEST: 600")
    suspend fun getMenuCampaigns(): List<MenuCampaignDto>
}
