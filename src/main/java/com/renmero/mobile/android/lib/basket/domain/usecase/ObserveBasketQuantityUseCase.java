package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.domain.model.Basket;
import kotlinx.coroutines.flow.Flow;

public interface ObserveBasketQuantityUseCase {
    /**
     * Emits the basket each time its quantities change; the callers hand it to the basket manager
     * or re-read their quantities from it. Returns at once.
     */
    Flow<Basket> invoke();
}
