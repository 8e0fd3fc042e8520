/*
 * Turns quick-add order data and failures into OrdersDestination states for the order picker.
 * mapToErrorDialog and mapToErrorBanner each pick localized title and message strings from an
 * index derived from the throwable, and only some of those cases turn on retry. mapToOrderList
 * builds the success list, formatting each order's delivery slot as a date range and marking the
 * entry whose id matches the given key.
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders.mapper

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrderItem
import com.renmero.mobile.android.feature.quickadd.ui.orders.OrdersDestination
import com.renmero.mobile.android.lib.quickadd.ui.model.OrderUIModel
import java.util.Objects

class QuickAddOrdersMapper @Inject constructor(
    private val resources: Resources,
    private val dateFormatter: DateTimeFormatter2,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
) {

    // The index tells which kind of failure the throwable is, counted from 0
    fun mapToErrorDialog(throwable: Throwable): OrdersDestination.ErrorState {
        // Index 0 gives the no-empty-orders texts, 1 the no-slots texts and 2 a max-orders title
        // with no message; 1 and 2 allow retry, while any other index falls back to the generic
        // title and message without retry.
        return when (OrderCheckoutErrorIndex.errorIndex(throwable, 0)) {
            0 -> OrdersDestination.ErrorState(
                title = resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_EMPTY_ORDERS_TITLE),
                message = resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_EMPTY_ORDERS_MESSAGE),
            )

            1 -> OrdersDestination.ErrorState(
                title = resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_TITLE),
                message = resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_MESSAGE),
                enableRetry = true,
            )

            2 -> OrdersDestination.ErrorState(
                title = resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_MAX_ORDERS_REACHED_TITLE),
                enableRetry = true,
            )

            else -> OrdersDestination.ErrorState(
                title = resources.getString(R.string.QUICK_ADD_ERROR_STATE_GENERIC_TITLE),
                message = resources.getString(R.string.QUICK_ADD_ERROR_STATE_GENERIC_MESSAGE),
            )
        }
    }

    /**
     * Uses a different index source than mapToErrorDialog: here 0 gives the no-slots texts and 1
     * the max-orders title, both with retry, and every other index gets the alternative error
     * texts without retry.
     */
    fun mapToErrorBanner(throwable: Throwable) = when (OrderCheckoutFailureIndex.failureIndex(throwable, 0)) {
        0 -> OrdersDestination.SelectOrderErrorState(
            title = Objects.requireNonNull(resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_TITLE)),
            message = resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_NO_SLOTS_MESSAGE),
            enableRetry = true,
        )

        1 -> OrdersDestination.SelectOrderErrorState(
            title = Objects.requireNonNull(resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_MAX_ORDERS_REACHED_TITLE)),
            enableRetry = true,
        )

        else -> OrdersDestination.SelectOrderErrorState(
            title = Objects.requireNonNull(resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_ALTERNATIVE_ERROR_TITLE)),
            message = resources.getString(R.string.QUICK_ADD_SELECT_DELIVERY_SLOT_FAILURE_ALTERNATIVE_ERROR_MESSAGE),
        )
    }

    /**
     * Keeps the input order; an entry is selected when its id equals key, so an unmatched key
     * selects nothing and every entry whose id equals key is selected.
     */
    fun mapToOrderList(
        orders: List<OrderUIModel>,
        key: String,
    ) = OrdersDestination.SuccessState(
        orders = orders.map { orderUIModel ->
            OrderItem(
                orderId = orderUIModel.id,
                date = formatDateRange(orderUIModel),
                isSelected = orderUIModel.id == key,
            )
        },
    )

    /**
     * The range returned by formatRange becomes display text through toString.
     */
    private fun formatDateRange(order: OrderUIModel) =
        dateFormatter.formatRange(
            startTime = order.slotStartTime,
            endTime = order.slotEndTime,
        ).toString()
}
