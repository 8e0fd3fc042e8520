/*
 * Reports each shown global nav bar item to the view's onGlobalNavBarImpression, passing it
 * unchanged.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.feature.home.domain.model.HomeCategoryItem

class GlobalNavBarImpressionHandler(
    private val view: HomeView,
) : (HomeCategoryItem) -> Unit {
    override fun invoke(info: HomeCategoryItem) = view.onGlobalNavBarImpression(info)
}
