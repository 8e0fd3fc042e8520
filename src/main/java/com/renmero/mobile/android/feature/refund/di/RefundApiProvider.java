/*
 * A Dagger module, installed in the singleton component, that supplies RefundApi by having
 * Retrofit generate an implementation of that interface.
 */
package com.renmero.mobile.android.feature.refund.di;

import com.renmero.mobile.android.feature.refund.network.RefundApi;

import retrofit2.Retrofit;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class RefundApiProvider {
    public static final RefundApiProvider INSTANCE = new RefundApiProvider();

    @dagger.Provides
    public final RefundApi provideRefundService(Retrofit retrofit) {
        // Retrofit builds the implementation from the annotations on the RefundApi interface.
        Object service = retrofit.create(RefundApi.class);
        return (RefundApi) service;
    }
}
