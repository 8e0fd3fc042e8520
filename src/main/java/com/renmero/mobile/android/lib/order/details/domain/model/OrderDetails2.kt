package com.renmero.mobile.android.lib.order.details.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.domain.OrderTotals
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher
import com.renmero.mobile.android.core.common.ui.payment.LoyaltyPayment

/**
 * A placed order with its order lines, as the order details screen shows it. The fields stand in
 * the order of OrderDetails (the Java mapper passes them by position); only placedOrder and
 * loyaltyInfo lack defaults.
 */
data class OrderDetails2(
    val placedOrder: PlacedOrder,
    val loyaltyInfo: OrderLoyaltyInfo?,
    val items: List<OrderItem> = emptyList(),
    val deliveredItems: List<OrderItem> = emptyList(),
    val missingItems: List<OrderItem> = emptyList(),
    val substituteItems: List<OrderItem> = emptyList(),
    val taxDetails: TaxDetails? = null,
    val orderSummary: List<*> = emptyList<Any>(),
    val summaryPerGroups: List<*> = emptyList<Any>(),
    val paymentSplit: List<*> = emptyList<Any>(),
    val carrierBagCharge: OrderTotals? = null,
    val refundInfo: RefundInfo? = null,
    val loyaltyPayment: LoyaltyPayment? = null,
    val billingAddress: BillingAddress? = null,
    val vouchers: List<Voucher> = emptyList(),
    val receiptGroupedProducts: ReceiptGroupedProducts? = null,
    val retailerRegionId: String? = null,
    val maxAgeRestriction: Int? = null,
) {
    /** The loyalty points the order redeemed and earned; either may be missing. */
    data class OrderLoyaltyInfo(
        val redeemed: LoyaltyAmount?,
        val earnings: LoyaltyAmount?,
    )
}
