/*
 * Declares how an order's detail screen is opened from a fragment, given the order reference, an
 * external flag and optional page-view analytics context (source page-view id and source).
 */
package com.renmero.mobile.android.feature.order.navigation

import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import java.util.UUID

interface OrderDetailFragmentLauncher {
    fun openOrderDetail(
        fragment: Fragment,
        orderRef: OrderReference,
        isExternal: Boolean,
        sourcePageViewId: UUID?,
        source: OldPageViewEvent.Source?
    )
}
