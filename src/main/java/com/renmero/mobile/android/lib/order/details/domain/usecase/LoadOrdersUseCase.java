/*
 * Suspending load keyed by an order id, with a force flag.
 */
package com.renmero.mobile.android.lib.order.details.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadOrdersUseCase {
    Object load(String orderId, boolean force, Continuation continuation);
}
