/*
 * Fetches refund data for one placed order and writes the outcome into the view model's state. The
 * delivery slot's start time alias is required, so a missing slot, time window or alias shows an
 * error and returns without fetching.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import kotlinx.coroutines.CoroutineScope

class RefundLoaderLambda(private val placedOrder: PlacedOrder, private val viewModel: OrderDetailsViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val startTimeAlias = placedOrder.deliverySlot?.timeWindow?.startTimeAlias ?: run {
            viewModel.showError()
            return
        }
        // On success the tab's refund loading flag is cleared and the order id is stored as the
        // refunded order. On failure showError is called.
        when (val result = viewModel.refundDataSource.fetchRefund(placedOrder.orderId, startTimeAlias)) {
            is Result.Success -> {
                viewModel.updateState {
                    copy(
                        orderDetailsTab = orderDetailsTab?.copy(isRefundLoading = false),
                        refundedOrderId = placedOrder.orderId,
                    )
                }
            }
            is Result.Failure -> viewModel.showError()
        }
    }
}
