/*
 * Injectable wrapper around PaymentNetworkService that passes a wallet id on to
 * fetchPaymentDetails and adds no logic of its own.
 */
package com.renmero.mobile.android.feature.wallet.usecase;

import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService;

import kotlin.coroutines.Continuation;

public final class WalletPaymentClient {
    public final PaymentNetworkService client;

    @javax.inject.Inject
    public WalletPaymentClient(PaymentNetworkService client) {
        this.client = client;
    }

    /**
     * Returns fetchPaymentDetails' Object result for this continuation as is; any exception the
     * service throws reaches the caller.
     */
    public final Object requestWallet(String walletId, Continuation continuation) {
        return this.client.fetchPaymentDetails(walletId, continuation);
    }
}
