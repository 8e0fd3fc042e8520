/*
 * Fetches one order's details by id by forwarding to the repository's suspend function.
 */
package com.renmero.mobile.android.feature.orderdetails.domain.usecase;

import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository;

public final class GetOrderDetailsUseCase {
    public final OrderDetailsRepository repository;

    @javax.inject.Inject
    public GetOrderDetailsUseCase(OrderDetailsRepository repository) {
        repository.getClass();
        this.repository = repository;
    }

    /**
     * The call passes an explicit Continuation, so the Object result is either the repository's
     * result or the coroutine suspension marker.
     */
    public final Object fetchOrder(String orderId, kotlin.coroutines.Continuation continuation) {
        return this.repository.getOrderDetails(orderId, continuation);
    }
}
