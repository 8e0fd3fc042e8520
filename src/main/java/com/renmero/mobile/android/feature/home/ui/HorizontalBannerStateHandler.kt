/*
 * Forwards every horizontal banner state update unchanged to the view's
 * onHorizontalBannerStateUpdate, so the banner can report state through a plain callback.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState

class HorizontalBannerStateHandler(
    private val view: HomeView,
) : (HorizontalBannerState) -> Unit {
    override fun invoke(advertismentState: HorizontalBannerState) = view.onHorizontalBannerStateUpdate(advertismentState)
}
