package com.renmero.mobile.android.core.common.ui

/** Whether a product card shows its out-of-stock alternatives. */
enum class ProductAlternativesViewState {
    DISPLAYING_ALTERNATIVES,
    NOT_DISPLAYING_ALTERNATIVES,
}
