/*
 * Holds the loaded refund config, the selected products and their summary. The defaults stand for
 * the state before any config is loaded or any product is selected.
 */
package com.renmero.mobile.android.feature.refund.data

import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.RefundSummaryData

data class RefundState(
    val config: RefundRequestConfig? = null,
    val selectedProducts: List<RefundItem> = emptyList(),
    val summary: RefundSummaryData? = null,
)
