/*
 * Static provider for PaymentIdUseCase that passes the PaymentNetworkRepository to
 * WalletUseCaseModule.INSTANCE and rejects a null result via checkNotNullFromProvides.
 */
package com.renmero.mobile.android.feature.wallet.di;

import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkRepository;
import com.renmero.mobile.android.lib.payment.usecase.PaymentIdUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletPaymentUseCaseFactory implements Factory {
    public static PaymentIdUseCase providePaymentUseCase(PaymentNetworkRepository repository) {
        return Preconditions.checkNotNullFromProvides(WalletUseCaseModule.INSTANCE.providePaymentUseCase(repository));
    }
}
