/*
 * Pairs a refund summary, which may be null, with the currently selected refund items.
 */
package com.renmero.mobile.android.feature.refund.domain.model

data class UpdateSummaryResponse(
    val summary: RefundSummaryData?,
    val selectedProducts: List<RefundItem>,
)
