/*
 * Suspend-style contract saving the chosen slot for a basket and order.
 */
package com.renmero.mobile.android.lib.slot.domain;

import kotlin.coroutines.Continuation;

public interface SlotSelectionSaver {
    Object saveSlotSelection(String basketId, String slotId, String orderId, Continuation continuation);
}
