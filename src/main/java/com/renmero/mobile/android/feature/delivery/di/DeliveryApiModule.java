/*
 * Holds one shared instance whose provideApi has Retrofit generate a DeliveryChannelApi
 * implementation from the interface; the cast only narrows Object to the API type.
 */
package com.renmero.mobile.android.feature.delivery.di;

import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi;

import retrofit2.Retrofit;

public final class DeliveryApiModule {
    public static final DeliveryApiModule INSTANCE = new DeliveryApiModule();

    public final DeliveryChannelApi provideApi(Retrofit retrofit) {
        Object api = retrofit.create(DeliveryChannelApi.class);
        return (DeliveryChannelApi) api;
    }
}
