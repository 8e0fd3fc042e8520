/*
 * Exposes the repository's configuration stream as a ConfigFlowUseCase; each invoke call returns
 * whatever flow observeConfig produces, without mapping or caching it.
 */
package com.renmero.mobile.android.feature.config.domain.usecase;

import com.renmero.mobile.android.feature.config.data.ConfigRepository;
import com.renmero.mobile.android.lib.config.domain.usecase.ConfigFlowUseCase;

import kotlinx.coroutines.flow.Flow;

public final class ObserveConfigUseCase implements ConfigFlowUseCase {

    public final ConfigRepository repository;

    @javax.inject.Inject
    public ObserveConfigUseCase(ConfigRepository repository) {
        this.repository = repository;
    }

    @Override
    public Flow invoke() {
        return this.repository.observeConfig();
    }
}
