/*
 * Serializable list of OrderDto entries plus a nullable reason field for missing orders.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class QuickAddOrdersResponse(
    val orders: List<OrderDto>,
    val missingOrdersReason: String?,
)
