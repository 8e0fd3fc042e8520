/*
 * Suspend-style slot submission keyed by a request UUID plus basket, slot, order and address ids.
 */
package com.renmero.mobile.android.lib.slot.domain;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface UuidSlotSubmitter {
    Object submitSlot(UUID requestId, String basketId, String slotId, String orderId, String addressId, Continuation continuation);
}
