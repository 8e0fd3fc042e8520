/*
 * Typed navigation routes for the instant shop, both serializable and parcelable, and each carries
 * an optional page view id string.
 */
package com.renmero.mobile.android.feature.instantshop.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface InstantShopDestinations : Parcelable {
    @Serializable
    @Parcelize
    @SerialName("com.renmero.mobile.android.feature.instantshop.ui.InstantShopDestinations.Home")
    data class Home(val pageViewId: String?) : InstantShopDestinations

    @Serializable
    @Parcelize
    @SerialName("com.renmero.mobile.android.feature.instantshop.ui.InstantShopDestinations.Loading")
    data class Loading(val pageViewId: String?) : InstantShopDestinations
}
