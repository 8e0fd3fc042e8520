/*
 * Suspending call that adds a list of basket update DTOs to the basket identified by UUID, with
 * the result type left open.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.data.datasource.network.dto.BasketUpdateDto;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface AddItemsToSlotUseCase {
    Object addItemsToSlot(UUID basketId, List<BasketUpdateDto> items, Continuation continuation);
}
