/*
 * Suspending use case with no arguments; its result comes back as an untyped Object.
 */
package com.renmero.mobile.android.lib.customersegments.domain.usecase;

import kotlin.coroutines.Continuation;

public interface GetSegmentsUseCase {
    Object execute(Continuation continuation);
}
