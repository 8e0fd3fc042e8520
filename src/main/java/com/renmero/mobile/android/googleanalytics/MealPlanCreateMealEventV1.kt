/*
 * Serializable analytics event carrying one id, whose equality, hash and text form depend on that
 * id alone.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class MealPlanCreateMealEventV1(
    public val id: String,
) : GoogleAnalyticsEvent {
    /**
     * Serialized under the key event with a fixed value that no constructor argument can change.
     */
    @SerialName(value = "event")
    override val event: String = "meal_plan_create_meal"

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is MealPlanCreateMealEventV1 -> false
        id != other.id -> false
        else -> true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = "MealPlanCreateMealEventV1(id=$id)"
}
