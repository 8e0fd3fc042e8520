/*
 * Feeds a mixed list of network reply components through MealAssistantMapper.mapMessages and
 * compares the result with the expected domain models. It checks which components come back and
 * how each suggestion's recipe and ingredients are merged into one model recipe.
 */
package com.renmero.mobile.android.feature.aimealassistant.data.mapper

import com.renmero.mobile.android.feature.aimealassistant.data.datasource.network.dto.MessageComponentDto
import com.renmero.mobile.android.feature.aimealassistant.domain.model.AiMealAssistantModel
import org.junit.Assert.assertEquals
import org.junit.Test

/** The reply components: text and recipe suggestions are kept; unknown components and empty suggestions are dropped. */
class MealAssistantMapperTest {

    private val mapper = MealAssistantMapper()

    @Test
    fun `unknown components and suggestions without recipes are dropped`() {
        // Servings is wrapped in its own DTO type, and the expected model below carries the bare
        // number 4 in its place.
        val recipe = MessageComponentDto.RetailerRecipeSuggestions.Recipe(
            recipeId = "r1",
            title = "Soup",
            totalTimeMinutes = 20,
            image = "img",
            servings = MessageComponentDto.RetailerRecipeSuggestions.Servings(4),
        )
        val ingredient = MessageComponentDto.ImportedMeal.Ingredient("2 leeks", emptyList())
        // Of the four inputs, only the first and last are expected back, in their original order.
        // Unknown and the suggestion list with no entries produce nothing.
        val models = mapper.mapMessages(
            listOf(
                MessageComponentDto.Text("Hello"),
                MessageComponentDto.Unknown,
                MessageComponentDto.RetailerRecipeSuggestions(emptyList()),
                MessageComponentDto.RetailerRecipeSuggestions(
                    listOf(MessageComponentDto.RetailerRecipeSuggestions.Suggestion(recipe, listOf(ingredient))),
                ),
            ),
        )
        assertEquals(
            listOf(
                AiMealAssistantModel.Text("Hello"),
                AiMealAssistantModel.RetailerRecipeSuggestions(
                    listOf(AiMealAssistantModel.RetailerRecipeSuggestions.Recipe("r1", "Soup", 20, "img", 4, listOf(AiMealAssistantModel.ImportedMeal.Ingredient("2 leeks", emptyList())))),
                ),
            ),
            models,
        )
    }
}
