package com.renmero.mobile.android.feature.refund.ui.model

/**
 * The step of the refund request page: choosing a category, then a reason.
 */
enum class RefundStep {
    Category,
    Reason,
}
