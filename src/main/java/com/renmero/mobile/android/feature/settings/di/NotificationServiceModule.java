/*
 * Hilt module installed in the singleton component. It supplies the marketing-preferences network
 * interface by asking the injected Retrofit instance to create an implementation of it.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.data.datasource.network.MarketingPreferencesApi;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import retrofit2.Retrofit;

@Module
@InstallIn(SingletonComponent.class)
public final class NotificationServiceModule {

    /**
     * Shared instance that the static factory in NotificationServiceProvider calls, because the
     * provider method is an instance method.
     */
    public static final NotificationServiceModule INSTANCE = new NotificationServiceModule();

    @Provides
    public final MarketingPreferencesApi provideNotificationService(Retrofit retrofit) {
        return retrofit.create(MarketingPreferencesApi.class);
    }
}
