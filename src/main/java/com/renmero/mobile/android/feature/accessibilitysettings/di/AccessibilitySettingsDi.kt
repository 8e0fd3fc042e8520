/*
 * Hilt module, installed in the singleton component, that wires up the accessibility settings
 * feature. It adds the feature's navigator to a map of navigators keyed by destination, exposes
 * the feature repository under the library's repository interface, and builds the API client from
 * the shared Retrofit.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.di

import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsApi
import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
abstract class AccessibilitySettingsDi {
    /**
     * Puts this navigator into the multibound Navigator map, using the library navigator class as
     * its key.
     */
    @dagger.Binds @dagger.multibindings.IntoMap @com.renmero.mobile.android.core.common.navigation.DestinationKey(com.renmero.mobile.android.lib.accessibilitysettings.navigation.AccessibilitySettingsNavigator::class)
    abstract fun bindAccessibilitySettingsNavigator(impl: com.renmero.mobile.android.feature.accessibilitysettings.navigation.AccessibilitySettingsNavigator): com.renmero.mobile.android.core.common.navigation.Navigator


    @Binds
    abstract fun bindRepository(
        repository: AccessibilitySettingsRepository,
    ): com.renmero.mobile.android.lib.accessibilitysettings.data.AccessibilitySettingsRepository

    companion object {
        /**
         * Kept in the companion object because an abstract module has no instance to call provider
         * methods on.
         */
        @Provides
        fun createService(retrofit: Retrofit): AccessibilitySettingsApi = retrofit.create()
    }
}
