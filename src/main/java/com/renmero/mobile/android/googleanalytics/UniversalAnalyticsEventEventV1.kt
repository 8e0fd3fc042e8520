/*
 * Holds one analytics event made of an action and a category plus an optional label and value,
 * sent under the fixed name universal_analytics_event. The label and value default to null, so
 * callers and decoded input may leave them out. All four fields take part in equality, hashing and
 * the text form.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
class UniversalAnalyticsEventEventV1(
    val eventAction: String,
    val eventCategory: String,
    val eventLabel: String? = null,
    val eventValue: String? = null,
) : GoogleAnalyticsEvent {
    override val event = "universal_analytics_event"

    override fun equals(other: Any?): Boolean {
        if (this === other) { return true }
        if (other !is UniversalAnalyticsEventEventV1) return false

        if (eventAction != other.eventAction) return false
        if (eventCategory != other.eventCategory) return false
        if (eventLabel != other.eventLabel) return false
        if (eventValue != other.eventValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventAction.hashCode()
        result = 31 * result + eventCategory.hashCode()
        // Kotlin's Any?.hashCode gives 0 for null, so an absent label or value hashes without
        // throwing.
        result = 31 * result + eventLabel.hashCode()
        result = 31 * result + eventValue.hashCode()
        return result
    }

    override fun toString() = "UniversalAnalyticsEventEventV1(" +
        "eventAction=$eventAction, " +
        "eventCategory=$eventCategory, " +
        "eventLabel=$eventLabel, " +
        "eventValue=$eventValue" +
        ")"
}
