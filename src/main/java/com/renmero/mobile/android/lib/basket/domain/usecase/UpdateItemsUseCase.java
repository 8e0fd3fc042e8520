/*
 * Suspending update of a basket's items from update DTOs with an areSameItems flag, which a static
 * helper can default.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface UpdateItemsUseCase {
    Object updateItems(UUID basketId, List<BasketUpdateDto> items, boolean areSameItems, Continuation continuation);

    // Fills in default arguments for the bits set in mask.
    static Object updateItemsWithDefaults(UpdateItemsUseCase updateItemsUseCase, UUID basketId, List items, boolean areSameItems, Continuation continuation, int mask, Object any) {
        Object result;
        // A non-null trailing argument throws UnsupportedOperationException.
        if (any != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
        }
        // Only mask bit 4, at the third parameter's position, is read, and it forces areSameItems
        // to false. basketId and items always pass through, so mask 6 behaves like mask 4.
        boolean sameItems = (mask & 4) != 0 ? false : areSameItems;
        result = updateItemsUseCase.updateItems(basketId, items, sameItems, continuation);
        return result;
    }
}
