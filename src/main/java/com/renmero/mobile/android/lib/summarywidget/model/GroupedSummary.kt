package com.renmero.mobile.android.lib.summarywidget.model

/**
 * The grouped summary body: one SummaryGroupUI per checkout group, and the payment lines kept at
 * the order level. As for SingleContent, only the primary (charge) lines decide expansion.
 */
data class GroupedSummary(
    val groups: List<SummaryGroupUI>,
    val payments: List<SummaryLineUI>,
) : Expandable {

    override fun isExpanded(): Boolean = groups.any { it.primarySummaryLinesUI.isNotEmpty() }
}
