package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A checkout progress step as the checkout events build it from Java (CheckoutProgressEventV1's fields, in its
 * order): the step's option and number, the action (the event's own name) and its category.
 */
@Serializable
data class FirebaseEventParams(
    @SerialName("checkout_option")
    val checkoutOption: String,
    @SerialName("checkout_step")
    val checkoutStep: String,
    @SerialName("checkout_walk_screen")
    val checkoutWalkScreen: String?,
    val currency: String?,
    val eventAction: String,
    val eventCategory: EventCategory,
    val eventLabel: String?,
    val eventValue: String?,
    val value: Double?,
) : GoogleAnalyticsEvent {

    /** The JVM shape of the defaults constructor as Java calls it: a set bit of [mask] leaves that (nullable) field null. */
    constructor(
        checkoutOption: String,
        checkoutStep: String,
        checkoutWalkScreen: String?,
        currency: String?,
        eventAction: String,
        eventCategory: EventCategory,
        eventLabel: String?,
        eventValue: String?,
        value: Double?,
        mask: Int,
        marker: DefaultConstructorMarker?,
    ) : this(
        checkoutOption,
        checkoutStep,
        if (mask and 4 != 0) null else checkoutWalkScreen,
        if (mask and 8 != 0) null else currency,
        eventAction,
        eventCategory,
        if (mask and 64 != 0) null else eventLabel,
        if (mask and 128 != 0) null else eventValue,
        if (mask and 256 != 0) null else value,
    )

    // In the body, as CheckoutProgressEventV1's: serialized but left out of equals, hashCode and toString.
    override val event: String = "checkout_progress"
}
