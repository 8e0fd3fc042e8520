/*
 * Serializable analytics event recording a delivery pass sign-up's currency, id and price.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryPassSignUpEventV1(
    val currency: Currency2,
    val id: String,
    val price: Double
) : GoogleAnalyticsEvent {
    /**
     * Fixed event name set for every instance, not passed to the constructor.
     */
    override val event: String = "delivery_pass_sign_up"
}
