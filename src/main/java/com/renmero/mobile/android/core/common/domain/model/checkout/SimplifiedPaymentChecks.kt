/*
 * Lists the applied, removed and rejected checks plus the optional owned checks. rejected defaults
 * to empty and userOwnedChecks defaults to null.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

data class SimplifiedPaymentChecks(
    val applied: List<AppliedPaymentCheck>,
    val removed: List<PaymentCheckReference>,
    val rejected: List<PaymentCheckReference> = listOf(),
    val userOwnedChecks: UserOwnedChecks? = null
) {

    companion object {
        /**
         * rejected is left to its empty default.
         */
        fun empty() = SimplifiedPaymentChecks(applied = emptyList(), removed = emptyList(), userOwnedChecks = null)
    }
}
