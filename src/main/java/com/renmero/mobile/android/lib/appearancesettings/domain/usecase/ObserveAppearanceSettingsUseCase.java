/*
 * Use case contract that exposes the chosen theme mode as a Flow.
 */
package com.renmero.mobile.android.lib.appearancesettings.domain.usecase;

import com.renmero.mobile.android.core.ui.theme.ThemeMode;

import kotlinx.coroutines.flow.Flow;

public interface ObserveAppearanceSettingsUseCase {
    Flow<ThemeMode> invoke();
}
