package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Without SerialName, id serializes under its property name, so renaming it changes the key.
 */
@Serializable
internal data class MealPlanEditMealEventV1(
    val id: String
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    override val event: String = "meal_plan_edit_meal"
}
