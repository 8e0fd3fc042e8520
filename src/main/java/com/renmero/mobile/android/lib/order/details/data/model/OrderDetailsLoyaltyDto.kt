/*
 * Holds an order's redeemed and earned loyalty balances; either may be null.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailsLoyaltyDto(
    val redeemed: OrderDetailsBalanceDto?,
    val earnings: OrderDetailsBalanceDto?,
)
