/*
 * One group's primary and tax display lines with its total; totalPrice has no default and may be
 * null.
 */
package com.renmero.mobile.android.lib.summarywidget.model

data class SummaryGroupUI(
    val groupName: String? = null,
    val primarySummaryLinesUI: List<SummaryLineUI> = emptyList(),
    val taxSummaryLinesUI: List<SummaryLineUI> = emptyList(),
    val totalPrice: BasketTotalPrice?
)
