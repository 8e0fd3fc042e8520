/*
 * Suspending clear of the basket, optionally forced, that completes with Unit.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ClearBasketUseCase {
    Object execute(boolean force, Continuation<? super Unit> continuation);
}
