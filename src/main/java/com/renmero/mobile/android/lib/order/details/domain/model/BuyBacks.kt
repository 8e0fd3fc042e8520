/*
 * Pairs a bag quantity with its Money price, nested under BuyBacks.
 */
package com.renmero.mobile.android.lib.order.details.domain.model

import org.joda.money.Money

data class BuyBacks(
    val bags: Bags
) {

    data class Bags(
        val quantity: Int,
        val price: Money
    )
}
