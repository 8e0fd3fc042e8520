/*
 * Implements BasketService as a thin pass-through: each of its four methods hands its arguments
 * and continuation unchanged to one CartService call and returns that call's result, so any
 * suspension, value or error comes from CartService.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network;

import javax.inject.Inject;
import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class BasketRemoteDataSource implements BasketService {
    /**
     * Injected cart service that does all the work; this class holds no other state.
     */
    public final CartService delegate;

    @Inject
    public BasketRemoteDataSource(CartService delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object loadBasket(Continuation continuation) {
        return delegate.getActiveCart(continuation);
    }

    @Override
    public Object clearBasket(Continuation continuation) {
        return delegate.getActiveCartView(continuation);
    }

    @Override
    public Object updateSelection(boolean selected, Continuation continuation) {
        return delegate.clearActiveCart(selected, continuation);
    }

    @Override
    public Object updateItems(UUID clientUid, List updates, Continuation continuation) {
        return delegate.updateActiveCart(clientUid, updates, continuation);
    }
}
