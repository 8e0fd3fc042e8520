/*
 * Groups Money prices; unit price, gross and net offered may be null, while the others are
 * required.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import org.joda.money.Money

data class ReceiptPrices(
    val retail: Money,
    val offered: Money,
    val receiptPriceUnitPrice: ReceiptPriceUnitPrice?,
    val pricePerItem: Money,
    val grossOffered: Money?,
    val netOffered: Money?,
)
