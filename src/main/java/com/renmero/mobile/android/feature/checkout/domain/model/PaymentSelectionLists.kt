package com.renmero.mobile.android.feature.checkout.domain.model

/**
 * The wallet selections of checkout split by state: usable now (with a usable pay-by-invoice entry
 * last), expired, and unavailable.
 */
data class PaymentSelectionLists(
    val available: List<PaymentSelection>,
    val expired: List<PaymentSelection>,
    val unavailable: List<PaymentSelection>,
)
