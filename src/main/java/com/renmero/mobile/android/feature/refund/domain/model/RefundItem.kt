package com.renmero.mobile.android.feature.refund.domain.model

/**
 * One selected refund request together with the refundables chosen for it.
 */
data class RefundItem(
    val request: SelectRefundItemRequest,
    val refundables: List<RefundableAmount>,
)
