/*
 * Coroutine-style contract that takes a payment id string plus the caller's Continuation.
 */
package com.renmero.mobile.android.lib.payment.usecase;

import kotlin.coroutines.Continuation;

public interface PaymentIdUseCase {

    Object invoke(String paymentId, Continuation continuation);
}
