/*
 * Suspending contract that updates an order item, identified by order id and UUID.
 */
package com.renmero.mobile.android.lib.order.details.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface UpdateOrderItemUseCase {
    Object update(String orderId, UUID uuid, Continuation continuation);
}
