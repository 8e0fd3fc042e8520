/*
 * Adapts the generic Navigator interface to the order list: it accepts only OrderListParams routes
 * and forwards them unchanged to the injected OrderListLauncher.
 */
package com.renmero.mobile.android.feature.order.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import javax.inject.Inject

class OrderListNavigator @Inject constructor(
    private val launcher: OrderListLauncher
) : Navigator {
    override fun navigate(params: Navigator.Route) {
        if (params is OrderListParams) {
            launcher.openOrderList(params)
        } else {
            // Any other route type throws here rather than being silently ignored.
            throw IllegalArgumentException("This navigator requires OrderListParams")
        }
    }
}
