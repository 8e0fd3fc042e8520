/*
 * Suspending basket load that takes no arguments besides its continuation.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadBasketUseCase {
    Object load(Continuation continuation);
}
