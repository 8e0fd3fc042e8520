/*
 * Static provider for VoucherApi that delegates to the VoucherApiProvider module and throws,
 * through checkNotNullFromProvides, if the module returns null.
 */
package com.renmero.mobile.android.feature.voucher.di;

import com.renmero.mobile.android.feature.voucher.data.VoucherApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class VoucherApiFactory implements Factory {
    public static VoucherApi provideVoucherApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(VoucherApiProvider.INSTANCE.createVoucherApi(retrofit));
    }
}
