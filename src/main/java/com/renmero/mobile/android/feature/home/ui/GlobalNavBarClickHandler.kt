package com.renmero.mobile.android.feature.home.ui

/**
 * Forwards every clicked nav bar item unchanged to the view's onFilterSelected.
 */
class GlobalNavBarClickHandler(
    private val view: HomeView,
) : (HomeUiState.HomeNavigationTarget) -> Unit {
    override fun invoke(item: HomeUiState.HomeNavigationTarget) = view.onFilterSelected(item)
}
