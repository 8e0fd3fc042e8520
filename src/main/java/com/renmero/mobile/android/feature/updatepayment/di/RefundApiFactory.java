/*
 * Static provider returning the WalletApi built by NetworkModule.INSTANCE from the given Retrofit;
 * checkNotNullFromProvides throws on null.
 */
package com.renmero.mobile.android.feature.updatepayment.di;

import com.renmero.mobile.android.lib.payment.network.WalletApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class RefundApiFactory implements Factory {
    public static WalletApi provideRefundApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRefundApi(retrofit));
    }

}
