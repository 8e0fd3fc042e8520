/*
 * Pairs the user's owned checks, which may be absent, with the checks used in the order.
 */
package com.renmero.mobile.android.core.common.domain.model.checkout

data class PaymentChecks(
    val userOwnedChecks: UserOwnedChecks?,
    val checksUsedInOrder: ChecksUsedInOrder
) {

    companion object {
        fun empty(): PaymentChecks = PaymentChecks(userOwnedChecks = null, checksUsedInOrder = ChecksUsedInOrder.empty())
    }
}
