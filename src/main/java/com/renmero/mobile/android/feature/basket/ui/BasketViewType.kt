package com.renmero.mobile.android.feature.basket.ui

/**
 * How the basket shows its products: as a list or as a grid.
 */
enum class BasketViewType {
    LIST,
    GRID,
}
