package com.renmero.mobile.android.lib.basket.domain.model

/**
 * Where an item's availability is checked: in the basket as a whole, or in the cart being checked
 * out.
 */
enum class AvailabilityScope {
    BASKET,
    CART,
}
