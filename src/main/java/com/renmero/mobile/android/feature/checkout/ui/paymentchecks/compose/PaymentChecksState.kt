package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose

sealed interface PaymentChecksState {

    data object Empty : PaymentChecksState

    /**
     * selectedCheckId is null while no item is selected.
     */
    data class Redeemable(
        val primaryText: String,
        val checks: List<CheckItem>,
        val selectedCheckId: String?,
    ) : PaymentChecksState {

        data class CheckItem(
            val id: String,
            val title: String,
        )

        companion object
    }

    data class NotRedeemable(
        val primaryText: String,
        val checks: List<CheckItem>,
    ) : PaymentChecksState {

        /**
         * Unlike Redeemable.CheckItem, these rows carry two text lines and take no selection.
         */
        data class CheckItem(
            val id: String,
            val primaryText: String,
            val secondaryText: String,
        )
    }
}
