package com.renmero.mobile.android.feature.refund.ui.model

/**
 * The request the product refund sheet is waiting on; while one is set, further clicks are ignored.
 */
enum class RefundPendingAction {
    Confirm,
    Cancel,
}
