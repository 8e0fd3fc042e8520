/*
 * Declares a suspend-style operation that clears order history and takes a coroutine continuation.
 */
package com.renmero.mobile.android.lib.order.history.domain.usecase;

import kotlin.coroutines.Continuation;

public interface ClearOrderHistoryUseCase {
    Object invoke(Continuation continuation);
}
