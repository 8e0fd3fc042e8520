/*
 * Chooses the buttons for an order summary: an edit button only for editable orders, and a primary
 * button that offers repeating the order when at least one item can be bought again, otherwise a
 * secondary back-to-shop button. Both methods hold no state and don't depend on each other.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderDetailsActionType;
import com.renmero.mobile.android.feature.orderdetails.domain.model.OrderSummaryButtonContent;
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActionButtonMapper {
    @javax.inject.Inject
    public ActionButtonMapper() {
    }

    /**
     * Returns null instead of a button when editable is false, so callers must treat the edit
     * button as optional.
     */
    public final OrderSummaryButtonContent getEditButton(boolean editable) {
        return editable ? new OrderSummaryButtonContent(ResourceIds.editOrderButton, ButtonStyle2.Primary, OrderDetailsActionType.EDIT_ORDER) : null;
    }

    public final OrderSummaryButtonContent getPrimaryButton(List<OrderItem> list) {
        // Throws NullPointerException when list is null, before any other work.
        list.getClass();
        Iterable iterable = (Iterable) list;
        // Stays true unless some item's product is both available and purchasable; the loop stops
        // at the first such item.
        boolean noRepeatableItems = true;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                OrderItem orderItem = (OrderItem) it.next();
                if (orderItem.getProduct().isAvailable() && orderItem.getProduct().isPurchasable()) {
                    noRepeatableItems = false;
                    break;
                }
            }
        }
        // Example: two items where only the second is available and purchasable give REPEAT_ORDER
        // in Action style, while an empty list or a list with no such item gives BACK_TO_SHOP in
        // Secondary style.
        return list.isEmpty() ? new OrderSummaryButtonContent(ResourceIds.backToShopButton, ButtonStyle2.Secondary, OrderDetailsActionType.BACK_TO_SHOP) : noRepeatableItems ? new OrderSummaryButtonContent(ResourceIds.backToShopButton, ButtonStyle2.Secondary, OrderDetailsActionType.BACK_TO_SHOP) : new OrderSummaryButtonContent(ResourceIds.repeatOrderButton, ButtonStyle2.Action, OrderDetailsActionType.REPEAT_ORDER);
    }
}
