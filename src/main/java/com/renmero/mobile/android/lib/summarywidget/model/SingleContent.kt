package com.renmero.mobile.android.lib.summarywidget.model

/** The lines of an ungrouped summary are the widget's SummaryLineUI rows. */
typealias CartSummaryLineData = SummaryLineUI

data class SingleContent(
    val primarySummaryLinesUI: List<CartSummaryLineData> = emptyList(),
    val taxSummaryLinesUI: List<CartSummaryLineData> = emptyList(),
    val secondarySummaryLinesUI: List<CartSummaryLineData> = emptyList(),
    val paymentSummaryLinesUI: List<CartSummaryLineData> = emptyList()
) : Expandable {

    /**
     * Only the primary lines decide expansion. With no primary lines but some tax or payment
     * lines, this is false.
     */
    override fun isExpanded(): Boolean = primarySummaryLinesUI.isNotEmpty()
}
