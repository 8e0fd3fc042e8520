/*
 * Suspending use case that takes a single boolean and returns an untyped Object.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SetFlagUseCase {
    Object execute(boolean enabled, Continuation continuation);
}
