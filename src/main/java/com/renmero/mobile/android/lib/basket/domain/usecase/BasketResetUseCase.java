/*
 * Resets the basket, optionally forced, and a static helper lets callers leave out force.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

public interface BasketResetUseCase {
    void reset(boolean force);

    // Fills in default arguments for the bits set in mask.
    static void resetWithDefaults(BasketResetUseCase basketResetUseCase, boolean force, int mask, Object any) {
        // Rejects any non-null trailing argument with UnsupportedOperationException.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Mask bit 1 means force was omitted, so it defaults to false; mask 0 keeps the caller's
        // value.
        if ((mask & 1) != 0) {
            force = false;
        }
        basketResetUseCase.reset(force);
    }
}
