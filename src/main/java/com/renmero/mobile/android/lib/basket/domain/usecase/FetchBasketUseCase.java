/*
 * Suspending basket fetch, with the local flag passed to the implementation.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchBasketUseCase {
    Object fetch(boolean local, Continuation continuation);
}
