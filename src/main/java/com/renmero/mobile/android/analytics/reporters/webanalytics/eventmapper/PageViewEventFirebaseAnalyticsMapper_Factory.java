/*
 * Creates a new PageViewEventFirebaseAnalyticsMapper on each get() call, passing it the
 * ConsentedPreferencesStore read from storeProvider.
 */
package com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper;

import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PageViewEventFirebaseAnalyticsMapper_Factory implements Factory<PageViewEventFirebaseAnalyticsMapper> {
    public Provider<ConsentedPreferencesStore> storeProvider;

    @Override
    public PageViewEventFirebaseAnalyticsMapper get() {
        return create(storeProvider.get());

    }
    /**
     * Builds the mapper from a store the caller already has, without touching the provider field.
     */
    public static PageViewEventFirebaseAnalyticsMapper create(ConsentedPreferencesStore store) {
        return new PageViewEventFirebaseAnalyticsMapper(store);
    }
}
