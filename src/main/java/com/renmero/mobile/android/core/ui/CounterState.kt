package com.renmero.mobile.android.core.ui

/**
 * State of a product counter. Constants in the order of CounterComposables' `counterStates`; callers match on the
 * ordinals (ProductCardControlsCustomActionsKt: 3 and 5), so keep this order.
 */
enum class CounterState {
    NotAvailable,
    OutOfStock,
    Add,
    MaxQuantityReached,
    TimeRestricted,
    AgeRestricted,
}
