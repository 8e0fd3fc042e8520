/*
 * Contract for building order card states for the history screens in four ways: from an order
 * delivery id, time and text; from a loaded result plus a next-order loading flag; from a loading
 * result; and from order details plus an empty-state flag.
 */
package com.renmero.mobile.android.lib.order.history.ui.mapper;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState;

import java.time.ZonedDateTime;

public interface OrderHistoryUiMapper {

    OrderCardState.BeingEdited mapToOrderCard(String orderDeliveryId, ZonedDateTime deliveryTime, String deliveryText);

    OrderCardState.OrderCardStatus mapToContentState(Result orderHistoryResult, boolean isLoadingNextOrder);

    OrderCardState.UpcomingMultiple mapToLoadingState(Result orderHistoryResult);

    OrderCardState.OrderCardStatus.UpcomingSingle mapToOrderSection(OrderDetails orderDetails, boolean isEmptyState);

}
