/*
 * Static helper that gets the order history API from the shared OrderApiProvider instance.
 * Dagger's Preconditions.checkNotNullFromProvides throws if that @Provides method returns null.
 */
package com.renmero.mobile.android.lib.order.di;

import com.renmero.mobile.android.lib.order.history.data.OrderHistoryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class OrderHistoryApiProvider implements Factory<OrderHistoryApi> {

    public static OrderHistoryApi provideHistoryApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(OrderApiProvider.instance.provideOrderHistoryApi(retrofit));
    }
}
