/*
 * Nests a singleton provider that builds the delivery-preferences API from a Retrofit instance,
 * and exposes it through an interface constant so static factories can reach it.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesApi;

import retrofit2.Retrofit;

public interface SettingsNetworkModule {

    /**
     * Interface fields are implicitly static and final, so this is one shared reference to the
     * singleton.
     */
    SettingsNetworkModuleProvider provider = SettingsNetworkModuleProvider.INSTANCE;

    final class SettingsNetworkModuleProvider {

        public static final SettingsNetworkModuleProvider INSTANCE = new SettingsNetworkModuleProvider();

        public final DeliveryPreferencesApi provideSettingsService(Retrofit retrofit) {
            return retrofit.create(DeliveryPreferencesApi.class);
        }
    }
}
