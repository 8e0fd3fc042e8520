package com.renmero.mobile.android.core.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending action returning its result through the continuation.
 */
public interface CoroutineAction {
    Object execute(Continuation<? super Unit> continuation);
}
