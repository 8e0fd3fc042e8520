/*
 * Contract that builds an items UI model from an order date string and a raw list of order items.
 */
package com.renmero.mobile.android.lib.order.history.ui.mapper;

import com.renmero.mobile.android.core.ui.orderitems.OrderItemsUiModel;

import java.util.List;

public interface OrderItemsMapper {
    OrderItemsUiModel mapOrderItems(String orderDate, List orderItems);
}
