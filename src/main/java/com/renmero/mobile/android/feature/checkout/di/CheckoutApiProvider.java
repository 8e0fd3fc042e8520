package com.renmero.mobile.android.feature.checkout.di;

import com.renmero.mobile.android.feature.checkout.data.CheckoutApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class CheckoutApiProvider implements Provider {

    /**
     * Static entry point that delegates to CheckoutNetworkModule.INSTANCE, then passes the result
     * through Preconditions.checkNotNullFromProvides.
     */
    public static CheckoutApi provideCheckoutApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(CheckoutNetworkModule.INSTANCE.provideCheckoutApi(retrofit));
    }
}
