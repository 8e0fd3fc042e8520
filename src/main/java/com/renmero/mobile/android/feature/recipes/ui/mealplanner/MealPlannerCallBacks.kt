package com.renmero.mobile.android.feature.recipes.ui.mealplanner

/**
 * What the meal planner screens hand back to their view model.
 */
interface MealPlannerCallBacks {
    fun onInterestedButtonClick()
}
