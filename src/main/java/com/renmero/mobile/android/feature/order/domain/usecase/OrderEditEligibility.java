/*
 * Decides promo eligibility for an order edit from a feature switch and the order's items.
 */
package com.renmero.mobile.android.feature.order.domain.usecase;

import com.renmero.mobile.android.lib.order.details.domain.model.OrderItemsKt;
import com.renmero.mobile.android.lib.order.details.domain.usecase.PromoEligibilityUseCase;

import java.util.List;

public final class OrderEditEligibility implements PromoEligibilityUseCase {
    @javax.inject.Inject
    public OrderEditEligibility() {
    }

    @Override
    public boolean isEligible(boolean featureEnabled, List orderItems) {
        // Returns true only when the feature is enabled and OrderItemsKt.hasNonFailedItems returns
        // false; a disabled feature short-circuits before the items are looked at.
        return featureEnabled && !OrderItemsKt.hasNonFailedItems(orderItems);
    }
}
