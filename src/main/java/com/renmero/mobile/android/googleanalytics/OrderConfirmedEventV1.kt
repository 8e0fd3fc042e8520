/*
 * A singleton with no payload that carries only the fixed order_confirmed event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal object OrderConfirmedEventV1 : GoogleAnalyticsEvent {
    @SerialName("event")
    override val event: String = "order_confirmed"
}
