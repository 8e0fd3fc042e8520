/*
 * Represents an analytics event with no parameters, identified only by its fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public object AddressLookupAbandonedEventV1: GoogleAnalyticsEvent {
  private const val EVENT_NAME = "address_lookup_abandoned"
  override val event: String = EVENT_NAME
}
