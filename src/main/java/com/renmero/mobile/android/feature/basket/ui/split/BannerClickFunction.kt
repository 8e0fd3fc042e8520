/*
 * Wraps an AdvertisementCallbacks receiver as a four-argument function value that forwards each
 * banner click to onBannerClick.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement

private class BannerClickFunction(private val receiver: AdvertisementCallbacks) :
    Function4<Advertisement, String?, String?, Int?, Unit> {

    // The last parameter of onBannerClick keeps its default value.
    override fun invoke(p1: Advertisement, p2: String?, p3: String?, p4: Int?) {
        // The received values keep their order, and null fills the fifth slot.
        return receiver.onBannerClick(p1, p2, p3, p4, null)
    }
}
