package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public data class DeliveryPassCancelAutoRenewEventV3(
    val currency: String,
    val id: String,
    val price: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "delivery_pass_cancel_auto_renew"
}
