package com.renmero.mobile.android.lib.summarywidget.model

/**
 * The payment deltas under a summary total: the short list shown while collapsed and the full
 * list shown while expanded.
 */
data class SummaryPayment(
    val collapsedLines: List<DeltaLine>,
    val expandedLines: List<DeltaLine>,
)
