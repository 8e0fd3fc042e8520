/*
 * Declares a suspending invoke that takes an optional amount; invoke$default passes null when mask
 * bit 1 is set and throws for a non-null marker.
 */
package com.renmero.mobile.android.lib.browse.domain.usecase;

import kotlin.coroutines.Continuation;


public interface ItemCountUseCase {

    static Object invoke$default(ItemCountUseCase useCase, Integer amount, Continuation continuation, int mask,
            Object marker) {
        if (marker == null) {
            return useCase.invoke((mask & 1) != 0 ? null : amount, continuation);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    Object invoke(Integer amount, Continuation continuation);
}
