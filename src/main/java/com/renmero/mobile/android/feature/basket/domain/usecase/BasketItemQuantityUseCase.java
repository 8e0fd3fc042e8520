/*
 * Answers item counts by delegating to the basket updater repository.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.lib.basket.domain.usecase.ItemCountUseCase;

public final class BasketItemQuantityUseCase implements ItemCountUseCase {
    /**
     * Copies BasketUpdater.$stable when the class is initialised.
     */
    public static final int repositoryFlags = BasketUpdater.$stable;

    public final BasketUpdater repository;

    @Inject
    public BasketItemQuantityUseCase(BasketUpdater repository) {
        this.repository = repository;
    }

    /**
     * Passes the repository's Integer through unchanged.
     */
    @Override
    public Integer countItems(String productId) {
        return this.repository.findQuantity(productId);
    }
}
