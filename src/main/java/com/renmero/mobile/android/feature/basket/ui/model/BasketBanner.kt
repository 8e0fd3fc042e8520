package com.renmero.mobile.android.feature.basket.ui.model

/**
 * The banner over the basket while items are selected: Partial carries how many are selected,
 * None shows nothing.
 */
sealed class BasketBanner {

    data class Partial(val selectedQuantities: Int) : BasketBanner()

    data object None : BasketBanner()
}
