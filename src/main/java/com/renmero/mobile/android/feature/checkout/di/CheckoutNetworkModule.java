/*
 * Hilt module in the singleton component that provides CheckoutApi by letting Retrofit create its
 * implementation; INSTANCE lets CheckoutApiProvider call the same method statically.
 */
package com.renmero.mobile.android.feature.checkout.di;

import com.renmero.mobile.android.feature.checkout.data.CheckoutApi;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class CheckoutNetworkModule {

    public static final CheckoutNetworkModule INSTANCE = new CheckoutNetworkModule();

    @Provides
    public final CheckoutApi provideCheckoutApi(Retrofit retrofit) {
        return retrofit.create(CheckoutApi.class);
    }

}
