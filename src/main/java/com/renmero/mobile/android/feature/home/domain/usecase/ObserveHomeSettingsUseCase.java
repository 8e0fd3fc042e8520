/*
 * Exposes the AppPreferences change flow as a StateFlow. Collectors get the current value at once
 * and then later preference changes.
 */
package com.renmero.mobile.android.feature.home.domain.usecase;

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;

import kotlinx.coroutines.flow.StateFlow;

public final class ObserveHomeSettingsUseCase {
    public final AppPreferences preferences;

    public ObserveHomeSettingsUseCase(AppPreferences appPreferences) {
        appPreferences.getClass();
        this.preferences = appPreferences;
    }

    public final StateFlow observe() {
        return this.preferences.getChangeFlow();
    }
}
