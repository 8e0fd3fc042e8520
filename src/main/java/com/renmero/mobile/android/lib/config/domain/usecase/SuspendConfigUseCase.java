package com.renmero.mobile.android.lib.config.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SuspendConfigUseCase {
    /**
     * Callers decide on each call whether to refresh; the result comes back as an untyped Object.
     */
    Object execute(boolean refresh, Continuation continuation);
}
