/*
 * Dagger module installed in the singleton component that supplies VoucherApi by having Retrofit
 * generate an implementation of the interface. The method has no scope annotation, so each
 * injection calls createVoucherApi again.
 */
package com.renmero.mobile.android.feature.voucher.di;

import com.renmero.mobile.android.feature.voucher.data.VoucherApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class VoucherApiProvider {
    public static final VoucherApiProvider INSTANCE = new VoucherApiProvider();

    @Provides
    public final VoucherApi createVoucherApi(Retrofit retrofit) {
        Object api = retrofit.create(VoucherApi.class);
        return (VoucherApi) api;
    }
}
