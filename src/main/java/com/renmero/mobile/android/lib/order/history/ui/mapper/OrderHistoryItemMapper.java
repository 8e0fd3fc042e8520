/*
 * Contract that turns an order details model into a history list item, with a flag that marks
 * whether the item is editable.
 */
package com.renmero.mobile.android.lib.order.history.ui.mapper;

import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2;
import com.renmero.mobile.android.lib.order.history.ui.model.OrderDeliveryUiModel;

public interface OrderHistoryItemMapper {
    OrderDeliveryUiModel mapToHistoryItem(OrderDetails2 model, boolean editable);
}
