/*
 * Implements LoadPaymentMethodsUseCase by asking WalletApiClient.fetchWallet for the wallet,
 * passing only the caller's continuation.
 */
package com.renmero.mobile.android.feature.wallet.usecase;

import com.renmero.mobile.android.feature.wallet.network.WalletApiClient;
import com.renmero.mobile.android.lib.payment.usecase.LoadPaymentMethodsUseCase;

import kotlin.coroutines.Continuation;

public final class WalletSyncUseCase implements LoadPaymentMethodsUseCase {
    public static final int BATCH_SIZE;
    public final WalletApiClient source;

    static {
        // Set once at class initialisation from WalletApiClient.$stable and final thereafter.
        BATCH_SIZE = WalletApiClient.$stable;
    }

    public WalletSyncUseCase(WalletApiClient source) {
        this.source = source;
    }

    @Override  // com.renmero.mobile.android.lib.payment.usecase.LoadPaymentMethodsUseCase
    public Object invoke(Continuation continuation) {
        // fetchWallet's result or exception goes back to the caller untouched.
        return this.source.fetchWallet(continuation);
    }
}
