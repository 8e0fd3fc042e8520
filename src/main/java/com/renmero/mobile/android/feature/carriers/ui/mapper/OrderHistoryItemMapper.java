/*
 * Builds UpcomingOrderState items for upcoming orders. mapOrder asks OrderHistoryUiMapper for an
 * UpcomingSingle section. createItem then pairs the order id with a label read from Resources and
 * with the section's description and edit-until value.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.carriers.ui.UpcomingOrderState;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails;
import com.renmero.mobile.android.lib.order.history.ui.mapper.OrderHistoryUiMapper;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderCardState;

public final class OrderHistoryItemMapper {

    public final OrderHistoryUiMapper historyMapper;

    public final Resources resources;

    public OrderHistoryItemMapper(Resources resources, OrderHistoryUiMapper historyMapper) {
        this.resources = resources;
        this.historyMapper = historyMapper;
    }

    /**
     * upcomingSingle must be non-null, since its description and edit-until value are read. The
     * label is looked up again on every call.
     */
    public final UpcomingOrderState createItem(String orderReference, OrderCardState.OrderCardStatus.UpcomingSingle upcomingSingle) {
        String string = this.resources.getString(ResourceIds.upcomingOrderLabel);
        return new UpcomingOrderState(orderReference, string, upcomingSingle.getDescription(), upcomingSingle.getEditUntil());
    }

    public final String getTitle() {
        return this.resources.getString(ResourceIds.upcomingOrdersTitle);
    }

    /**
     * isEditable is passed straight to OrderHistoryUiMapper. The order id comes from the placed
     * order, so getPlacedOrder must not return null.
     */
    public final UpcomingOrderState mapOrder(OrderDetails order, boolean isEditable) {
        OrderCardState.OrderCardStatus.UpcomingSingle upcomingSingle = this.historyMapper.mapToOrderSection(order, isEditable);
        return createItem(order.getPlacedOrder().getOrderId(), upcomingSingle);
    }
}
