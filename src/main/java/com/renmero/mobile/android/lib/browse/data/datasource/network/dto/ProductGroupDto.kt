/*
 * Serializable product group with type, name, products and tags plus nullable extras. The
 * featured-campaign map is @Contextual, so its serializer must be registered in the Json
 * instance's serializers module, or (de)serialization fails.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.FeaturedProductCampaignDto
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ProductGroupDto(
    val type: String,
    val products: List<FopDto>,
    val name: String,
    val tags: List<TagDto>,
    val placementTrackId: String?,
    val hasReachedFavoritesClusterLimit: Boolean?,
    val featuredProductsPerViewportMap: Map<String, List<String>>?,
    val featuredProductCampaigns: @Contextual Map<String, FeaturedProductCampaignDto>?,
)
