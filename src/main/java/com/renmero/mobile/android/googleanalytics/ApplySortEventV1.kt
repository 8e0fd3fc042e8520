/*
 * Serializable analytics event carrying the applied sort and its type under a fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class ApplySortEventV1(
    val sort: String,
    val type: String,
) : GoogleAnalyticsEvent {
    override val event: String = "apply_sort"
}
