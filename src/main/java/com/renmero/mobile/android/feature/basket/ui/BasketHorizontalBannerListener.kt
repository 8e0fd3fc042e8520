/*
 * Forwards horizontal banner callbacks to the basket view model. Displays are reported as views,
 * clicks are forwarded as clicks, and state updates are passed through unchanged. The listener
 * keeps no state of its own.
 */
package com.renmero.mobile.android.feature.basket.ui

import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.feature.basket.ui.viewmodel.BaseBasketViewModel
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState

class BasketHorizontalBannerListener(
    private val baseBasketViewModel: BaseBasketViewModel
) : HorizontalBannerCallbacks {
    override fun onBannerDisplayed(banner: Banner, bannerImageUrl: String?, bannerIndex: Int?) {
        // bannerIndex is dropped here and in the click callback, so the view model receives only
        // the banner and its image URL, which may be null.
        baseBasketViewModel.reportAdBannerViewed(banner, bannerImageUrl)
    }

    override fun onBannerClicked(banner: Banner, bannerImageUrl: String?, bannerIndex: Int?) {
        baseBasketViewModel.onAdBannerClicked(banner, bannerImageUrl)
    }

    override fun onHorizontalBannerUpdated(horizontalBannerState: HorizontalBannerState) {
        baseBasketViewModel.onHorizontalBannerStateUpdate(horizontalBannerState)
    }
}
