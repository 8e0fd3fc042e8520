/*
 * Serializable sign-up analytics event carrying the customer ID under the key customer_id.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SignUpEventV1(
    @SerialName("customer_id") public val customerID: String,
) : GoogleAnalyticsEvent {
    /**
     * Fixed name for every instance; callers cannot set it through the constructor.
     */
    override val event: String = "sign_up"
}
