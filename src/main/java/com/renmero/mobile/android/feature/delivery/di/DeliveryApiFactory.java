/*
 * Static provider that takes the Retrofit-built delivery channel API from the shared
 * DeliveryApiModule and passes it through Dagger's non-null check for provided values.
 */
package com.renmero.mobile.android.feature.delivery.di;

import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class DeliveryApiFactory implements Factory {
    public static DeliveryChannelApi provide(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(DeliveryApiModule.INSTANCE.provideApi(retrofit));
    }
}
