/*
 * Sets how the toolbar basket is shown. By default it shows the regular basket with no group
 * basket.
 */
package com.renmero.mobile.core.basket.domain.model

data class ToolbarBasketConfig(
    val state: BasketDisplayMode = BasketDisplayMode.DisplayRegularBasket,
    val currentGroupBasket: ToolbarBasket? = null
) {
    /**
     * True for every mode except DoNotDisplay.
     */
    val isDisplayed: Boolean
        get() = state != BasketDisplayMode.DoNotDisplay
}
