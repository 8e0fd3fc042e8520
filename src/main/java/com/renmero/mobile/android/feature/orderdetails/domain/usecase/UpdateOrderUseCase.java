/*
 * Saves a change to one order's details by forwarding to the repository's suspend function.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase;

import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository;

public final class UpdateOrderUseCase {
    public final OrderDetailsRepository repository;

    @javax.inject.Inject
    public UpdateOrderUseCase(OrderDetailsRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    public final Object updateOrder(String orderId, String key, boolean enabled, String value, kotlin.coroutines.Continuation continuation) {
        // All five arguments pass through unchanged and in the same order. The Object result is
        // the repository's result or the coroutine suspension marker.
        return this.repository.saveOrderDetails(orderId, key, enabled, value, continuation);
    }
}
