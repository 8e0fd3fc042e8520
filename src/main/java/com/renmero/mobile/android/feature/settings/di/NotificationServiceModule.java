package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.data.datasource.network.MarketingPreferencesApi;

import retrofit2.Retrofit;

public final class NotificationServiceModule {

    public static final NotificationServiceModule INSTANCE = new NotificationServiceModule();

    public final MarketingPreferencesApi provideNotificationService(Retrofit retrofit) {
        // Returns a Retrofit proxy for MarketingPreferencesApi; base URL and converters come from
        // the injected Retrofit.
        return retrofit.create(MarketingPreferencesApi.class);
    }
}
