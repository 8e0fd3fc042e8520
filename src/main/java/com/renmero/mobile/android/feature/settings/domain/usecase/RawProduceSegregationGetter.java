/*
 * Reads the raw-produce segregation preference by asking the settings repository for its fixed
 * key, passing the caller's Continuation straight through.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.feature.settings.domain.repository.SettingsRepository;

import kotlin.coroutines.Continuation;

public final class RawProduceSegregationGetter implements SegregationGetter {
    public final SettingsRepository repository;

    @javax.inject.Inject

    public RawProduceSegregationGetter(SettingsRepository repository) {
        this.repository = repository;
    }

    @Override // com.renmero.mobile.android.feature.settings.domain.usecase.SegregationGetter
    public Object invoke(Continuation continuation) {
        // This key must match the one RawProduceSegregationSetter writes, or reads will miss the
        // stored value.
        return this.repository.getSetting("raw-produce-segregation", continuation);
    }
}
