/*
 * Function value that hands each HorizontalBannerState to
 * AdvertisementCallbacks.bindHorizontalBanner, so banner state is bound through a plain
 * (HorizontalBannerState) -> Unit reference.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState

private class HorizontalBannerStateFunction(private val receiver: AdvertisementCallbacks) :
    Function1<HorizontalBannerState, Unit> {

    override fun invoke(p1: HorizontalBannerState) {
        return receiver.bindHorizontalBanner(p1)
    }
}
