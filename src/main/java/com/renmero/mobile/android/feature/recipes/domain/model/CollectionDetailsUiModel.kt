package com.renmero.mobile.android.feature.recipes.domain.model

/**
 * A recipe collection's details: its header and the recipes in it, in server order.
 */
data class CollectionDetailsUiModel(
    val header: Header,
    val recipes: List<RecipeItem>,
) {
    data class Header(
        val title: String,
        val description: String,
        val image: Image,
    )

    data class Image(
        val url: String,
    )
}
