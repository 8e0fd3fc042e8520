/*
 * Domain list of recipe collections paired with a separately supplied total count.
 */
package com.renmero.mobile.android.feature.recipes.domain.model

data class AllRecipeCollections(
    val collections: List<RecipeCollectionItem>,
    val totalCollections: Int,
)
