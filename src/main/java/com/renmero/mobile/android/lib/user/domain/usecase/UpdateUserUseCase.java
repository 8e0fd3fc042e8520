/*
 * Defines a suspending update use case taking a forceRefresh flag and a raw Continuation.
 */
package com.renmero.mobile.android.lib.user.domain.usecase;

import kotlin.coroutines.Continuation;

public interface UpdateUserUseCase {

    Object execute(boolean forceRefresh, Continuation continuation);
}
