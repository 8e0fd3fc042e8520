/*
 * Serializable response whose three fields lack defaults, so each must appear when decoding.
 */
package com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class BulkQuickAddResponse(
    val order: OrderDto,
    val ordersNumber: Int,
    val quickCart: BulkQuickCart,
)
