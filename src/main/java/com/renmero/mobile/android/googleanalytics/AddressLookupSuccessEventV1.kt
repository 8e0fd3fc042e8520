/*
 * Declares the serializable analytics event for a successful address lookup.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
object AddressLookupSuccessEventV1 : GoogleAnalyticsEvent {
    override val event: String = "address_lookup_success"
}
