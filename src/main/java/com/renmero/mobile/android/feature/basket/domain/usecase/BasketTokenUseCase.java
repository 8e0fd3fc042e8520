/*
 * Implements adding an item by forwarding both strings and the coroutine continuation to the
 * repository's fetchBasket.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.feature.basket.data.repository.SmallOrderChargeRepository;
import com.renmero.mobile.android.lib.basket.domain.usecase.AddItemUseCase;

import kotlin.coroutines.Continuation;

public final class BasketTokenUseCase implements AddItemUseCase {
    public static final int repositoryFlags = SmallOrderChargeRepository.$stable;

    public final SmallOrderChargeRepository repository;

    public BasketTokenUseCase(SmallOrderChargeRepository repository) {
        this.repository = repository;
    }

    /**
     * Returns whatever fetchBasket returns, which under the Kotlin coroutine convention may be the
     * suspension marker rather than a final value.
     */
    @Override
    public Object addItem(String fetchMode, String limitQuantity, Continuation completion) {
        return this.repository.fetchBasket(fetchMode, limitQuantity, completion);
    }
}
