/*
 * Holds the serializable payload for a search event, where correctedSearchTerm is optional and
 * defaults to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class UniversalAnalyticsSearchEventV1(
    val correctedSearchTerm: String? = null,
    val eventAction: String,
    val eventLabel: String,
    val searchTerm: String,
) : GoogleAnalyticsEvent {
    /**
     * This name is a constant and not a constructor parameter.
     */
    override val event: String = "universal_analytics_event"
}
