package com.renmero.mobile.android.lib.summarywidget.model

import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import org.joda.money.Money

/**
 * totalPrice is the only required parameter and, unlike the group total, cannot be null. content
 * defaults to a new Expandable.SingleContent() on each construction.
 */
data class SummaryWidgetContent(
    val totalPrice: BasketTotalPrice,
    val primarySummaryLines: List<SummaryWidgetPrimaryLine> = emptyList(),
    val paymentSplit: List<SummaryWidgetPaymentModeData> = emptyList(),
    val taxDetails: TaxDetails? = null,
    val secondarySummaryLines: List<SummaryWidgetSecondaryLine> = emptyList(),
    val showSubtotals: Boolean = false,
    val isEligibleForQuickAdd: Boolean = false,
    val savingsInfoUrl: String? = null,
    val orderDeltas: SummaryPayment? = null,
    val content: Expandable = Expandable.SingleContent(),
    val appliedSmallOrderCharge: String? = null,
    val savingByPaymentMethod: Money? = null,
    val loyaltyEarningsMessage: String? = null
)
