/*
 * Serializable payload pairing a list of recipe collections with a separate total count.
 */
package com.renmero.mobile.android.feature.recipes.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RecipeCollectionListDto(
    val collections: List<RecipeCollectionDto>,
    val totalCollections: Int,
)
