/*
 * Groups checkout discount state into loyalty, voucher and payment-check parts, each with its own
 * enabled flag.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyLabel
import com.renmero.mobile.core.basket.domain.model.PaymentChecks

data class DiscountCardState(
    val loyalty: LoyaltyState,
    val vouchersState: VouchersState,
    val paymentChecksState: PaymentChecksState,
) {

    data class LoyaltyState(
        val redeemingEnabled: Boolean,
        val appliedLoyalty: LoyaltyLabel?,
        val removingFromBasket: Boolean,
    )

    data class VouchersState(
        val multipleVouchersEnabled: Boolean,
        val voucherDetails: List<VoucherState.Enabled.Details>,
    )

    data class PaymentChecksState(
        val paymentChecksEnabled: Boolean,
        val paymentChecks: PaymentChecks?,
    ) {
        /**
         * True only when paymentChecks, userOwnedChecks and checks are all non-null and the list
         * has an entry; any null link counts as empty.
         */
        fun hasUserOwnedChecks(): Boolean = !paymentChecks
            ?.userOwnedChecks
            ?.checks
            .isNullOrEmpty()

        /**
         * Same null-safe rule, applied to checksUsedInOrder.
         */
        fun hasChecksUsedInOrder(): Boolean = !paymentChecks?.checksUsedInOrder?.checks.isNullOrEmpty()
    }
}
