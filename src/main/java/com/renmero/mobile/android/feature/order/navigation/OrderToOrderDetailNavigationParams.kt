/*
 * Route carrying everything needed to open an order's details, including the host fragment that
 * the launcher navigates from.
 */
package com.renmero.mobile.android.feature.order.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import java.util.UUID

data class OrderToOrderDetailNavigationParams(
    val orderRef: OrderReference,
    val isExternal: Boolean,
    val sourcePageViewId: UUID?,
    val source: OldPageViewEvent.Source?,
    val fragment: Fragment
) : Navigator.Route {
    /**
     * A getter, so it is evaluated on each access, but it always yields the singleton
     * OrderToOrderDetailRoute as this route's destination.
     */
    override val destination: Navigator.Destination
        get() = OrderToOrderDetailRoute
}
