package com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel

/**
 * A section of the checkout summary that the screen can be scrolled to.
 */
enum class SummaryStep {
    TOP,
    DELIVERY,
    TNC,
    PAYMENT,
}
