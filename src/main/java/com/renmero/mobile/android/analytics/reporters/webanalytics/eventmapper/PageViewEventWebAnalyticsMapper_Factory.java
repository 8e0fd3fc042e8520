/*
 * Creates PageViewEventWebAnalyticsMapper instances from a DeviceIdentifier, a PreferenceStore,
 * ServerSettings, a Gson and a CommonEventDataProvider. get() reads one value from each provider
 * field and hands them to create(), which passes them to the constructor in that order.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper;

import com.google.gson.Gson;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.network.DeviceIdentifier;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageViewEventWebAnalyticsMapper_Factory implements Factory<PageViewEventWebAnalyticsMapper> {
    public Provider<DeviceIdentifier> identifierProvider;

    public Provider<PreferenceStore> storeProvider;

    public Provider<ServerSettings> settingsProvider;

    public Provider<Gson> gsonProvider;

    /**
     * Supplies the last constructor argument; like the other four fields it must be assigned
     * before get() runs.
     */
    public Provider<CommonEventDataProvider> eventDataProviderProvider;

    @Override
    public PageViewEventWebAnalyticsMapper get() {
        return create(identifierProvider.get(), storeProvider.get(), settingsProvider.get(), gsonProvider.get(), eventDataProviderProvider.get());

    }
    /**
     * Does the same construction without any provider, for callers that already hold all five
     * dependencies.
     */
    public static PageViewEventWebAnalyticsMapper create(DeviceIdentifier identifier, PreferenceStore store, ServerSettings settings, Gson gson, CommonEventDataProvider provider) {
        return new PageViewEventWebAnalyticsMapper(identifier, store, settings, gson, provider);
    }
}
