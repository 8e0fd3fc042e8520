/*
 * Stores the raw-produce segregation switch in the settings repository under a fixed key, passing
 * the caller's Continuation straight through.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.feature.settings.domain.repository.SettingsRepository;

import kotlin.coroutines.Continuation;

public final class RawProduceSegregationSetter implements SegregationSetter {
    public final SettingsRepository repository;

    @javax.inject.Inject

    public RawProduceSegregationSetter(SettingsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.feature.settings.domain.usecase.SegregationSetter
    public Object invoke(boolean enabled, Continuation continuation) {
        // String.valueOf stores the boolean as "true" or "false", under the same key the getter
        // reads.
        return this.repository.putSetting("raw-produce-segregation", String.valueOf(enabled), continuation);
    }
}
