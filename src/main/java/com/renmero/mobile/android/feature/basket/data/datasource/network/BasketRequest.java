/*
 * Binds a DraftCartService to one basket id, so callers fetch or update that draft cart without
 * passing the id; each call forwards to the service with basketId added and returns its result.
 */
package com.renmero.mobile.android.feature.basket.data.datasource.network;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class BasketRequest {
    public final DraftCartService api;
    public final String basketId;

    public BasketRequest(DraftCartService api, String basketId) {
        this.api = api;
        this.basketId = basketId;
    }

    public final Object fetchBasket(Continuation continuation) {
        return api.getDraftCart(basketId, continuation);
    }

    public final Object updateBasket(UUID clientUid, List updates, Continuation continuation) {
        return api.updateDraftCart(clientUid, updates, basketId, continuation);
    }
}
