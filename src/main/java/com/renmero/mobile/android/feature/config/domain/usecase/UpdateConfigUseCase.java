/*
 * Adapts the repository's suspending fetch to the SuspendConfigUseCase interface, which
 * LocalConfigModule binds to this class.
 */
package com.renmero.mobile.android.feature.config.domain.usecase;

import com.renmero.mobile.android.feature.config.data.ConfigRepository;
import com.renmero.mobile.android.lib.config.domain.usecase.SuspendConfigUseCase;

import javax.inject.Inject;
import kotlin.coroutines.Continuation;

public final class UpdateConfigUseCase implements SuspendConfigUseCase {

    public final ConfigRepository repository;

    @Inject
    public UpdateConfigUseCase(ConfigRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(boolean forceRefresh, Continuation continuation) {
        return this.repository.fetchConfig(forceRefresh, continuation);
    }
}
