/*
 * Key-value settings store with suspend-style put and get, using raw Continuation types.
 */
package com.renmero.mobile.android.feature.settings.domain.repository;

import kotlin.coroutines.Continuation;

public interface SettingsRepository {
    Object putSetting(String key, String value, Continuation continuation);

    Object getSetting(String key, Continuation continuation);
}
