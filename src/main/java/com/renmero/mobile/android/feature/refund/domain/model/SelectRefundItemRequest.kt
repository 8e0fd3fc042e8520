/*
 * Holds one chosen refund item with its quantity, category, reason and an optional user comment.
 */
package com.renmero.mobile.android.feature.refund.domain.model

data class SelectRefundItemRequest(
    val product: RefundableItem,
    val selectedQuantity: Int,
    val selectedCategory: RefundCategory,
    val selectedReason: RefundReason,
    val userComment: String?,
)
