/*
 * Serializable analytics event recording that the given filters of a type returned no results.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class FilterNoResultsEventV1(
    val filters: String,
    val type: String,
) : GoogleAnalyticsEvent {
    override val event: String = "filter_no_results"
}
