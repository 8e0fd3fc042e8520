/*
 * Serializable network payload that carries a campaign id and name, both of which may be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsCampaignDto(
    val campaignId: String?,
    val campaignName: String?
)
