/*
 * States for the delivery pass settings screen. Two active-pass variants carry a message, a manage
 * link and CardDetails. Four no-pass variants are split by eligibility and by whether an address
 * is present.
 */
package com.renmero.mobile.android.feature.subscriptions.model

sealed interface DeliveryPassState {

    data class ExpiringPass(
        val message: String,
        val manageSubscriptionLink: String,
        val cardDetails: CardDetails
    ) : DeliveryPassState

    data class AutoRenewablePass(
        val message: String,
        val manageSubscriptionLink: String,
        val cardDetails: CardDetails
    ) : DeliveryPassState

    /**
     * The four no-pass variants share one shape and differ only in type, so matching on the type
     * alone gives eligibility and address.
     */
    data class EligibleUserWithAddress(
        val message: String,
        val allSubscriptionsLink: String
    ) : DeliveryPassState

    data class EligibleUserWithNoAddress(
        val message: String,
        val allSubscriptionsLink: String
    ) : DeliveryPassState

    data class NonEligibleUserWithAddress(
        val message: String,
        val allSubscriptionsLink: String
    ) : DeliveryPassState

    data class NonEligibleUserWithNoAddress(
        val message: String,
        val allSubscriptionsLink: String
    ) : DeliveryPassState
}
