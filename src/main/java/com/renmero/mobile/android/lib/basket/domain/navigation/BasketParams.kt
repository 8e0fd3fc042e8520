package com.renmero.mobile.android.lib.basket.domain.navigation

import android.content.Context
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.core.basket.domain.model.EditOrderResult

/**
 * Route to the basket. Only the context is required; BasketNavigationHandler hands the fields on
 * to EditOrderNavigator.launch in this order.
 */
data class BasketParams(
    val context: Context,
    val showUnknownError: Boolean = false,
    val showAddressNotification: Boolean = false,
    val showSeasonalSlotNotification: Boolean = false,
    val mergedOrderId: String? = null,
    val editOrderResult: EditOrderResult? = null,
    val checkoutGroupTypeMinimumNotMet: String? = null,
    val bookedSlotBasketNavigationParam: BookedSlotBasketNavigationParam? = null,
    val withoutSlotNotifications: Boolean = false,
) : Navigator.Route {

    override val destination: Navigator.Destination
        get() = BasketRoute.INSTANCE
}
