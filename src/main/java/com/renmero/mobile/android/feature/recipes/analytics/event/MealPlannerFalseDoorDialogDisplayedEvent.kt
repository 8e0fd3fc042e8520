package com.renmero.mobile.android.feature.recipes.analytics.event

import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * The meal planner dialog was shown on the page shown under pageViewId.
 */
data class MealPlannerFalseDoorDialogDisplayedEvent(
    val pageViewId: UUID,
) : Event()
