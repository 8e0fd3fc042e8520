/*
 * Holds the state the summary widget is built from: per-group checkouts, ungrouped primary,
 * secondary and payment-split lines, tax data, prices and display flags. Only itemPriceAfterPromos
 * and finalPrice have no default and must always be supplied; every other field falls back to an
 * empty list, null or a fixed flag.
 */
package com.renmero.mobile.android.lib.summarywidget.model

import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.checkout.SummaryPerGroup
import org.joda.money.Money

/**
 * showGroupTotals is the only Boolean that defaults to true; the other flags default to false.
 */
data class SummaryData(
    val checkouts: List<SummaryPerGroup> = emptyList(),
    val primarySummaryLines: List<SummaryItem> = emptyList(),
    val secondarySummaryLines: List<SummaryItem> = emptyList(),
    val paymentSplit: List<SummaryItem> = emptyList(),
    val taxDetails: TaxDetails? = null,
    val taxation: Taxation? = null,
    val itemPriceAfterPromos: Money,
    val finalPrice: Money,
    val isFinalPriceSubtotal: Boolean = false,
    val isEligibleForQuickAdd: Boolean = false,
    val savingsInfoUrl: String? = null,
    val orderDeltas: SummaryPayment? = null,
    val showSubtotals: Boolean = false,
    val showGroupTotals: Boolean = true,
    val showTaxationLabels: Boolean = false,
    val smallOrderChargeData: SummarySmallOrderChargeData? = null,
    val savingByPaymentMethod: Money? = null,
    val loyaltyEarningsMessage: String? = null
) {
    /**
     * Recomputed on each read from checkouts, so an empty checkouts list means no grouped lines.
     */
    val hasGroupedSummaryLines: Boolean
        get() = checkouts.isNotEmpty()
}
