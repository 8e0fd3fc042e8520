/*
 * Returns from order details to the order list by popping the fragment's navigation back stack.
 */
package com.renmero.mobile.android.feature.order.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsToOrdersFragmentLauncher
import com.renmero.mobile.android.R

class OrderDetailsToOrdersFragmentLauncherImpl : OrderDetailsToOrdersFragmentLauncher {
    override fun navigateToOrders(fragment: Fragment) {
        // With inclusive set to false, orderList itself stays on the stack. If orderList is absent
        // from the back stack, popBackStack returns false and nothing is popped.
        fragment
            .findNavController()
            .popBackStack(R.id.orderList, false)
    }
}
