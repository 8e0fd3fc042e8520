/*
 * Implements the clear-order-history use case by delegating its single invoke call to the
 * repository.
 */
package com.renmero.mobile.android.feature.order.domain.usecase;

import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository;
import com.renmero.mobile.android.lib.order.history.domain.usecase.ClearOrderHistoryUseCase;

import kotlin.coroutines.Continuation;

public final class OrderHistoryRefresher implements ClearOrderHistoryUseCase {
    public final OrderHistoryRepository repository;

    @Override
    public Object invoke(Continuation continuation) {
        // Returns whatever getPastOrders returns for the given continuation; nothing is cached or
        // kept between calls.
        return this.repository.getPastOrders(continuation);
    }

    public OrderHistoryRefresher(OrderHistoryRepository orderHistoryRepository) {
        this.repository = orderHistoryRepository;
    }
}
