/*
 * Route for opening order history from the given fragment, with popUpInclusive defaulting to
 * false.
 */
package com.renmero.mobile.android.lib.order.history.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator

data class OrderListParams(val fragment: Fragment, val popUpInclusive: Boolean = false) :
    Navigator.Route {
    /**
     * Every route points at OrderHistoryNavigation.INSTANCE, whatever its parameters.
     */
    override val destination: Navigator.Destination
        get() = OrderHistoryNavigation.INSTANCE
}
