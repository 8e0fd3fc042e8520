/*
 * Suspend-style contract that updates the basket slot from a fulfillment and slot id.
 */
package com.renmero.mobile.android.lib.slot.domain;

import com.renmero.mobile.android.core.common.domain.model.basket.Fulfillment;

import kotlin.coroutines.Continuation;

public interface BasketSlotUpdater {
    Object updateBasketSlot(Fulfillment fulfillment, String slotId, Continuation continuation);
}
