/*
 * Suspending refresh contract whose static helper fills in the force argument when a caller omits
 * it.
 */
package com.renmero.mobile.android.lib.order.details.domain.usecase;

import kotlin.coroutines.Continuation;

public interface RefreshOrderUseCase {
    static Object refresh$default(RefreshOrderUseCase useCase, String orderId, boolean force, Continuation continuation, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke-0E7RQCE");
        }
        // Bit 2 of mask marks force as omitted. With mask 2 a passed true becomes false; with mask
        // 0 it is kept.
        if ((mask & 2) != 0) {
            force = false;
        }
        return useCase.refresh(orderId, force, continuation);
    }

    Object refresh(String orderId, boolean force, Continuation continuation);
}
