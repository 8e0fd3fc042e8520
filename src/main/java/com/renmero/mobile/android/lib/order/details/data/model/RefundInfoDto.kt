/*
 * Serializable refund info that pairs refund availability with the refund requests already
 * created, which may be null.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RefundInfoDto(
    val refundAvailability: RefundAvailabilityDto,
    val createdRefundRequests: RefundRequestsForOrderDto?,
)
