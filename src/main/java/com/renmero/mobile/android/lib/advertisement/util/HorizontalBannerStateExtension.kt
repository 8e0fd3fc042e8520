/*
 * Decides whether a horizontal banner state should be rebuilt from a new banner list or whether
 * the previous state object should be kept.
 */
package com.renmero.mobile.android.lib.advertisement.util

import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerUIState

internal fun updateBanners(
    previousState: HorizontalBannerUIState?,
    newBanners: List<BannerViewState>,
): HorizontalBannerUIState {
    val previousBanners = previousState?.banners ?: emptyList()
    // Only the last banners are compared, so lists [A, B] and [C, B] count as the same and keep
    // the old state.
    val areBannersSame = previousBanners.isNotEmpty() && newBanners.isNotEmpty() && previousBanners.lastOrNull() == newBanners.lastOrNull()
    // An empty previous or new list always yields a fresh state.
    return if (!areBannersSame || previousState == null) {
        HorizontalBannerUIState(
            banners = newBanners,
        )
    } else {
        previousState
    }
}
