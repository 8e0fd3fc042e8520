/*
 * Suspending lookup by string id; the untyped Object result needs a cast.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import kotlin.coroutines.Continuation;

public interface GetByIdUseCase {
    Object execute(String id, Continuation continuation);
}
