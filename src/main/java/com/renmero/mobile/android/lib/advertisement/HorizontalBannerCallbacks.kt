/*
 * Adds a hook for horizontal banner state updates to the banner display and click callbacks, and
 * supplies a no-op default implementation.
 */
package com.renmero.mobile.android.lib.advertisement

import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState

interface HorizontalBannerCallbacks : BannerInteractionCallbacks {
    fun onHorizontalBannerUpdated(horizontalBannerState: HorizontalBannerState)

    companion object {
        // A shared no-op instance for callers that need no notifications; every method ignores its
        // arguments and returns Unit.
        val DEFAULT: HorizontalBannerCallbacks = object : HorizontalBannerCallbacks {
            override fun onBannerDisplayed(banner: Banner, bannerImageUrl: String?, bannerIndex: Int?) = Unit
            override fun onBannerClicked(banner: Banner, bannerImageUrl: String?, bannerIndex: Int?) = Unit
            override fun onHorizontalBannerUpdated(horizontalBannerState: HorizontalBannerState) = Unit
        }
    }
}
