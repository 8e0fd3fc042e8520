package com.renmero.mobile.android.lib.toptabs.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadTopTabsUseCase {

    /**
     * Suspending call; the Continuation resumes the caller once loading finishes.
     */
    Object execute(Continuation continuation);
}
