/*
 * Describes one refundable product line of an order. It holds the product's identifiers and
 * display data, the quantity still available, its refundable amounts and price, and whether age
 * verification is required.
 */
package com.renmero.mobile.android.feature.refund.domain.model

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice

data class RefundableItem(
    val itemId: String,
    val productId: String,
    val productName: String,
    val productImageId: String?,
    val availableQuantity: Int,
    val availableRefundables: List<RefundableAmount>,
    val price: RefundPrice,
    val retailerProductId: String,
    val sellerId: String?,
    val requiresAgeVerification: Boolean,
)
