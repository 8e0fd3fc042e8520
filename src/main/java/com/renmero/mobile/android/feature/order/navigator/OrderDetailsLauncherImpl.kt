/*
 * Opens order details from a plain context. It packs the params into the details screen's argument
 * bundle and asks MainActivity to show the orderDetailScreen destination within the Orders graph.
 */
package com.renmero.mobile.android.feature.order.navigator

import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsLauncher
import com.renmero.mobile.android.feature.orderdetails.ui.OrderDetailsFragmentArgs
import com.renmero.mobile.android.lib.orderdetails.navigation.OrderDetailsParams
import com.renmero.mobile.android.R

class OrderDetailsLauncherImpl : OrderDetailsLauncher {
    override fun openOrderDetails(params: OrderDetailsParams) {
        // Built through the generated OrderDetailsFragmentArgs so the bundle keys match what the
        // details screen reads back.
        val arguments = OrderDetailsFragmentArgs(
            params.orderRef,
            params.isExternal,
            params.sourcePageViewId,
            params.source
        ).toBundle()

        MainActivity.navigateToScreen(
            params.context,
            R.id.orderDetailScreen,
            arguments,
            MainActivity.NavGraphs.Orders
        )
    }
}
