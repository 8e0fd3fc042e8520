package com.renmero.mobile.android.feature.checkout.di;

import com.renmero.mobile.android.feature.checkout.data.CheckoutApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class CheckoutApiProvider implements f {

    /**
     * Static entry point that delegates to CheckoutNetworkModule.INSTANCE, then passes the result
     * through e.c.
     */
    public static CheckoutApi provideCheckoutApi(a0 retrofit) {
        return (CheckoutApi) e.c(CheckoutNetworkModule.INSTANCE.provideCheckoutApi(retrofit));
    }
}
