/*
 * Defines the theme store, as an observable flow plus a coroutine setter.
 */
package com.renmero.mobile.android.feature.appearancesettings.data;

import com.renmero.mobile.android.core.ui.theme.ThemeMode;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AppearanceSettingsRepository {
    kotlinx.coroutines.flow.Flow observeTheme();

    /**
     * As a suspend-style call, it may return the COROUTINE_SUSPENDED marker instead of a result.
     */
    Object setTheme(ThemeMode themeMode, Continuation<? super Unit> continuation);
}
