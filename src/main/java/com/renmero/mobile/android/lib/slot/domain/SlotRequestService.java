/*
 * Suspend-style submit and cancel of a slot request, both keyed by a request UUID plus basket,
 * slot, order and address ids.
 */
package com.renmero.mobile.android.lib.slot.domain;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface SlotRequestService {
    Object cancelSlotRequest(UUID requestId, String basketId, String slotId, String orderId, String addressId, Continuation continuation);

    Object submitSlotRequest(UUID requestId, String basketId, String slotId, String orderId, String addressId, Continuation continuation);
}
