/*
 * Serialized shape of one menu campaign and its item DTOs; campaignId may be null.
 */
package com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MenuCampaignDto(
    val id: String,
    val name: String,
    val label: String,
    val iconUrl: String,
    val items: List<MenuCampaignItemDto>,
    val campaignId: String?,
)
