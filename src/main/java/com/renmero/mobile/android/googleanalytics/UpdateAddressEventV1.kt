/*
 * A stateless singleton event with no fields besides its fixed name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public object UpdateAddressEventV1 : GoogleAnalyticsEvent {
    override val event: String = "update_address"
}
