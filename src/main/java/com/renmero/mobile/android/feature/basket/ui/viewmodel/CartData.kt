/*
 * Immutable snapshot that bundles a Cart with its instant-shop availability, failed-payment
 * blockers, advertising banners and whether the cart is currently being updated.
 */
package com.renmero.mobile.android.feature.basket.ui.viewmodel

import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.basket.domain.model.BasketBlockers
import com.renmero.mobile.core.basket.domain.model.Cart

internal data class CartData(
    val cart: Cart,
    val instantShopAvailable: Boolean,
    val failedPayments: BasketBlockers,
    val advertisingBanners: AdvertisingBanners,
    val cartIsUpdating: Boolean,
)
