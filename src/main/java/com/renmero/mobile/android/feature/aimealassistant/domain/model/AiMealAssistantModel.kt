/*
 * Models the four kinds of result the meal assistant produces: plain text, a meal whose products
 * went into the trolley, an imported meal whose ingredients are matched to priced products, and
 * retailer recipe suggestions. Suggested recipes reuse the imported meal's Ingredient type, so
 * both carry the same product shape.
 */
package com.renmero.mobile.android.feature.aimealassistant.domain.model

import org.joda.money.Money

sealed interface AiMealAssistantModel {

    data class Text(
        val body: String,
    ) : AiMealAssistantModel

    /**
     * Its products carry only ids, a favourite flag and an optional image, with no price or
     * quantity.
     */
    data class AddedToTrolleyMeal(
        val title: String,
        val products: List<Product>,
    ) : AiMealAssistantModel {
        data class Product(
            val productId: String,
            val favorite: Boolean,
            val imageId: String?,
        )
    }

    data class ImportedMeal(
        val title: String,
        val servings: Int?,
        val totalTimeInMinutes: Int?,
        val ingredients: List<Ingredient>,
    ) : AiMealAssistantModel {
        /**
         * An ingredient with no products is left out of productIngredientsText: texts "2 eggs",
         * "salt, pepper" and "water", with products on the first two only, give "2 eggs,salt
         * pepper".
         */
        data class Ingredient(
            val text: String,
            val products: List<Product>,
        ) {
            data class Product(
                val productId: String,
                val retailerProductId: String,
                val name: String,
                val quantity: Int,
                val favorite: Boolean,
                val imageId: String?,
                val price: Money,
                val wasPrice: Money?,
            )
        }

        // Texts of the ingredients that have matching products, with commas stripped, joined by commas.
        fun productIngredientsText() = ingredients.filter { it.products.isNotEmpty() }
            .joinToString(",") { it.text.replace(",", "") }
    }

    data class RetailerRecipeSuggestions(
        val recipes: List<Recipe>,
    ) : AiMealAssistantModel {
        data class Recipe(
            val recipeId: String,
            val title: String,
            val totalTimeInMinutes: Int,
            val imageUrl: String,
            val servings: Int?,
            val ingredients: List<ImportedMeal.Ingredient>,
        )
    }
}
