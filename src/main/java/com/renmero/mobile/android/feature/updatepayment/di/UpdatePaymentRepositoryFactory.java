/*
 * Static provider returning the UpdatePaymentService built by
 * NetworkModule.INSTANCE.provideUpdatePaymentApi from the given Retrofit; checkNotNullFromProvides
 * throws if the result is null.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class UpdatePaymentRepositoryFactory implements Factory {
    public static UpdatePaymentService provideUpdatePaymentApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUpdatePaymentApi(retrofit));
    }

}
