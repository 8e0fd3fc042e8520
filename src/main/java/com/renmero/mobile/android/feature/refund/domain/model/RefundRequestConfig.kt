/*
 * Carries what a refund request for one order needs: the order id, categories, refundable products
 * and delivery time.
 */
package com.renmero.mobile.android.feature.refund.domain.model

import java.time.ZonedDateTime

data class RefundRequestConfig(
    val orderId: String,
    val categories: List<RefundCategory>,
    val refundableProducts: List<RefundableItem>,
    val deliveryDate: ZonedDateTime,
)
