/*
 * Saves a new theme mode through the repository as a coroutine call.
 */
package com.renmero.mobile.android.feature.appearancesettings.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.ui.theme.ThemeMode;
import com.renmero.mobile.android.feature.appearancesettings.data.AppearanceSettingsRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class UpdateAppearanceSettingsUseCase {
    public final AppearanceSettingsRepository repository;

    @Inject
    public UpdateAppearanceSettingsUseCase(AppearanceSettingsRepository repository) {
        this.repository = repository;
    }

    public final Object updateTheme(ThemeMode themeMode, Continuation<? super Unit> continuation) {
        Object theme = this.repository.setTheme(themeMode, continuation);
        // When the repository suspends, the marker is passed up so the caller suspends too;
        // otherwise the result is replaced with Unit.
        return theme == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? theme : Unit.INSTANCE;
    }
}
