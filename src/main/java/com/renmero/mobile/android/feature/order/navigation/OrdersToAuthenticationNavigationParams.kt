/*
 * Route holding the fragment to navigate from and an Int that is handed to the authentication
 * launcher as onCancelPopTo.
 */
package com.renmero.mobile.android.feature.order.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

class OrdersToAuthenticationNavigationParams(
    val onCancelPopTo: Int,
    val fragment: Fragment
) : Navigator.Route {
    override val destination: Navigator.Destination
        get() = OrdersToAuthenticationRoute
}
