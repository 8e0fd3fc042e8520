/*
 * Models one order's full details around a required PlacedOrder, with item lists, totals, payment,
 * vouchers and receipt groups. Most fields default to empty lists or null, so a caller sets only
 * what it has. The three star-projected summary lists leave element types to the reader.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.domain.OrderTotals
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher as AppliedVoucher
import com.renmero.mobile.android.core.common.ui.payment.LoyaltyPayment

data class OrderDetails(
    val placedOrder: PlacedOrder,
    val loyalty: Loyalty?,
    val items: List<OrderDetailsItem> = emptyList(),
    val deliveredItems: List<OrderDetailsItem> = emptyList(),
    val missingItems: List<OrderDetailsItem> = emptyList(),
    val substituteItems: List<OrderDetailsItem.SubstituteItem> = emptyList(),
    val taxDetails: TaxDetails? = null,
    val orderSummary: List<*> = emptyList<Any>(),
    val summaryPerGroups: List<*> = emptyList<Any>(),
    val paymentSplit: List<*> = emptyList<Any>(),
    val carrierBagCharge: OrderTotals? = null,
    val refundInfo: RefundInfo? = null,
    val loyaltyPayment: LoyaltyPayment? = null,
    val billingAddress: BillingAddress? = null,
    val vouchers: List<AppliedVoucher> = emptyList(),
    val receiptGroupedProducts: ReceiptGroupedProducts? = null,
    val retailerRegionId: String? = null,
    val maxAgeRestriction: Int? = null
) {

    /**
     * True only if the placed order flags products at risk and the receipt groups also hold at
     * least one such product. A null receiptGroupedProducts or null list counts as empty, so the
     * result is false.
     */
    val hasAtRiskProducts: Boolean
        get() = placedOrder.hasProductsAtRisk && !receiptGroupedProducts?.productsAtRisk.orEmpty().isEmpty()

    /**
     * Redeemed and earned loyalty amounts, either of which may be null on its own.
     */
    data class Loyalty(
        val loyaltyRedeemed: LoyaltyAmount?,
        val loyaltyEarnings: LoyaltyAmount?
    )
}
