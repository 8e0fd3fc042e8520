/*
 * Reports whether the current basket snapshot holds at least one item.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase;

import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

import java.util.Collection;

public final class HasBasketItemsUseCase {
    public final BasketSnapshotProvider basketSnapshotProvider;

    @javax.inject.Inject
    public HasBasketItemsUseCase(BasketSnapshotProvider basketSnapshotProvider) {
        basketSnapshotProvider.getClass();
        this.basketSnapshotProvider = basketSnapshotProvider;
    }

    public final boolean hasItems() {
        boolean hasItems;
        // The snapshot is taken again on every call, so the answer reflects the basket at that
        // moment.
        Basket basket = this.basketSnapshotProvider.invoke();

        Collection collection = (Collection) (basket != null ? basket.getItems() : null);

        // A null basket, a null item list and an empty item list all give false; a snapshot with
        // two items gives true.
        if (collection != null && !collection.isEmpty()) {
            hasItems = true;
        } else {
            hasItems = false;
        }

        return hasItems;
    }
}
