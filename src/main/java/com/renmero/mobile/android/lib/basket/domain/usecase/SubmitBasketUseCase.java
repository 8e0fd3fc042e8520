/*
 * Suspending submit of product requests to a basket that resumes with a CheckoutEligibility, and a
 * static helper fills in defaults for basket id, force and added-by.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.domain.model.BasketProductRequest;
import com.renmero.mobile.core.basket.domain.model.AddedByFunction;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface SubmitBasketUseCase {
    Object submit(List<BasketProductRequest> items, UUID basketId, boolean force, AddedByFunction addedByFunction, Continuation<? super CheckoutEligibility> continuation);

    // Fills in default arguments for the bits set in mask.
    static Object submitWithDefaults(SubmitBasketUseCase submitBasketUseCase, List items, UUID basketId, boolean force, AddedByFunction addedByFunction, Continuation continuation, int mask, Object any) {
        Object result;
        // Throws UnsupportedOperationException when the trailing argument is non-null.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Mask bits follow parameter order, starting with 1 for items: 2 sets basketId to null, 4
        // sets force to false and 8 sets addedByFunction to null, while items is always passed as
        // given. Example: mask 10 (8 plus 2) submits with a null basketId and a null
        // addedByFunction but keeps force.
        if ((mask & 2) != 0) {
            basketId = null;
        }
        boolean forceValue = (mask & 4) != 0 ? false : force;
        if ((mask & 8) != 0) {
            addedByFunction = null;
        }
        result = submitBasketUseCase.submit(items, basketId, forceValue, addedByFunction, continuation);
        return result;
    }
}
