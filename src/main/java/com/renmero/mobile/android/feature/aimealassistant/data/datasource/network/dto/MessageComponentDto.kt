/*
 * Models the parts of an assistant chat message as a sealed set of serializable variants, so a
 * when over MessageComponentDto can cover text, meals, recipe suggestions and a field-less Unknown
 * case.
 */
package com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import kotlinx.serialization.Serializable

sealed interface MessageComponentDto {

    @Serializable
    data class AddedToTrolleyMeal(
        val title: String,
        val products: List<Product>
    ) : MessageComponentDto

    /**
     * numberOfServings and totalTimeInMinutes have no default, so kotlinx.serialization requires
     * both keys in the input even when their values are null.
     */
    @Serializable
    data class ImportedMeal(
        val title: String,
        val numberOfServings: Int?,
        val totalTimeInMinutes: Int?,
        val ingredients: List<Ingredient>
    ) : MessageComponentDto {

        @Serializable
        data class Ingredient(
            val description: String,
            val products: List<Product>
        )
    }

    /**
     * Pairs a quantity with a product and is not itself a message component; AddedToTrolleyMeal
     * and ImportedMeal.Ingredient both use it.
     */
    @Serializable
    data class Product(
        val quantity: Int,
        val product: ProductDto
    )

    @Serializable
    data class RetailerRecipeSuggestions(
        val recipes: List<Suggestion>
    ) : MessageComponentDto {

        /**
         * Unlike ImportedMeal, servings defaults to null, so input without that key still decodes.
         */
        @Serializable
        data class Recipe(
            val recipeId: String,
            val title: String,
            val totalTimeMinutes: Int,
            val image: String,
            val servings: Servings? = null
        )

        @Serializable
        data class Servings(
            val number: Int,
            val caloriesPer: Int? = null
        )

        /**
         * Reuses ImportedMeal.Ingredient, so suggested recipes list their ingredients the same way
         * imported meals do.
         */
        @Serializable
        data class Suggestion(
            val recipe: Recipe,
            val ingredients: List<ImportedMeal.Ingredient>
        )
    }

    @Serializable
    data class Text(val text: String) : MessageComponentDto

    @Serializable
    data object Unknown : MessageComponentDto
}
