/*
 * Handles only the slot-booking-to-checkout-walk route by turning navigation params into a
 * CheckoutWalkActivity launch. navigate does not recheck the route, so callers are expected to ask
 * canNavigate first, because its casts assume that route's argument type.
 */
package com.renmero.mobile.android

import android.app.Activity
import com.renmero.mobile.android.core.common.navigation.ChildNavigator
import com.renmero.mobile.android.core.common.navigation.OldNavigationRoute
import com.renmero.mobile.android.core.common.navigation.OldNavigator
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkActivity
import com.renmero.mobile.android.lib.cow.navigation.OldCheckoutWalkParams

class CheckoutWalkNavigator : ChildNavigator {
    override fun canNavigate(route: OldNavigationRoute) = route is OldNavigationRoute.SlotBookingToCheckoutWalk

    override fun navigate(params: OldNavigator.NavigationParams) {
        // Both casts are unchecked: arguments other than OldCheckoutWalkParams, or a null or
        // non-Activity host, throw here before anything starts.
        val checkoutWalkParams = params.arguments as OldCheckoutWalkParams
        val activity = params.activity as Activity
        CheckoutWalkActivity.start(
            activity = activity,
            deliverySlot = checkoutWalkParams.deliverySlot,
            lastChosenSlot = checkoutWalkParams.lastChosenSlot,
            isFirstCheckout = checkoutWalkParams.isFirstCheckout,
        )
    }
}
