/*
 * Declares form submission as a Kotlin suspend call that takes an order id, an int customer id and
 * a form UUID.
 */
package com.renmero.mobile.android.lib.pharmacyform.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;


public interface SubmitPharmacyFormUseCase {
    // Fills in the default arguments selected by the bit mask.
    static Object invoke$default(SubmitPharmacyFormUseCase submitPharmacyFormUseCase, String orderId, int customerId, UUID pharmacyFormUuid, Continuation continuation, int mask, Object handler) {
        if (handler == null) {
            // Only mask bit 4 has an effect, and it makes pharmacyFormUuid null. With mask 0 every
            // argument passes through, and the callee's result, possibly the coroutine suspension
            // marker, is returned unchanged.
            return submitPharmacyFormUseCase.invoke(orderId, customerId, (mask & 4) != 0 ? null : pharmacyFormUuid, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    Object invoke(String orderId, int customerId, UUID pharmacyFormUuid, Continuation continuation);
}
