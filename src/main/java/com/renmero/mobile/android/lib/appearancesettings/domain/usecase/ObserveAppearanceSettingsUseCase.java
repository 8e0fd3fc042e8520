package com.renmero.mobile.android.lib.appearancesettings.domain.usecase;

import kotlinx.coroutines.flow.f;

/**
 * One call yields one observable result supplied by the implementation.
 */
public interface ObserveAppearanceSettingsUseCase {
    f invoke();
}
