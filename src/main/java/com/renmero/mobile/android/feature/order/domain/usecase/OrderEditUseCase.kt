/*
 * Sends an order edit to the repository as the action given to a basket use case's runAction,
 * logging breadcrumbs at the start and on success or failure. After a successful edit it may
 * record an analytics event, then calls the basket clearing use case's execute with false. The
 * analytics event needs a NO_ACTION status and a basket snapshot that carries a checkout
 * correlation id. If either is missing, nothing is tracked and the flow goes on unchanged. A
 * failed edit only logs.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.util.Logs
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.onFailure
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.ClearBasketUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.RunBasketActionUseCase
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import com.renmero.mobile.android.lib.order.details.domain.usecase.SendOrderUpdateUseCase
import com.renmero.mobile.android.lib.order.details.ui.mapper.OrderAnalyticsEventMapper
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

class OrderEditUseCase @Inject constructor(
    private val basketEditUseCase: RunBasketActionUseCase,
    private val basketStateProvider: BasketSnapshotProvider,
    private val basketRefreshUseCase: ClearBasketUseCase,
    private val orderDetailsRepository: OrderDetailsRepository,
    private val analyticsTracker: EventIdProvider,
) : SendOrderUpdateUseCase {

    override suspend fun send(
        orderId: String,
        mergeCartWithEditedOrder: Boolean,
        analyticsSourceId: UUID,
    ): Result<EditOrderResult, Throwable> {
        Logs.logBreadcrumb(Timber, "order: starting order edit for $orderId")

        return basketEditUseCase.runAction(
            action = {
                (orderDetailsRepository.updateOrderSubstitution(orderId, mergeCartWithEditedOrder, analyticsSourceId) as Result<EditOrderResult, Throwable>)
                    .onSuccess { result ->
                        Logs.logBreadcrumb(Timber, "order: edit request successful")
                        // Only a NO_ACTION status leads to tracking. Any other successful status
                        // skips analytics but still reaches execute(false).
                        if (result.status == EditOrderStatus.NO_ACTION) {
                            trackOrderEdit(analyticsSourceId)
                        }
                        // Runs after the analytics check on every successful edit, whatever its
                        // status.
                        basketRefreshUseCase.execute(false)
                    }
                    .onFailure { _ ->
                        Logs.logBreadcrumb(Timber, "order: edit request failed")
                    }
            },
        )
    }

    private fun trackOrderEdit(analyticsSourceId: UUID?) {
        if (analyticsSourceId != null) {
            // The provider is called as a function. A null snapshot or a null correlation id both
            // end tracking here without an error.
            val checkoutCorrelationId = basketStateProvider()?.checkoutCorrelationId
            if (checkoutCorrelationId != null) {
                // The mapper builds the event from the source id and the correlation id, and the
                // value returned by createEventId is not used.
                analyticsTracker.createEventId(
                    OrderAnalyticsEventMapper.INSTANCE.addProductWithNoItemsRequestedEvent(
                        analyticsSourceId,
                        checkoutCorrelationId,
                    ),
                )
            }
        }
    }
}
