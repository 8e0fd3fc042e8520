/*
 * Opens the order list by navigating the params' fragment to the orders destination. It has an
 * @Inject constructor so Dagger can create it for the OrderListLauncher binding.
 */
package com.renmero.mobile.android.feature.order.navigator

import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.util.navigation.navigateSafely
import com.renmero.mobile.android.feature.order.navigation.OrderListLauncher
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.R
import javax.inject.Inject

class OrderListLauncherImpl @Inject constructor() : OrderListLauncher {
    override fun openOrderList(params: OrderListParams) {
        params.fragment.findNavController().navigateSafely(params.fragment, R.id.orders)
    }
}
