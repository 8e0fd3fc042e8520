/*
 * Carries a single order count decoded from JSON by kotlinx.serialization.
 */
package com.renmero.mobile.android.lib.order.history.data.model

import kotlinx.serialization.Serializable

@Serializable
data class NotCancelledOrdersCountDto(
    val ordersCount: Int
)
