/*
 * Static provider for ObservePaymentUseCase that delegates to WalletUseCaseModule.INSTANCE and
 * throws if the module returns null, so injection never receives a null use case.
 */
package com.renmero.mobile.android.feature.wallet.di;

import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService;
import com.renmero.mobile.android.lib.payment.usecase.ObservePaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletLinkedUseCaseFactory implements Factory {
    public static ObservePaymentUseCase provideLinkedUseCase(PaymentNetworkService paymentNetworkService) {
        return Preconditions.checkNotNullFromProvides(WalletUseCaseModule.INSTANCE.provideLinkedUseCase(paymentNetworkService));
    }
}
