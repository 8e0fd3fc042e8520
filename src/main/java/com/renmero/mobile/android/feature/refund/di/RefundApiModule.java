package com.renmero.mobile.android.feature.refund.di;

import com.renmero.mobile.android.feature.refund.network.RefundApi;

import dagger.internal.f;

import retrofit2.a0;

public abstract class RefundApiModule implements f {
    public static RefundApi provideRefundService(a0 retrofit) {
        // Static entry point that delegates to the shared RefundApiProvider instance.
        return (RefundApi) dagger.internal.e.c(RefundApiProvider.INSTANCE.provideRefundService(retrofit));
    }
}
