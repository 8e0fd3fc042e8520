package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * There is no SerialName, so each key matches its property name exactly.
 */
@Serializable
internal data class DeliveryPassEnableAutoRenewEventV3(
    val currency: String,
    val id: String,
    val price: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "delivery_pass_enable_auto_renew"
}
