/*
 * Suspending call taking an id plus one extra string, returning an untyped Object.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadContentUseCase {
    Object execute(String id, String value, Continuation continuation);
}
