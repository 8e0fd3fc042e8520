/*
 * Static provider that builds PaymentNetworkService from WalletApi and WalletMapper through
 * WalletUseCaseModule.INSTANCE, and throws instead of returning null when the module returns
 * nothing.
 */
package com.renmero.mobile.android.feature.wallet.di;

import com.renmero.mobile.android.lib.payment.mapper.WalletMapper;
import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService;
import com.renmero.mobile.android.lib.payment.network.WalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WalletNetworkFactory implements Factory {
    public static PaymentNetworkService providePaymentNetwork(WalletApi walletApi, WalletMapper walletMapper) {
        return Preconditions.checkNotNullFromProvides(WalletUseCaseModule.INSTANCE.providePaymentNetwork(walletApi, walletMapper));
    }
}
