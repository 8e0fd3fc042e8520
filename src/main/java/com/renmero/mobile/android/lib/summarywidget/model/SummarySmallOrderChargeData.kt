/*
 * Display options for a small-order charge line: both flags default to false and the bottom
 * message to null.
 */
package com.renmero.mobile.android.lib.summarywidget.model

data class SummarySmallOrderChargeData(
    val showLineItemIndependentOfSubtotals: Boolean = false,
    val showIconForLineItem: Boolean = false,
    val bottomComponentMessage: String? = null
)
