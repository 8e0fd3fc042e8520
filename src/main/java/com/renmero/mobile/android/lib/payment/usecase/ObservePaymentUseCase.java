/*
 * Coroutine-style contract that takes only a Continuation and returns the result as Object.
 */
package com.renmero.mobile.android.lib.payment.usecase;

import kotlin.coroutines.Continuation;

public interface ObservePaymentUseCase {

    Object invoke(Continuation continuation);
}
