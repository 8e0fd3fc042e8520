/*
 * Lists the one-shot actions the orders screen can ask its host to perform, each carrying just the
 * data its navigation target or deep link needs.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import android.net.Uri
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import java.util.UUID

sealed interface OrdersEvent {
    data object ShowBasket : OrdersEvent
    data object PopBackstack : OrdersEvent
    data class UpdateFailedPayment(val orderRef: String) : OrdersEvent
    data class OrderDetail(
        val orderRef: String,
        val isExternal: Boolean,
        val sourcePageViewId: UUID?,
        val source: PageViewEvent.Source?,
    ) : OrdersEvent
    data class LaunchDeeplink(val uri: Uri, val extraParameters: Map<String, Any>) : OrdersEvent
}
