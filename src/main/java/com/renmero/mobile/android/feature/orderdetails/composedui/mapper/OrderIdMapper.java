/*
 * Turns an order id into the order reference model, which holds the raw id, a label formatted from
 * a string resource, and an accessibility text derived from that label.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.accessibility.AccessibilityText;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.OrderReference;

public final class OrderIdMapper {
    public final Resources resources;

    @javax.inject.Inject
    public OrderIdMapper(Resources resources) {
        resources.getClass();
        this.resources = resources;
    }

    public final OrderReference createOrderIdModel(String orderId) {
        orderId.getClass();
        String label = resources.getString(ResourceIds.orderNumberLabel, orderId);
        label.getClass();

        // The accessibility variant is computed from the formatted label, not from the bare id.
        return new OrderReference(orderId, label, AccessibilityText.spaceAfterDigits(label));
    }
}
