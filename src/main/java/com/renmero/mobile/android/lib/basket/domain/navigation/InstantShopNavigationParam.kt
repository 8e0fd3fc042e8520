package com.renmero.mobile.android.lib.basket.domain.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The instant shop items handed to the basket screen as a navigation argument
 * (InstantShopNavigationMapper converts it to and from InstantShopState).
 */
@Parcelize
data class InstantShopNavigationParam(
    val items: List<InstantShopItemNavigationParam>,
) : Parcelable
