/*
 * Singleton analytics event with no parameters, reporting the fixed name
 * address_lookup_address_not_found through the event property.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public object AddressLookupAddressNotFoundEventV1 : GoogleAnalyticsEvent {
  public const val eventName: String = "address_lookup_address_not_found"

  override val event: String
    get() = eventName
}
