/*
 * Hilt module in the singleton component that turns the shared Retrofit instance into the order
 * history and order details API interfaces. Dagger calls the @Provides methods. The static factory
 * helpers in this package reach them through the single static instance.
 */
package com.renmero.mobile.android.lib.order.di;

import com.renmero.mobile.android.lib.order.details.data.OrderDetailsApi;
import com.renmero.mobile.android.lib.order.history.data.OrderHistoryApi;

import retrofit2.Retrofit;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public final class OrderApiProvider {
    /**
     * Created once in the static initializer and shared by OrderDetailsApiProvider and
     * OrderHistoryApiProvider, which call its methods directly.
     */
    public static final OrderApiProvider instance;

    static {
        instance = new OrderApiProvider();
    }

    @Provides
    public final OrderHistoryApi provideOrderHistoryApi(Retrofit retrofit) {
        // Retrofit builds a proxy that implements the interface from its annotations.
        Object api = retrofit.create(OrderHistoryApi.class);
        return (OrderHistoryApi) api;
    }

    @Provides
    public final OrderDetailsApi provideOrderDetailsApi(Retrofit retrofit) {
        Object api = retrofit.create(OrderDetailsApi.class);
        return (OrderDetailsApi) api;
    }
}
