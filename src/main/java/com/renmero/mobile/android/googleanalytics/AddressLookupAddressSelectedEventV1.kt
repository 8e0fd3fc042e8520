/*
 * Parameterless analytics event singleton; event reads the constant name through a getter, so
 * kotlinx serialization writes no fields for it.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
object AddressLookupAddressSelectedEventV1 : GoogleAnalyticsEvent {
    override val event: String
        get() = eventName

    const val eventName: String = "address_lookup_address_selected"
}
