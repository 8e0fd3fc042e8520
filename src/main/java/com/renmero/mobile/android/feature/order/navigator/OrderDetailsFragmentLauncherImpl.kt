/*
 * Opens order details through the Navigation component. It builds the action from the generated
 * OrdersDirections, using the order reference, the external flag and the analytics context.
 */
package com.renmero.mobile.android.feature.order.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.OrdersDirections
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.util.navigation.navigateSafely
import com.renmero.mobile.android.feature.order.navigation.OrderDetailFragmentLauncher
import java.util.UUID

class OrderDetailsFragmentLauncherImpl : OrderDetailFragmentLauncher {
    override fun openOrderDetail(
        fragment: Fragment,
        orderRef: OrderReference,
        isExternal: Boolean,
        sourcePageViewId: UUID?,
        source: OldPageViewEvent.Source?
    ) {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment, so the caller's fragment must be hosted in a navigation graph. The
        // fragment is also handed to navigateSafely along with its controller.
        fragment.findNavController().navigateSafely(
            fragment,
            OrdersDirections.actionOrdersToOrderDetails(
                orderRef,
                isExternal,
                sourcePageViewId,
                source
            )
        )
    }
}
