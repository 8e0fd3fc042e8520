package com.renmero.mobile.android.lib.basket.domain.navigation

import android.os.Parcelable
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the basket screen, put in the main activity's intent as "argNavArgs": either the
 * regular basket with its flags, or the instant shop basket with its items.
 */
sealed class BasketScreenArgs : Parcelable {

    @Parcelize
    data class Regular(
        val showUnknownError: Boolean = false,
        val showAbandonedBasketNotification: Boolean = false,
        val showAddressNotification: Boolean = false,
        val showSeasonalSlotNotification: Boolean = false,
        val mergedOrderId: String? = null,
        val editOrderResult: EditOrderResult? = null,
        val checkoutGroupTypeMinimumNotMet: String? = null,
        val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam? = null,
        val withoutSlotNotifications: Boolean = false,
    ) : BasketScreenArgs()

    @Parcelize
    data class InstantShop(
        val navigationParam: InstantShopNavigationParam?,
    ) : BasketScreenArgs()
}
