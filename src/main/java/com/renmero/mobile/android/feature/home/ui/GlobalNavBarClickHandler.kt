package com.renmero.mobile.android.feature.home.ui

/**
 * Forwards every clicked nav bar item unchanged to the view's onGlobalNavBarClick.
 */
class GlobalNavBarClickHandler(
    private val view: HomeView,
) : (HomeViewState.GlobalNavBarItem) -> Unit {
    override fun invoke(item: HomeViewState.GlobalNavBarItem) = view.onGlobalNavBarClick(item)
}
