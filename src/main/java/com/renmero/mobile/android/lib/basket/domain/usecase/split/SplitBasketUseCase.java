/*
 * Declares a use case that turns a boolean flag into a Flow. Its static helper supplies true for
 * an omitted flag and then delegates to execute.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase.split;

import kotlinx.coroutines.flow.Flow;

public interface SplitBasketUseCase {
    // Default-argument bridge: bit 0 of the mask means the argument was omitted.
    static Flow executeDefault(SplitBasketUseCase useCase, boolean isFoodServicePresent, int defaultsMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Example: a mask of 1 forces true whatever was passed, and a mask of 0 keeps the caller's
        // value.
        if ((defaultsMask & 1) != 0) {
            isFoodServicePresent = true;
        }
        return useCase.execute(isFoodServicePresent);
    }

    Flow execute(boolean isFoodServicePresent);
}
