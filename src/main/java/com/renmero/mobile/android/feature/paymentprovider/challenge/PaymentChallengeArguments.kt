/*
 * Bundles the challenge input with the metrics group and flow that the base view model reads once,
 * at construction.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import com.renmero.mobile.android.lib.checkout.performancemonitoring.PaymentProcessedMetricsHelper

data class PaymentChallengeArguments(
    val input: PaymentChallengeInput,
    val paymentGroup: PaymentProcessedMetricsHelper.PaymentGroup,
    val paymentFlow: PaymentProcessedMetricsHelper.PaymentFlow,
)
