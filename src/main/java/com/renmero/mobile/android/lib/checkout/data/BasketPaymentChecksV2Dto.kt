/*
 * Serializable payload that groups payment checks into applied, removed and rejected lists, of
 * which only the rejected list may be null.
 */
package com.renmero.mobile.android.lib.checkout.data

import kotlinx.serialization.Serializable

@Serializable
internal data class BasketPaymentChecksV2Dto(
    val appliedPaymentChecks: List<AppliedPaymentCheckV2Dto>,
    val removedPaymentChecks: List<RemovedPaymentCheckV2Dto>,
    val rejectedPaymentChecks: List<RejectedPaymentCheckV2Dto>?,
)
