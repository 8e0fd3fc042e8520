/*
 * Declares two suspending slot calls: booking a slot for an order with advise data and periods,
 * and fetching slots by delivery source, address, delivery type, expanded day and surge area.
 */
package com.renmero.mobile.android.feature.slot.data;

import com.renmero.mobile.android.feature.slot.data.dto.AdviseSlotsRequestData;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface SlotApi2 {
    Object bookSlot(final String slotId, final String orderId, final AdviseSlotsRequestData requestData, final List periods, final Continuation cont);

    Object fetchSlots(final UUID deliverySource, final String addressId, final String deliveryType, final Integer expandedDay, final String surgeAreaId, final Continuation cont);
}
