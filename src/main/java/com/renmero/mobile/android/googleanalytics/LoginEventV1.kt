package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * customerID defaults to null, so it is omitted unless default values are encoded.
 */
@Serializable
public data class LoginEventV1(
    @SerialName("customer_id")
    val customerID: String? = null
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString
    @SerialName("event")
    override val event: String = "login"
}
