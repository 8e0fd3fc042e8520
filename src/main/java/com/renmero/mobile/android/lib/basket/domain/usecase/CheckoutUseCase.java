/*
 * Suspending checkout with an optional sync-first flag, which a static helper can default.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface CheckoutUseCase {
    Object checkout(boolean syncFirst, Continuation continuation);

    // Fills in default arguments for the bits set in mask.
    static Object checkoutWithDefaults(CheckoutUseCase checkoutUseCase, boolean syncFirst, Continuation continuation, int mask, Object any) {
        Object result;
        // A non-null trailing argument throws UnsupportedOperationException.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Mask bit 1 marks syncFirst as omitted, so it becomes false; the suspend result is
        // returned unchanged.
        if ((mask & 1) != 0) {
            syncFirst = false;
        }
        result = checkoutUseCase.checkout(syncFirst, continuation);
        return result;
    }
}
