package com.renmero.mobile.android.feature.recipes.domain.model

/**
 * The recipes home page: an optional header image and its groups, in server order. A group of an
 * unknown type is dropped by the mapper.
 */
data class HomeGroupModel(
    val image: GroupImage?,
    val groups: List<Group>,
) {
    data class GroupImage(
        val url: String,
        val altText: String,
    )

    data class Group(
        val id: String,
        val title: String,
        val description: String?,
        val type: GroupType,
        val collections: List<RecipeCollectionItem>,
        val recipes: List<RecipeItem>,
    )

    /**
     * The server's group type names (the mapper reads them with valueOf): a group of recipes or of
     * recipe collections, the two lists a group carries.
     */
    enum class GroupType {
        RECIPE,
        RECIPE_COLLECTION,
    }
}
