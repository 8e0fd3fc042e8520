/*
 * Forwards a UUID and a string, with the caller's continuation, to CheckoutApi.removeItem and
 * returns that call's result or suspension marker unchanged.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;

import java.util.UUID;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class OrderSubmitUseCase {
    public final CheckoutApi checkoutApi;

    @Inject
    public OrderSubmitUseCase(CheckoutApi checkoutApi) {
        this.checkoutApi = checkoutApi;
    }

    public final Object submitOrder(UUID uuid, String str, Continuation continuation) {
        return this.checkoutApi.removeItem(uuid, str, continuation);
    }
}
