/*
 * Serializable analytics event recording the name and location of a selected navigation item.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class SelectNavigationEventV1(
    val location: String,
    val name: String,
) : GoogleAnalyticsEvent {
    override val event: String = "select_navigation"
}
