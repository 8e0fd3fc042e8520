/*
 * Builds an order row's test tag by appending the order id to "quick_add_orders-ITEM-". For
 * example, "id: 3" gives "quick_add_orders-ITEM-id: 3".
 */
package com.renmero.mobile.android.feature.quickadd.ui.orders;

public final class OrdersItemTags {
    public static final OrdersItemTags INSTANCE = new OrdersItemTags();

    public final String itemTag(String id) {
        return "quick_add_orders-ITEM-" + id;
    }
}
