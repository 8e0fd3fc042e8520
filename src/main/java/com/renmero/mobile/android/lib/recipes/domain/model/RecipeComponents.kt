package com.renmero.mobile.android.lib.recipes.domain.model

/**
 * The recipe carousel of the home page: a title and its recipe cards.
 */
data class RecipeComponents(
    val title: String,
    val items: List<RecipeItem>,
) {
    data class RecipeItem(
        val id: String,
        val title: String,
        val image: ItemImage,
        val homePageEntity: HomePageEntity,
        val description: String?,
    )

    data class ItemImage(
        val imageUrl: String,
        val contentDescription: String?,
    )

    /**
     * What a card opens: a recipe, a recipe collection or the recipes home page.
     */
    data class HomePageEntity(
        val type: RecipeSourceType,
        val id: String,
        val title: String?,
    ) {
        enum class RecipeSourceType {
            RECIPE,
            RECIPE_COLLECTION,
            RECIPE_HOME_PAGE,
        }
    }

    companion object {
        /**
         * The $changed flags the compiled-form callers pass for this model (the ContentBlockUiModel.DEFAULT_FLAGS
         * convention).
         */
        const val STABILITY = 8
    }
}
