package com.renmero.mobile.android.lib.order.details.domain.model

import org.joda.money.g

/**
 * grossOffered, netOffered and the unit price may be null; other amounts are required.
 */
data class ReceiptPrices(
    val retail: g,
    val offered: g,
    val receiptPriceUnitPrice: ReceiptPriceUnitPrice?,
    val pricePerItem: g,
    val grossOffered: g?,
    val netOffered: g?,
)
