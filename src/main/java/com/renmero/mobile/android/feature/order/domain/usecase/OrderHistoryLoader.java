/*
 * Supplies the order history as a Result of an order list or a Throwable by delegating to the
 * repository.
 */
package com.renmero.mobile.android.feature.order.domain.usecase;

import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.lib.order.history.domain.model.Order;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class OrderHistoryLoader {
    public final OrderHistoryRepository repository;

    public final Object loadOrderHistory(Continuation<? super Result<? extends List<Order>, ? extends Throwable>> continuation) {
        // The result comes from the repository's cancelOrder call with the caller's continuation.
        // No handling or state is added here, so any error arrives inside the returned Result.
        return this.repository.cancelOrder(continuation);
    }

    @javax.inject.Inject

    public OrderHistoryLoader(OrderHistoryRepository orderHistoryRepository) {
        this.repository = orderHistoryRepository;
    }
}
