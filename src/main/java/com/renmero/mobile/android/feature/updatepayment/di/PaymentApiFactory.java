/*
 * Static provider returning the PspApi built by NetworkModule.INSTANCE from the given Retrofit,
 * failing through checkNotNullFromProvides on null.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.lib.payment.network.PspApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class PaymentApiFactory implements Factory {
    public static PspApi providePaymentApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePaymentApi(retrofit));
    }

}
