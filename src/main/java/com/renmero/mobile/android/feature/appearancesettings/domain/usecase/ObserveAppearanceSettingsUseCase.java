/*
 * Exposes the stored theme mode as a flow, implementing the library's observe use case over the
 * repository.
 */
package com.renmero.mobile.android.feature.appearancesettings.domain.usecase;

import com.renmero.mobile.android.feature.appearancesettings.data.AppearanceSettingsRepository;

import com.renmero.mobile.android.core.ui.theme.ThemeMode;

import kotlinx.coroutines.flow.Flow;

public final class ObserveAppearanceSettingsUseCase implements com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase {
    public final AppearanceSettingsRepository repository;

    @javax.inject.Inject
    public ObserveAppearanceSettingsUseCase(AppearanceSettingsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Flow<ThemeMode> invoke() {
        // Returns the repository flow as it is, with no mapping or filtering.
        return this.repository.observeTheme();
    }
}
