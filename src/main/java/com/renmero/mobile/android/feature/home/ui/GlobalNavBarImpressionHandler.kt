package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.feature.home.domain.model.GlobalNavBarImpressionInfo

/**
 * Forwards every impression unchanged to the view's onGlobalNavBarImpression.
 */
class GlobalNavBarImpressionHandler(
    private val view: HomeView,
) : (GlobalNavBarImpressionInfo) -> Unit {
    override fun invoke(info: GlobalNavBarImpressionInfo) = view.onGlobalNavBarImpression(info)
}
