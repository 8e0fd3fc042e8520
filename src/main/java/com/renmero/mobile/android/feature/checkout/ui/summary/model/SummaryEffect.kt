package com.renmero.mobile.android.feature.checkout.ui.summary.model

/**
 * The payment state the summary starts from: the unified payment state and how its selection was
 * made.
 */
data class SummaryEffect(
    val unifiedPaymentState: UnifiedPaymentState,
    val selectionState: SelectionState,
)
