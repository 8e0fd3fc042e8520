/*
 * Suspend use case that refreshes authentication and returns Result<Unit>.
 */
package com.renmero.mobile.android.lib.auth.domain.usecase;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RefreshAuthUseCase {
    Object execute(Continuation<? super Result<Unit>> fVar);
}
