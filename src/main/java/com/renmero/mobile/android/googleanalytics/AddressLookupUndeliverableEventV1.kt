/*
 * Singleton serializable analytics event with no parameters, identified only by the fixed event
 * name below.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
object AddressLookupUndeliverableEventV1 : GoogleAnalyticsEvent {

    override val event: String = "address_lookup_undeliverable"
}
