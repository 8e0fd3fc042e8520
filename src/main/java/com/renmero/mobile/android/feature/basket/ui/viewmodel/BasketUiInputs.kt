package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers

// Groups the secondary basket inputs before they are combined with the basket/flag pair.
data class BasketUiInputs(val basket: BasketBlockers, val advertisement: AdvertisingBanners, val enabled: Boolean)
