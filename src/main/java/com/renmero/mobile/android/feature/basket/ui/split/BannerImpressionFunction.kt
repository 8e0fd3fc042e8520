/*
 * Wraps an AdvertisementCallbacks receiver as a five-argument function value that forwards each
 * banner impression to onBannerImpression.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import com.renmero.mobile.android.lib.advertisement.AdvertisementCallbacks
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement

private class BannerImpressionFunction(private val receiver: AdvertisementCallbacks) :
    Function5<Advertisement, String?, String?, String?, Int?, Unit> {

    // The last two parameters of onBannerImpression keep their default values.
    override fun invoke(p1: Advertisement, p2: String?, p3: String?, p4: String?, p5: Int?) {
        // The received values pass through in order, and null fills the sixth and seventh slots.
        return receiver.onBannerImpression(p1, p2, p3, p4, p5, null, null)
    }
}
