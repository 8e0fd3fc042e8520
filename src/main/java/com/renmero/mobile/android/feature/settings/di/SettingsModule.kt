/*
 * Hilt module in the singleton component that supplies SettingsRepositoryImpl wherever
 * NotificationPreferencesRepository is injected, by returning the injected implementation
 * unchanged.
 */
package com.renmero.mobile.android.feature.settings.di

import com.renmero.mobile.android.feature.settings.data.SettingsRepositoryImpl
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SettingsModule {

    companion object {

        /**
         * There is no scope annotation here, so Hilt runs this provider on each injection.
         */
        @Provides
        fun bindRepository(repositoryImpl: SettingsRepositoryImpl): NotificationPreferencesRepository = repositoryImpl
    }
}
