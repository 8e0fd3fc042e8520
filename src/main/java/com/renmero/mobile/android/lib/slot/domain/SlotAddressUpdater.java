/*
 * Suspend-style contract that applies an address id to a basket's slot, given its DeliveryOptions.
 */
package com.renmero.mobile.android.lib.slot.domain;

import com.renmero.mobile.android.lib.slot.domain.model.DeliveryOptions;

import kotlin.coroutines.Continuation;

public interface SlotAddressUpdater {
    Object updateSlotAddress(DeliveryOptions deliveryOptions, String basketId, String addressId, Continuation continuation);
}
