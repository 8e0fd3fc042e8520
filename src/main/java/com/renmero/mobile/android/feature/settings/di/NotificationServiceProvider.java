/*
 * Static factory entry point that builds the marketing-preferences API through the shared module
 * instance and fails fast if that provider returns null.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.data.datasource.network.MarketingPreferencesApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public abstract class NotificationServiceProvider implements Factory<MarketingPreferencesApi> {

    public static MarketingPreferencesApi provideNotificationService(Retrofit retrofit) {
        // checkNotNullFromProvides throws rather than letting a null from the module method reach
        // injection sites.
        return Preconditions.checkNotNullFromProvides(NotificationServiceModule.INSTANCE.provideNotificationService(retrofit));
    }
}
