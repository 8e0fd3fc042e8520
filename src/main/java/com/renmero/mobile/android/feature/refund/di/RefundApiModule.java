/*
 * A static provision entry that gets the Retrofit-built RefundApi from RefundApiProvider and
 * passes it through Dagger's null check before returning it.
 */
package com.renmero.mobile.android.feature.refund.di;

import com.renmero.mobile.android.feature.refund.network.RefundApi;

import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class RefundApiModule implements Provider {
    public static RefundApi provideRefundService(Retrofit retrofit) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(RefundApiProvider.INSTANCE.provideRefundService(retrofit));
    }
}
