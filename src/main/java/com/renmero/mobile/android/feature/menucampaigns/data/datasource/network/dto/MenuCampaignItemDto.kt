/*
 * Serialized shape of one campaign menu entry; its non-null fields have no defaults, so decoding
 * fails if any is missing.
 */
package com.renmero.mobile.android.feature.menucampaigns.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MenuCampaignItemDto(
    val id: String,
    val name: String,
    val label: String,
    val imageUrl: String,
    val altText: String,
    val target: String,
    val campaignId: String?,
)
