/*
 * Suspending lookup of one order's details by the order's id.
 */
package com.renmero.mobile.android.lib.order.details.domain.usecase;

import kotlin.coroutines.Continuation;

public interface GetOrderDetailsUseCase {
    Object fetch(String orderId, Continuation continuation);
}
