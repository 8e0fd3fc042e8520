/*
 * Static provider returning NetworkModule.INSTANCE's PspCardFormApi for the given Retrofit;
 * checkNotNullFromProvides throws if that is null.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.lib.payment.network.PspCardFormApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class OrderApiFactory implements Factory {
    public static PspCardFormApi provideOrderApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOrderApi(retrofit));
    }

}
