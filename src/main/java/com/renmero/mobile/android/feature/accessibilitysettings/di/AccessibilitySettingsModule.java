package com.renmero.mobile.android.feature.accessibilitysettings.di;

import com.renmero.mobile.android.feature.accessibilitysettings.data.AccessibilitySettingsApi;

import dagger.internal.e;
import dagger.internal.f;

import retrofit2.a0;

public abstract class AccessibilitySettingsModule implements f {
    public static AccessibilitySettingsApi provideRepository(final a0 retrofit) {
        // Builds the settings API from the given Retrofit instance through
        // AccessibilitySettingsDi.
        return (AccessibilitySettingsApi) e.c(AccessibilitySettingsDi.Companion.provideApi(retrofit));
    }
}
