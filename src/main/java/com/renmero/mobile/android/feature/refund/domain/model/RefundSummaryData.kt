/*
 * Groups the figures for a refund summary: the total price, the price of each product and the
 * subtotal breakdown lines.
 */
package com.renmero.mobile.android.feature.refund.domain.model

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice

data class RefundSummaryData(
    val totalPrice: RefundPrice,
    val products: List<RefundSummaryProduct>,
    val subtotalBreakdown: List<RefundSubtotalItem>,
)
