/*
 * Singleton analytics event named remove_address; its getter-only name has no backing field, so
 * serialization writes no properties.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
object RemoveAddressEventV1 : GoogleAnalyticsEvent {
    override val event: String get() = EVENT_NAME
    private const val EVENT_NAME = "remove_address"
}
