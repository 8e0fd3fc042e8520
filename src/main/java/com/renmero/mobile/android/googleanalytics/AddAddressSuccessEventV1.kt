/*
 * Stateless serializable analytics event carrying only its fixed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
object AddAddressSuccessEventV1 : GoogleAnalyticsEvent {
    override val event: String = "add_address_success"
}
