/*
 * Singleton analytics event with no payload beyond its fixed delete_list name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
object DeleteListEventV1 : GoogleAnalyticsEvent {
    override val event: String = "delete_list"
}
