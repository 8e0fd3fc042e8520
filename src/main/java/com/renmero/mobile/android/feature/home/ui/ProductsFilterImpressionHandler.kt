/*
 * Passes the whole list of shown product filters, unchanged and in one call, to the view's
 * onProductsFilterImpression.
 */
package com.renmero.mobile.android.feature.home.ui

class ProductsFilterImpressionHandler(
    private val view: HomeView,
) : (List<HomeViewState.HomeProductsFilterState.HomeProductsFilter>) -> Unit {
    override fun invoke(filters: List<HomeViewState.HomeProductsFilterState.HomeProductsFilter>) {
        view.onProductsFilterImpression(filters)
    }
}
