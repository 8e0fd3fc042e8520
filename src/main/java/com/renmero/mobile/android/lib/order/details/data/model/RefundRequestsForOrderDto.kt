/*
 * Serializable refund data: the requested items, whether any item is refundable, and a region id.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

/**
 * Unlike selectedSubstitute, the nullable regionId has no default value.
 */
@Serializable
data class RefundRequestsForOrderDto(
    val requestedItems: List<RefundRequestedItemDto>,
    val anyItemAvailableForRefund: Boolean,
    val regionId: String?
)
