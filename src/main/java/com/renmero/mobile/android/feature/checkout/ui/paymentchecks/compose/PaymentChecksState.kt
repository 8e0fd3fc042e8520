/*
 * Lists the three things the payment checks sheet can show: nothing, checks where at most one is
 * selected by id, or checks with two text lines and no selection.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

sealed interface PaymentChecksState {

    data object EmptyState : PaymentChecksState

    /**
     * A null selectedCheckId means no row is selected.
     */
    data class RedeemableState(
        val primaryText: String,
        val checks: List<RedeemableCheckItem>,
        val selectedCheckId: String?,
    ) : PaymentChecksState {

        data class RedeemableCheckItem(
            val id: String,
            val title: String,
        )

        companion object
    }

    data class NotRedeemableState(
        val primaryText: String,
        val checks: List<NotRedeemableCheckItem>,
    ) : PaymentChecksState {

        /**
         * Unlike RedeemableState.RedeemableCheckItem, these rows carry two text lines and take no selection.
         */
        data class NotRedeemableCheckItem(
            val id: String,
            val primaryText: String,
            val secondaryText: String,
        )
    }
}
