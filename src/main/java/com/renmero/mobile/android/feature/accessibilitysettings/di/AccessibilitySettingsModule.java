/*
 * Dagger provider that builds the accessibility settings API service from the shared Retrofit
 * instance. checkNotNullFromProvides fails rather than let a null service from createService be
 * injected.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.di;

import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public abstract class AccessibilitySettingsModule implements Provider {
    public static AccessibilitySettingsApi provideRepository(final Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(AccessibilitySettingsDi.Companion.createService(retrofit));
    }
}
