/*
 * Success view state holding loaded home group details plus the add-to-meal-planner false-door
 * flag.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import com.renmero.mobile.android.feature.recipes.domain.model.HomeGroupModel

internal data class RecipesHomePageSuccess(
    val recipesHomePageDetails: HomeGroupModel,
    val isAddToMealPlannerFalseDoorEnabled: Boolean,
) : RecipesHomePageViewState()
