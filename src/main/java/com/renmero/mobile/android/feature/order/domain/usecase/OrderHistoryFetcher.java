/*
 * Loads past-orders data through the repository, choosing one of two repository calls by a single
 * flag.
 */
package com.renmero.mobile.android.feature.order.domain.usecase;

import com.renmero.mobile.android.lib.order.history.domain.OrderHistoryRepository;

import com.renmero.mobile.android.core.common.domain.model.order.PastOrdersData;

import kotlin.coroutines.Continuation;

public final class OrderHistoryFetcher {
    public final OrderHistoryRepository repository;

    public final Object fetchHistory(boolean fromScratch, Continuation<? super PastOrdersData> continuation) {
        // A fromScratch value of true calls scratchOrder and false calls editOrder; both get the
        // same continuation, and the repository's return value is passed back as is.
        return fromScratch ? this.repository.scratchOrder(continuation) : this.repository.editOrder(continuation);
    }

    @javax.inject.Inject

    public OrderHistoryFetcher(OrderHistoryRepository orderHistoryRepository) {
        this.repository = orderHistoryRepository;
    }
}
