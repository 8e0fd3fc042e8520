/*
 * Checks RecipesReducer by giving it a flag check and a collection source that return fixed
 * values. The test then applies the state change the reducer returns to a default HomeUiState and
 * reads recipeCollection, which the tests expect to stay null in a default state.
 */
package com.renmero.mobile.android.feature.home.ui.reducers

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.home.ui.HomeUiState
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents.HomePageEntity.RecipeSourceType
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipeCollectionUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The home recipe carousel is set only with the RECIPES flag on and a collection that has cards.
 */
class RecipesReducerTest {

    /**
     * One recipe card. The tests only need a collection with or without it, so none of its fields
     * are read back.
     */
    private val card = RecipeComponents.RecipeItem(
        "r1", "Soup", RecipeComponents.ItemImage("https://img/1", null),
        RecipeComponents.HomePageEntity(RecipeSourceType.RECIPE, "r1", null), null,
    )

    /**
     * The flag check answers enabled whichever flags are asked for, and the collection source
     * returns recipes on every call, so each test fixes both inputs.
     */
    private fun reducer(enabled: Boolean, recipes: RecipeComponents) = RecipesReducer(
        object : IsFeatureEnabledUseCase {
            override fun isEnabled(vararg featureFlags: FeatureFlag) = enabled
        },
        object : FetchRecipeCollectionUseCase {
            override suspend fun execute(): RecipeComponents = recipes
        },
    )

    /**
     * reduce(state) suspends and returns a state transform, which is then applied to the same
     * default state; runBlocking lets a plain test wait for it.
     */
    private fun reduced(enabled: Boolean, recipes: RecipeComponents) = runBlocking {
        val state = HomeUiState()
        reducer(enabled, recipes).reduce(state)(state)
    }

    @Test
    fun aCollectionWithCardsIsSetWhenTheFlagIsOn() {
        val recipes = RecipeComponents("Dinner", listOf(card))
        assertEquals(recipes, reduced(enabled = true, recipes = recipes).recipeCollection)
    }

    @Test
    fun flagOffOrNoCardsLeavesTheStateAsItIs() {
        // With the flag off, the collection has a card, yet recipeCollection stays null.
        assertNull(reduced(enabled = false, recipes = RecipeComponents("Dinner", listOf(card))).recipeCollection)
        // With the flag on but an empty card list, recipeCollection is also null.
        assertNull(reduced(enabled = true, recipes = RecipeComponents("Dinner", emptyList())).recipeCollection)
    }
}
