/*
 * Holds the title and per-ingredient results for the success state.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

data class ShopForIngredientsSuccessData(
    val title: String,
    val ingredientResultUIData: List<IngredientResultUIData>,
)
