/*
 * Static helper that gets the order details API from the shared OrderApiProvider instance.
 * Dagger's Preconditions.checkNotNullFromProvides throws if that @Provides method returns null.
 */
package com.renmero.mobile.android.lib.order.di;

import com.renmero.mobile.android.lib.order.details.data.OrderDetailsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class OrderDetailsApiProvider implements Factory<OrderDetailsApi> {

    public static OrderDetailsApi provideDetailsApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(OrderApiProvider.instance.provideOrderDetailsApi(retrofit));
    }
}
