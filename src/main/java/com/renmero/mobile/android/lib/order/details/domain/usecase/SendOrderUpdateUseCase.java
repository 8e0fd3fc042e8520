/*
 * Suspending contract that sends an order update with a flag and a UUID.
 */
package com.renmero.mobile.android.lib.order.details.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface SendOrderUpdateUseCase {
    Object send(String orderId, boolean enabled, UUID uuid, Continuation continuation);
}
