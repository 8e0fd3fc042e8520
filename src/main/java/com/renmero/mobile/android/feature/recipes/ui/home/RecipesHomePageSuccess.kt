package com.renmero.mobile.android.feature.recipes.ui.home

import com.renmero.mobile.android.feature.recipes.domain.model.RecipeHomePageDetails

/**
 * Success view state, holding loaded home page details with the false-door flag.
 */
internal data class RecipesHomePageSuccess(
    val recipesHomePageDetails: RecipeHomePageDetails,
    val isAddToMealPlannerFalseDoorEnabled: Boolean,
) : RecipesHomePageViewState()
