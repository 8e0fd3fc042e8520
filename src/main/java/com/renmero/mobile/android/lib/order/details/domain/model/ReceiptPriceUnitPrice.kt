/*
 * Pairs a unit-price format string with a Money value and optional subunit amount.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import org.joda.money.Money

data class ReceiptPriceUnitPrice(
    val format: String,
    val value: Money,
    val valueInCurrencySubunit: Money?,
)
