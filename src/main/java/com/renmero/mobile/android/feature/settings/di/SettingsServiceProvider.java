/*
 * Static factory that builds the delivery-preferences API through the shared SettingsNetworkModule
 * provider, and throws instead of passing a null into the graph.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class SettingsServiceProvider implements Factory<DeliveryPreferencesApi> {

    public static DeliveryPreferencesApi provideSettingsService(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(SettingsNetworkModule.provider.provideSettingsService(retrofit));
    }
}
