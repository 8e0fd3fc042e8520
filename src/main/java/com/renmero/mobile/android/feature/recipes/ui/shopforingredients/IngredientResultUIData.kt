package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import com.renmero.mobile.android.feature.recipes.domain.model.Ingredient

/**
 * Pairs one ingredient with the product models listed for it.
 */
data class IngredientResultUIData(
    val ingredient: Ingredient,
    val productUIModels: List<ProductUIModel>,
)
