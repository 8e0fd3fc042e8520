/*
 * Static provider that gets the PaymentCompleteApi from NetworkModule's shared INSTANCE, with
 * Dagger's checkNotNullFromProvides throwing if the module returns null.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.lib.payment.network.PaymentCompleteApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class CardApiFactory implements Factory {
    public static PaymentCompleteApi provideCardApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCardApi(retrofit));
    }

}
