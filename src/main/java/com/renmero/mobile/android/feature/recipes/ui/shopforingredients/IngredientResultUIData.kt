/*
 * Pairs one searched ingredient with the product UI models shown for it.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import com.renmero.mobile.android.feature.recipes.domain.model.SearchIngredient
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel

data class IngredientResultUIData(
    val ingredient: SearchIngredient,
    val productUIModels: List<ProductUIModel>,
)
