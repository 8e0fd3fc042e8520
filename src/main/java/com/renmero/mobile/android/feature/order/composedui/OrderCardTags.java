/*
 * Builds test tags for order cards: id "42" gives "orders_screen_order_card_42".
 */
package com.renmero.mobile.android.feature.order.composedui;

public final class OrderCardTags {
    public static final OrderCardTags INSTANCE = new OrderCardTags();

    public final String cardTestTag(String orderId) {
        return "orders_screen_order_card_" + orderId;
    }
}
