/*
 * Serializable response bundling an order, an order count and quick-cart state.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class QuickCartResponse(
    val order: OrderDto,
    val ordersNumber: Int,
    val quickCart: QuickCartDto
)
