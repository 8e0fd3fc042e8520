/*
 * Serializable network model describing a campaign, with required ID and name and four optional
 * tracking fields.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so JSON missing them fails to decode unless explicitNulls
 * is disabled.
 */
@Serializable
data class FeaturedProductCampaignDto(
    val campaignId: String,
    val campaignName: String,
    val externalAdvertId: String?,
    val trackId: String?,
    val source: String?,
    val pricingModel: String?,
)
