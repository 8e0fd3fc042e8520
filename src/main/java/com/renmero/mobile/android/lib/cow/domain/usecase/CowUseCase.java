/*
 * Contract for a suspending action keyed by a UUID, with an optional order id and a flag, plus a
 * static helper that fills in defaulted arguments before it calls execute.
 */
package com.renmero.mobile.android.lib.cow.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;


public interface CowUseCase {

    // Applies default arguments selected by the bit mask before delegating to execute.
    static Object executeWithDefaults(CowUseCase cowUseCase, UUID uuid, String orderId, boolean flag, Continuation continuation, int defaultsMask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Bit 2 marks orderId as defaulted and bit 4 marks flag as defaulted, so mask 6 gives
        // execute(uuid, null, false, continuation).
        if ((defaultsMask & 2) != 0) {
            orderId = null;
        }
        if ((defaultsMask & 4) != 0) {
            flag = false;
        }
        return cowUseCase.execute(uuid, orderId, flag, continuation);
    }

    Object execute(UUID uuid, String orderId, boolean flag, Continuation continuation);
}
