package com.renmero.mobile.android.lib.basket.domain.model

/**
 * Which basket the user is working on: the regular one, an order being edited, or a split basket.
 */
enum class BasketType {
    REGULAR,
    EDIT_ORDER,
    BASKET_SPLIT,
}
