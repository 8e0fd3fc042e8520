package com.renmero.mobile.android.lib.summarywidget.model

import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import org.joda.money.Money

/**
 * totalPrice is the only required parameter and, unlike the group total, cannot be null. content
 * defaults to a new SingleContent() on each construction.
 */
data class SummaryWidgetContent(
    val totalPrice: BasketTotalPrice,
    val primarySummaryLines: List<SummaryItem> = emptyList(),
    val paymentSplit: List<SummaryItem> = emptyList(),
    val taxDetails: TaxDetails? = null,
    val secondarySummaryLines: List<SummaryItem> = emptyList(),
    val showSubtotals: Boolean = false,
    val isEligibleForQuickAdd: Boolean = false,
    val savingsInfoUrl: String? = null,
    val orderDeltas: SummaryPayment? = null,
    val content: Expandable = SingleContent(),
    val appliedSmallOrderCharge: String? = null,
    val savingByPaymentMethod: Money? = null,
    val loyaltyEarningsMessage: String? = null
)
