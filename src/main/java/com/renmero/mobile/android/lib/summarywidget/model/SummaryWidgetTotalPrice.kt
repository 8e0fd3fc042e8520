package com.renmero.mobile.android.lib.summarywidget.model

import org.joda.money.Money

/**
 * The total of an order summary: its formatted text, an optional note under it (such as the tax
 * mode) and the amount it was formatted from, when the caller has it.
 */
data class SummaryWidgetTotalPrice(
    val text: String,
    val note: String?,
    val amount: Money? = null,
)
