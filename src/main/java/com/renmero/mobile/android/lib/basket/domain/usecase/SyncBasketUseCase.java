/*
 * Suspending basket sync with a local flag, which a static helper can default.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SyncBasketUseCase {
    Object sync(boolean local, Continuation continuation);

    // Fills in default arguments for the bits set in mask.
    static Object syncWithDefaults(SyncBasketUseCase syncBasketUseCase, boolean local, Continuation continuation, int mask, Object any) {
        Object result;
        // A non-null trailing argument throws UnsupportedOperationException.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Mask bit 1 marks local as omitted, so it becomes false; the suspend result is returned
        // as is.
        if ((mask & 1) != 0) {
            local = false;
        }
        result = syncBasketUseCase.sync(local, continuation);
        return result;
    }
}
