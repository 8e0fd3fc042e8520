package com.renmero.mobile.android.lib.basket.ui.model

/**
 * How the basket lays out its products: as a list (the default) or as a grid. The header's view
 * toggle switches between the two.
 */
enum class BasketProductUiModel {
    LIST,
    GRID,
}
