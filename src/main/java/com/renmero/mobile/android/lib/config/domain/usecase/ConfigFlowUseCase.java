package com.renmero.mobile.android.lib.config.domain.usecase;

import kotlinx.coroutines.flow.f;

public interface ConfigFlowUseCase {
    /**
     * Takes no refresh flag, unlike SuspendConfigUseCase.execute.
     */
    f invoke();
}
