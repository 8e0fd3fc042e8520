/*
 * Pairs a product's display name with its refund price for the summary list.
 */
package com.renmero.mobile.android.feature.refund.domain.model

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice

data class RefundSummaryProduct(
    val productName: String,
    val price: RefundPrice,
)
