/*
 * Suspend-style contract submitting a slot booking for a basket, with an external address DTO and
 * order id.
 */
package com.renmero.mobile.android.lib.slot.domain;

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto;

import kotlin.coroutines.Continuation;

public interface SlotBookingSubmitter {
    Object submitBooking(String basketId, String slotId, ExternalAddressDto address, String orderId, Continuation continuation);
}
