/*
 * Coroutine contract that submits an order confirmation using the order id, basket id and
 * idempotency key.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import kotlin.coroutines.Continuation;

public interface ConfirmOrderUseCase {

	Object submit(String orderId, String basketId, String idempotencyKey, Continuation continuation);
}
