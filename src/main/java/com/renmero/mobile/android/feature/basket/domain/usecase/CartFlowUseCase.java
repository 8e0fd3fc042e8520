/*
 * Adapts BasketUpdater to ObserveStatusUseCase by returning its getGroupsFlow result from invoke.
 * Callers observing status receive that same flow directly, and nothing is mapped or filtered in
 * this class.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.BasketUpdater;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStatusUseCase;

public final class CartFlowUseCase implements ObserveStatusUseCase {
    public static final int FLAGS = BasketUpdater.$stable;
    public final BasketUpdater cartRepository;

    @Inject
    public CartFlowUseCase(BasketUpdater cartRepository) {
        this.cartRepository = cartRepository;
    }

    @Override
    public kotlinx.coroutines.flow.Flow invoke() {
        return this.cartRepository.getGroupsFlow();
    }
}
