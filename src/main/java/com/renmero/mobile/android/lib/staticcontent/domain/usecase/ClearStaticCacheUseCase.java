/*
 * Single-method contract to clear the static content cache, called with a coroutine Continuation.
 */
package com.renmero.mobile.android.lib.staticcontent.domain.usecase;

import kotlin.coroutines.Continuation;

public interface ClearStaticCacheUseCase {
    Object execute(Continuation continuation);
}
