/*
 * Dagger module installed in the singleton component that builds the feature's network API
 * interfaces from an injected Retrofit instance. Three of its five methods are marked @Provides
 * and @Singleton; the other two carry neither annotation. All five are also called by the static
 * factory classes through INSTANCE, and each one calls retrofit.create for one interface and casts
 * the result.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentService;
import com.renmero.mobile.android.lib.payment.network.PaymentCompleteApi;
import com.renmero.mobile.android.lib.payment.network.PspApi;
import com.renmero.mobile.android.lib.payment.network.PspCardFormApi;
import com.renmero.mobile.android.lib.payment.network.WalletApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class NetworkModule {

    /**
     * Shared instance through which the factory classes' static methods reach these provider
     * methods.
     */
    public static final NetworkModule INSTANCE = new NetworkModule();


    /**
     * Each provider builds a Retrofit proxy for its interface from the injected Retrofit.
     * Singleton scope keeps one proxy per component.
     */
    // UpdatePaymentService is provided by webservices.rest.RestClientModule.providePaymentsRestClient
    @NotNull
    public final UpdatePaymentService provideUpdatePaymentApi(@NotNull Retrofit retrofit) {
        // retrofit.create returns a dynamic proxy implementing the interface; each call on it
        // performs the HTTP request its annotations describe.
        Object create = retrofit.create(UpdatePaymentService.class);
        return (UpdatePaymentService) create;
    }

    @Provides
    @Singleton
    @NotNull
    public final PspApi providePaymentApi(@NotNull Retrofit retrofit) {
            // The cast matches the class passed to create, which returns an instance of that
            // interface.
            Object create = retrofit.create(PspApi.class);
            return (PspApi) create;
        }

    @Provides
    @Singleton
    @NotNull
    public final PspCardFormApi provideOrderApi(@NotNull Retrofit retrofit) {
            Object create = retrofit.create(PspCardFormApi.class);
            return (PspCardFormApi) create;
        }

    @Provides
    @Singleton
    @NotNull
    public final PaymentCompleteApi provideCardApi(@NotNull Retrofit retrofit) {
            Object create = retrofit.create(PaymentCompleteApi.class);
            return (PaymentCompleteApi) create;
        }
    // WalletApi is provided by webservices.rest.RestClientModule.provideWalletRestClient
    @NotNull
    public final WalletApi provideRefundApi(@NotNull Retrofit retrofit) {
            // Like the other methods, this builds a new proxy on each call; with no scope
            // annotation here, callers through RefundApiFactory get a fresh one each time.
            Object create = retrofit.create(WalletApi.class);
            return (WalletApi) create;
        }

}
