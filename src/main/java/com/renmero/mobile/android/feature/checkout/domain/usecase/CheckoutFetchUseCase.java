/*
 * Exposes one coroutine-style call that forwards the caller's continuation to
 * CheckoutApi.clearBasket and hands back whatever that call returns.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutRestrictions;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi;

import kotlin.coroutines.Continuation;

public final class CheckoutFetchUseCase {
    public final CheckoutApi checkoutApi;

    @javax.inject.Inject
    public CheckoutFetchUseCase(CheckoutApi checkoutApi) {
        this.checkoutApi = checkoutApi;
    }

    /**
     * Under the Kotlin continuation-passing convention, the returned Object is either the Result
     * itself or the coroutine suspension marker when the call suspends.
     */
    public final Object fetchCheckout(Continuation<? super Result<CheckoutRestrictions, ? extends Throwable>> continuation) {
        return this.checkoutApi.clearBasket(continuation);
    }
}
