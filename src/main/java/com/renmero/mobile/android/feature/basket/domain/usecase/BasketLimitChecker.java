/*
 * Decides whether adding a quantity would exceed the configured maximum basket quantity, returning
 * true when it would.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.domain.usecase.AreSameItemsUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BasketLimitChecker implements AreSameItemsUseCase {
    public final BasketSnapshotProvider basketProvider;
    public final ConfigModel config;

    @javax.inject.Inject
    public BasketLimitChecker(BasketSnapshotProvider basketProvider, ConfigModel config) {
        this.basketProvider = basketProvider;
        this.config = config;
    }

    /**
     * The first check compares maxQuantity plus the addition against the limit. Only if that
     * passes does it total every item quantity in the basket snapshot. Example: limit 50,
     * maxQuantity 10, addition 5 gives 15 and passes. A basket total of 48 then gives 53 and
     * returns true. Exactly reaching the limit returns false.
     */
    @Override
    public boolean areEqual(int maxQuantity, int additionalQuantity) {
        int limit = this.config.getMaxBasketQuantity();
        if (maxQuantity + additionalQuantity > limit) {
            return true;
        }
        Basket basket = this.basketProvider.invoke();
        List items = basket != null ? basket.getItems() : null;
        // With no basket or no items, the running total stays 0.
        Iterable checkoutGroups = items != null ? items : CollectionsKt.emptyList();
        int totalQuantity = 0;
        for (Iterator iterator = checkoutGroups.iterator(); iterator.hasNext();) {
            totalQuantity += ((Basket.Item) iterator.next()).getQuantity();
        }
        return totalQuantity + additionalQuantity > limit;
    }
}
