package com.renmero.mobile.android.lib.order.history.navigation

import androidx.fragment.app.w0
import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Route that always resolves to OrderHistoryNavigation; popUpInclusive defaults to false.
 */
data class OrderListParams(val fragment: w0, val popUpInclusive: Boolean = false) :
    Navigator.Route {
    override val destination: Navigator.Destination
        get() = OrderHistoryNavigation
}
