/*
 * Domain contract for order history actions, shaped as Kotlin suspend functions. Each Continuation
 * carries the caller's coroutine, and each Object return is either the result or the suspension
 * marker.
 */
package com.renmero.mobile.android.lib.order.history.domain;

import kotlin.coroutines.Continuation;

public interface OrderHistoryRepository {
    Object cancelOrder(Continuation<?> continuation);

    Object editOrder(Continuation<?> continuation);

    Object getPastOrders(Continuation<?> continuation);

    Object getUpcomingOrders(Continuation<?> continuation);

    Object scratchOrder(Continuation<?> continuation);
}
