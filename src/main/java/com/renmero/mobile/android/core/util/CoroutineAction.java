/*
 * Suspendable action that yields a T through the given Continuation.
 */
package com.renmero.mobile.android.core.util;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CoroutineAction<T> {
    Object execute(Continuation<? super T> continuation);
}
