/*
 * Thin client that forwards fetchWallet to the injected PaymentMethodsFetcher. It passes the
 * caller's coroutine Continuation through unchanged and returns whatever fetchPaymentMethods
 * returns.
 */
package com.renmero.mobile.android.feature.wallet.network;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class WalletApiClient {
    public static final int $stable = PaymentMethodsFetcher.$stable;
    public final PaymentMethodsFetcher service;

    @Inject
    public WalletApiClient(PaymentMethodsFetcher paymentMethodsFetcher) {
        paymentMethodsFetcher.getClass();
        this.service = paymentMethodsFetcher;
    }

    public final Object fetchWallet(Continuation continuation) {
        return this.service.fetchPaymentMethods(continuation);
    }
}
