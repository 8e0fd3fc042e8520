/*
 * Declares a suspend-style operation that fetches order history and takes a coroutine
 * continuation.
 */
package com.renmero.mobile.android.lib.order.history.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchOrderHistoryUseCase {
    Object invoke(Continuation continuation);
}
