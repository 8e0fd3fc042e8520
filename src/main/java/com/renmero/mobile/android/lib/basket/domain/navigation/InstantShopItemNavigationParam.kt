package com.renmero.mobile.android.lib.basket.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One instant shop item of InstantShopNavigationParam: its id and quantity.
 */
@Parcelize
data class InstantShopItemNavigationParam(
    val itemId: String,
    val quantity: Int,
) : Parcelable
