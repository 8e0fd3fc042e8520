/*
 * Static factory that exposes the concrete settings repository as the notification-preferences
 * repository interface by passing it through the module's bind method. A null result is rejected.
 */
package com.renmero.mobile.android.feature.settings.di;

import com.renmero.mobile.android.feature.settings.data.SettingsRepositoryImpl;
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SettingsRepositoryProvider implements Factory<NotificationPreferencesRepository> {

    public static NotificationPreferencesRepository provideSettingsRepository(SettingsRepositoryImpl instance) {
        return Preconditions.checkNotNullFromProvides(SettingsModule.Companion.bindRepository(instance));
    }
}
