/*
 * Serializable refund request body: requested items, each tying a product and quantity to the
 * refundable ids it covers and one selected reason.
 */
package com.renmero.mobile.android.feature.refund.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CreateRefundRequestDto(
    val requestedItems: List<RequestedItem>,
) {
    @Serializable
    data class RequestedItem(
        val productId: String,
        val requestedQuantity: Int,
        val requestedRefundableIds: List<String>,
        val refundReason: RefundSelectedReasonDto,
    ) {
        /**
         * Only the note may be null; both ids are required strings.
         */
        @Serializable
        data class RefundSelectedReasonDto(
            val categoryId: String,
            val reasonId: String,
            val reasonNote: String?,
        )
    }
}
