package com.renmero.mobile.android.feature.voucher.di;

import com.renmero.mobile.android.feature.voucher.data.VoucherApi;

import retrofit2.Retrofit;

public final class VoucherApiProvider {
    public static final VoucherApiProvider INSTANCE = new VoucherApiProvider();

    /**
     * Retrofit builds the VoucherApi implementation at runtime. A new instance is made on every
     * call.
     */
    public final VoucherApi createVoucherApi(Retrofit retrofit) {
        Object api = retrofit.create(VoucherApi.class);
        return (VoucherApi) api;
    }
}
