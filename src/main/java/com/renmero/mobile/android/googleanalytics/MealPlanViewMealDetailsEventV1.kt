/*
 * Serializable analytics event that carries a single id, with the event name defaulting to
 * meal_plan_view_meal_details. Equality and hashing depend on id alone, so two events with the
 * same id but different event names compare equal.
 */
package com.renmero.mobile.android.googleanalytics

@kotlinx.serialization.Serializable
class MealPlanViewMealDetailsEventV1(

    val id: kotlin.String,

    override val event: kotlin.String = "meal_plan_view_meal_details"

) : GoogleAnalyticsEvent{


    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is MealPlanViewMealDetailsEventV1) return false

        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        return this.id.hashCode()
    }

    override fun toString(): kotlin.String {
        return "MealPlanViewMealDetailsEventV1(id=$id)"
    }

    companion object {

    }


}
