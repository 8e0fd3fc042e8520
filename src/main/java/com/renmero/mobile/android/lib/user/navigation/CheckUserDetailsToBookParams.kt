package com.renmero.mobile.android.lib.user.navigation

import android.app.Activity
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData

/**
 * The route to the user-details check: the activity it starts from and the booking flags it passes
 * on. Its destination is the key of its navigator in the navigator map.
 */
data class CheckUserDetailsToBookParams(
    val activity: Activity,
    val checkoutWalk: Boolean,
    val shippingGroup: ShippingGroupData?,
    val isEditingOrder: Boolean,
) : Navigator.Route {
    override val destination: Navigator.Destination get() = UserDetailsToBookRoute
}
