package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * The user tapped the meal planner's interested button on the page shown under pageViewId.
 */
data class MealPlannerInterestedButtonClickEvent(
    val pageViewId: UUID,
) : Event()
