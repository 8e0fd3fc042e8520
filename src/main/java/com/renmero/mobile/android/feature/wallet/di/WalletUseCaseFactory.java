/*
 * Static provider for LoadPaymentMethodsUseCase that passes the WalletApiClient to
 * WalletUseCaseModule.INSTANCE and rejects a null result via checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.wallet.di;

import com.renmero.mobile.android.feature.wallet.network.WalletApiClient;
import com.renmero.mobile.android.lib.payment.usecase.LoadPaymentMethodsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletUseCaseFactory implements Factory {
    public static LoadPaymentMethodsUseCase provideWalletUseCase(WalletApiClient walletApiClient) {
        return Preconditions.checkNotNullFromProvides(WalletUseCaseModule.INSTANCE.provideWalletUseCase(walletApiClient));
    }
}
