package com.renmero.mobile.android.feature.recipes.domain.model

data class IngredientSearchResults(
    val title: String,
    val ingredientSearch: List<IngredientResult>,
) {
    data class IngredientResult(
        val ingredient: Ingredient,
        val products: List<CartProduct>,
    )

    /**
     * Returns a copy in which each result's products are replaced by mapper's output, called once
     * per result; title and ingredients stay unchanged.
     */
    inline fun mapProducts(crossinline mapper: (List<CartProduct>) -> List<CartProduct>) =
        copy(
            ingredientSearch = ingredientSearch.map {
                it.copy(
                    products = mapper(it.products),
                )
            },
        )
}
