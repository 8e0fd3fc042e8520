/*
 * Exposes the basket stream held by BasketRepository2 as an ObserveItemsUseCase. Each invoke call
 * returns the repository's getBasketFlow result unchanged, so observers get exactly that flow with
 * no mapping, filtering or caching here.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveItemsUseCase;

public final class BasketFlowUseCase2 implements ObserveItemsUseCase {
    public static final int FLAGS = BasketRepository2.$stable;
    public final BasketRepository2 basketRepository;

    @Inject
    public BasketFlowUseCase2(BasketRepository2 basketRepository) {
        this.basketRepository = basketRepository;
    }

    @Override
    public kotlinx.coroutines.flow.Flow invoke() {
        return this.basketRepository.getBasketFlow();
    }
}
