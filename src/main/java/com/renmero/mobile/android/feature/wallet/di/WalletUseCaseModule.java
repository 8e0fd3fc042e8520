/*
 * Dagger module in the singleton component that binds wallet payment interfaces to concrete
 * classes. WalletApi and WalletMapper feed PaymentNetworkAdapter, which serves as
 * PaymentNetworkService. That service in turn feeds FetchPaymentMethodsUseCase, which serves as
 * ObservePaymentUseCase. The other two use cases wrap a PaymentNetworkRepository and a
 * WalletApiClient. No method carries a scope, so each injection builds a new object.
 */
package com.renmero.mobile.android.feature.wallet.di;

import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkAdapter;
import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkRepository;
import com.renmero.mobile.android.feature.wallet.network.WalletApiClient;
import com.renmero.mobile.android.feature.wallet.usecase.FetchPaymentMethodsUseCase;
import com.renmero.mobile.android.feature.wallet.usecase.WalletPaymentUseCase;
import com.renmero.mobile.android.feature.wallet.usecase.WalletSyncUseCase;
import com.renmero.mobile.android.lib.payment.mapper.WalletMapper;
import com.renmero.mobile.android.lib.payment.network.PaymentNetworkService;
import com.renmero.mobile.android.lib.payment.network.WalletApi;
import com.renmero.mobile.android.lib.payment.usecase.LoadPaymentMethodsUseCase;
import com.renmero.mobile.android.lib.payment.usecase.ObservePaymentUseCase;
import com.renmero.mobile.android.lib.payment.usecase.PaymentIdUseCase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class WalletUseCaseModule {
    /**
     * Shared instance that the static factory methods call into.
     */
    public static final WalletUseCaseModule INSTANCE = new WalletUseCaseModule();

    @Provides
    public final PaymentIdUseCase providePaymentUseCase(PaymentNetworkRepository repository) {
        return new WalletPaymentUseCase(repository);
    }

    @Provides
    public final LoadPaymentMethodsUseCase provideWalletUseCase(WalletApiClient walletApiClient) {
        return new WalletSyncUseCase(walletApiClient);
    }

    /**
     * Returns FetchPaymentMethodsUseCase as ObservePaymentUseCase; its service argument can come
     * from providePaymentNetwork.
     */
    @Provides
    public final ObservePaymentUseCase provideLinkedUseCase(PaymentNetworkService paymentNetworkService) {
        return new FetchPaymentMethodsUseCase(paymentNetworkService);
    }

    @Provides
    public final PaymentNetworkService providePaymentNetwork(WalletApi api, WalletMapper mapper) {
        return new PaymentNetworkAdapter(api, mapper);
    }
}
