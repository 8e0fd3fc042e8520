/*
 * Forwards a product filter together with its new selected flag to the view's
 * onProductsFilterSelected, keeping the argument order.
 */
package com.renmero.mobile.android.feature.home.ui

class ProductsFilterSelectHandler(
    private val view: HomeView,
) : (HomeViewState.HomeProductsFilterState.HomeProductsFilter, Boolean) -> Unit {
    override fun invoke(filter: HomeViewState.HomeProductsFilterState.HomeProductsFilter, selected: Boolean) {
        view.onProductsFilterSelected(filter, selected)
    }
}
