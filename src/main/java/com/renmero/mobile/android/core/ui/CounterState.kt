package com.renmero.mobile.android.core.ui

/**
 * State of a product counter. The compiled-form ProductCardControlsCustomActionsKt matches on the ordinals: 5 is
 * the add action (Add), 3 the product click (AgeRestricted, whose card button opens the product), so keep this
 * order (the order of CounterComposables' button `when`).
 */
enum class CounterState {
    NotAvailable,
    OutOfStock,
    TimeRestricted,
    AgeRestricted,
    MaxQuantityReached,
    Add,
}
