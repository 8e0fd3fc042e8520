/*
 * Holds the immutable state of an orders screen: upcoming orders, and past orders grouped under
 * sub-headers with an optional page token. State changes are made through data-class copies, such
 * as the helpers that set or clear a past-order loading error. Banners, dialogs and navigation
 * travel as Event wrappers next to the loading result.
 */
package com.renmero.mobile.android.feature.order.ui.orders

import com.renmero.mobile.android.core.common.domain.Taxation
import com.renmero.mobile.android.core.common.reference.OrderReference
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.Resource

data class OrdersViewState(
    val result: Resource<Unit> = Resource.Idle,
    val ordersState: OrdersState? = null,
    val errorBannerMessage: Event<String>? = null,
    val confirmationDialog: Event<Unit>? = null,
    val navEvent: Event<NavTarget>? = null,
    val nextPageToken: String? = null
) {
    sealed class NavTarget {
        object ShowBasket : NavTarget()
        data class OrderDetail(val orderRef: OrderReference, val isExternal: Boolean) : NavTarget()
        data class UpdateFailedPayment(val orderRef: OrderReference) : NavTarget()
    }

    data class OrdersState(
        val pastOrder: OrderStatus.PastOrder,
        val upcomingOrder: OrderStatus.UpcomingOrder,
        val pastOrderLoadingError: Throwable? = null,
        val taxInfoLabel: String? = null
    ) {
        /**
         * Returns a new state through copy and leaves the receiver unchanged, so callers must keep
         * the returned value.
         */
        fun withPastOrderLoadingError(exception: Throwable): OrdersState {
            return copy(pastOrderLoadingError = exception)
        }

        fun clearPastOrderLoadingError(): OrdersState {
            return copy(pastOrderLoadingError = null)
        }

        /**
         * Adds the upcoming orders to the past orders and skips sub-headers; for example, past
         * groups of 3 and 1 plus 2 upcoming orders give 6.
         */
        val orderCount get() = pastOrder.orderCount + upcomingOrder.orders.size

        sealed class OrderStatus {
            data class UpcomingOrder(
                val orders: List<AnyOrder> = emptyList()
            ) : OrderStatus()

            data class PastOrder(
                val ordersWithSubHeaders: List<OrderWithSubHeader> = emptyList(),
                val pageToken: String? = null,
                val retentionPeriod: String = "",
                val totalPriceTaxation: Taxation? = null
            ) : OrderStatus() {

                /**
                 * Sub-header entries are dropped, so only order rows count toward the total, and
                 * an empty list gives 0.
                 */
                val orderCount get() = ordersWithSubHeaders.filterIsInstance<OrderWithSubHeader.Orders>().sumOf { it.orderList.size }
                val hasPageToken get() = pageToken != null
            }
        }

        sealed class OrderWithSubHeader {

            data class SubHeader(val headerName: String) : OrderWithSubHeader()

            data class Orders(val orderList: List<AnyOrder>) : OrderWithSubHeader()
        }
    }
}
