/*
 * Handles OrderToOrderDetailNavigationParams by passing each of its fields, in declaration order,
 * to OrderDetailFragmentLauncher.openOrderDetail. The launcher comes in through the constructor,
 * which has no @Inject annotation, so whatever builds this navigator must supply the launcher
 * itself.
 */
package com.renmero.mobile.android.feature.order.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator

class OrderToOrderDetailsNavigator(
    private val orderDetailFragmentLauncher: OrderDetailFragmentLauncher
) : Navigator {
    override fun navigate(params: Navigator.Route) {
        when (params) {
            is OrderToOrderDetailNavigationParams -> {
                orderDetailFragmentLauncher.openOrderDetail(
                    params.fragment,
                    params.orderRef,
                    params.isExternal,
                    params.sourcePageViewId,
                    params.source
                )
            }
            else -> {
                // Routes of any other type throw IllegalArgumentException instead of navigating.
                throw IllegalArgumentException("This navigator requires OrderToOrderDetailNavigationParams")
            }
        }
    }
}
