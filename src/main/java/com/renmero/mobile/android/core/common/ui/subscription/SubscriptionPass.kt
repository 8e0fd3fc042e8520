/*
 * Models the three subscription states a screen can show: an auto-renewing pass, a pass that is
 * expiring, and no pass. AutoRenewablePass and ExpiringPass carry identical fields, so a when over
 * the sealed class tells them apart only by type. NoPass instead carries eligibility and address
 * flags and a link to all subscriptions.
 */
package com.renmero.mobile.android.core.common.ui.subscription

import org.joda.money.Money

sealed class SubscriptionPass {
    data class AutoRenewablePass(
        val benefitName: String,
        val benefitDescription: String,
        val expiry: String,
        val manageSubscriptionLink: String,
        val marketingMessage: String,
        val planName: String,
        val planDescription: String?,
        val planCost: Money
    ) : SubscriptionPass()

    data class NoPass(
        val advertisingMessage: String,
        val marketingMessage: String,
        val allSubscriptionsLink: String,
        val isEligible: Boolean,
        val hasAddress: Boolean
    ) : SubscriptionPass()

    data class ExpiringPass(
        val benefitName: String,
        val benefitDescription: String,
        val expiry: String,
        val manageSubscriptionLink: String,
        val marketingMessage: String,
        val planName: String,
        val planDescription: String?,
        val planCost: Money
    ) : SubscriptionPass()
}
