/*
 * Titled search results that pair each ingredient with its list of products.
 */
package com.renmero.mobile.android.feature.recipes.domain.model

import com.renmero.mobile.android.core.common.domain.model.ProductItem

data class IngredientSearchResults(
    val title: String,
    val ingredientSearch: List<IngredientResult>,
) {
    data class IngredientResult(
        val ingredient: SearchIngredient,
        val products: List<ProductItem>,
    )

    /**
     * Returns a copy with the title and ingredients unchanged, whose product lists are each
     * replaced by mapper's output, called once per ingredient.
     */
    inline fun mapProducts(crossinline mapper: (List<ProductItem>) -> List<ProductItem>) =
        copy(
            ingredientSearch = ingredientSearch.map {
                it.copy(
                    products = mapper(it.products),
                )
            },
        )
}
