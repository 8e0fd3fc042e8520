/*
 * Derives the counter state shown for a product item by testing availability conditions in a fixed
 * priority order and returning the first one that applies, with Add when none apply.
 */
package com.renmero.mobile.android.lib.product.ui.mapper;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.ui.CounterState;

public final class AvailabilityMapper {
    @Inject
    public AvailabilityMapper() {
    }

    /**
     * The order decides which state wins when several apply. An item outside the current catalog
     * reports NotAvailable even if it is also out of stock, and an age restriction outranks a time
     * restriction and the basket maximum.
     */
    public final CounterState getAvailability(ProductItem productItem) {
        if (!productItem.getInCurrentCatalog()) {
            return CounterState.NotAvailable;
        }
        if (!productItem.isAvailable()) {
            return CounterState.OutOfStock;
        }
        if (productItem.isBlurredImage()) {
            return CounterState.AgeRestricted;
        }
        if (productItem.getHasRestriction()) {
            return CounterState.TimeRestricted;
        }
        if (productItem.getBasketInfo().getMaxQuantityReached()) {
            return CounterState.MaxQuantityReached;
        }
        return CounterState.Add;
    }
}
