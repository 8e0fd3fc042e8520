/*
 * Request body that lists the retailer product ids to add or remove as favorites.
 */
package com.renmero.mobile.android.feature.favorites.data.network

import kotlinx.serialization.Serializable

@Serializable
data class FavoritesListDto(
    val retailerProductIds: List<String>,
)
