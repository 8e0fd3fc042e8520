package com.renmero.mobile.android.lib.order.details.domain.model

import org.joda.money.g

/**
 * Only valueInCurrencySubunit may be null; format and value are required.
 */
data class ReceiptPriceUnitPrice(
    val format: String,
    val value: g,
    val valueInCurrencySubunit: g?,
)
