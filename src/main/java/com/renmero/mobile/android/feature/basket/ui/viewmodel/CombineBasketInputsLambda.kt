package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers

// Groups the basket blockers, advertising banners and flag into one UI input.
class CombineBasketInputsLambda {
    fun combine(blockers: BasketBlockers, advertisement: AdvertisingBanners, enabled: Boolean): BasketUiInputs {
        // Argument order follows the BasketUiInputs fields: blockers become basket, the flag
        // becomes enabled.
        return BasketUiInputs(blockers, advertisement, enabled)
    }
}
