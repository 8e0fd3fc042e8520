/*
 * Holds one immutable snapshot of the checkout discount card, grouping loyalty, voucher,
 * payment-check and promotion state. The nested states work out their flags once, in defaults or
 * init, from their other inputs. A state with new inputs needs a new instance, and copy rebuilds
 * the flags.
 */
package com.renmero.mobile.android.feature.checkout.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.domain.model.checkout.PaymentChecks
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyCheckoutInfo
import com.renmero.mobile.android.lib.voucher.model.VoucherDetails
import com.renmero.mobile.android.feature.checkout.ui.model.PaymentCheckUI
import com.renmero.mobile.android.lib.promoselector.model.SelectedPromotion
import com.renmero.mobile.core.basket.domain.model.BasketItems

data class DiscountCardState(
    val loyalty: LoyaltyState,
    val vouchers: VouchersState,
    val paymentChecks: PaymentChecksState,
    val selectedPromotions: List<SelectedPromotion>,
    val toggleablePromotions: BasketItems?,
) {

    /**
     * canRedeemNow is true only while redeeming is enabled and no loyalty is applied yet; passing
     * it explicitly overrides that rule.
     */
    data class LoyaltyState @JvmOverloads constructor(
        val redeemingEnabled: Boolean,
        val appliedLoyalty: LoyaltyCheckoutInfo?,
        val removingFromSummaryData: Boolean,
        val redeemed: LoyaltyAmount?,
        val canRedeemNow: Boolean = redeemingEnabled && appliedLoyalty == null,
    )

    data class PaymentChecksState(
        val paymentChecksEnabled: Boolean,
        val paymentChecks: PaymentChecks,
        val redeemedUI: List<PaymentCheckUI> = emptyList(),
    ) {
        /**
         * A null userOwnedChecks or notRedeemable compares unequal to true, so a missing list
         * counts as no items.
         */
        val hasPaymentCheckItems = paymentChecks.userOwnedChecks?.notRedeemable?.isNotEmpty() == true
        val hasAppliedPromotions: Boolean
        val canShowRedeemedUI: Boolean
        /**
         * These body properties are left out of the data class's equals, hashCode and toString.
         */
        val showRedeemedSummary: Boolean

        init {
            // Whether no checks are used in the order yet; read once for all derived flags.
            val empty = paymentChecks.checksUsedInOrder.redeemed.isEmpty()
            hasAppliedPromotions = !empty
            canShowRedeemedUI = paymentChecksEnabled && empty
            // For example, with checks enabled, one non-redeemable check and nothing redeemed, all
            // three init flags except hasAppliedPromotions are true.
            showRedeemedSummary = paymentChecksEnabled && hasPaymentCheckItems && empty
        }
    }

    /**
     * skipVoucherFetch defaults to true when multiple vouchers are enabled or there are no voucher
     * details.
     */
    data class VouchersState @JvmOverloads constructor(
        val multipleVouchersEnabled: Boolean,
        val voucherDetails: List<VoucherDetails>,
        val loading: Boolean = false,
        val skipVoucherFetch: Boolean = multipleVouchersEnabled || voucherDetails.isEmpty(),
    ) {
        val voucherIds = voucherDetails.map { it.id }
    }
}
