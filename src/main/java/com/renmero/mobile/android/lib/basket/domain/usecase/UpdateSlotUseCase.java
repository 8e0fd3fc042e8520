/*
 * Suspending update of a slot for an order, given by slot and order ids.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface UpdateSlotUseCase {

    Object execute(String slotId, String orderId, Continuation continuation);
}
