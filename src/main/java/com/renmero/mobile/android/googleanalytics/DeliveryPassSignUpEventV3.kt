/*
 * Serializable analytics event carrying currency, id and price fields, reported under a fixed
 * event name.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryPassSignUpEventV3(
    val currency: String,
    val id: String,
    val price: Double,
) : GoogleAnalyticsEvent {

    override val event: String = "delivery_pass_sign_up"
}
