/*
 * Domain summary of one recipe collection: id, title, image and recipe count.
 */
package com.renmero.mobile.android.feature.recipes.domain.model

data class RecipeCollectionItem(
    val collectionId: String,
    val title: String,
    val image: String,
    val numberOfRecipes: Int,
)
