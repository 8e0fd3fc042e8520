/*
 * Suspending basket refresh, optionally forced, and a static helper can default the force flag.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface RefreshBasketUseCase {
    Object refresh(boolean force, Continuation continuation);

    // Fills in default arguments for the bits set in mask.
    static Object refreshWithDefaults(RefreshBasketUseCase refreshBasketUseCase, boolean force, Continuation continuation, int mask, Object any) {
        Object result;
        // A non-null trailing argument throws UnsupportedOperationException.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Mask bit 1 marks force as omitted, so it becomes false; mask 0 keeps the caller's value
        // and the suspend result passes through.
        if ((mask & 1) != 0) {
            force = false;
        }
        result = refreshBasketUseCase.refresh(force, continuation);
        return result;
    }
}
