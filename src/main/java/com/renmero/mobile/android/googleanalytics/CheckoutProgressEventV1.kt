package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the checkout_ fields get snake_case keys; the rest serialize under their property names.
 * Nullable fields default to null, so callers may leave them out.
 */
@Serializable
internal data class CheckoutProgressEventV1(
    @SerialName("checkout_option")
    val checkoutOption: String,
    @SerialName("checkout_step")
    val checkoutStep: String,
    @SerialName("checkout_walk_screen")
    val checkoutWalkScreen: String? = null,
    val currency: String? = null,
    val eventAction: String,
    val eventCategory: EventCategory,
    val eventLabel: String? = null,
    val eventValue: String? = null,
    val value: Double? = null,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "checkout_progress"
}
