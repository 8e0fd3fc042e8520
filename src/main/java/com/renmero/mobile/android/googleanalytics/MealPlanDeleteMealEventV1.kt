/*
 * Kotlinx-serializable analytics payload pairing an id with a constant event name for deleting a
 * meal-plan meal.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MealPlanDeleteMealEventV1(
    @SerialName("id")
    val id: String
) : GoogleAnalyticsEvent {
    @SerialName("event")
    override val event: String = "meal_plan_delete_meal"
}
