/*
 * Implements SlotApi2 by handing each call straight to the injected SlotApi3. The continuation is
 * passed through, so suspension is handled by the remote layer and not here.
 */
package com.renmero.mobile.android.feature.slot.data;

import com.renmero.mobile.android.feature.slot.data.dto.AdviseSlotsRequestData;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public final class SlotApiImpl implements SlotApi2 {
    @NotNull
    public final SlotApi3 remote;

    public SlotApiImpl(@NotNull final SlotApi3 remote) {
        super();
        this.remote = remote;
    }

    @Override
    public Object bookSlot(final String slotId, final String orderId, final AdviseSlotsRequestData requestData, final List periods, final Continuation cont) {
        // Whatever postSlotContinuation returns, including a suspension marker, goes back
        // unchanged to the coroutine caller.
        return this.remote.postSlotContinuation(slotId, orderId, requestData, cont);
    }

    @Override
    public Object fetchSlots(final UUID deliverySource, final String addressId, final String deliveryType, final Integer expandedDay, final String surgeAreaId, final Continuation cont) {
        return this.remote.getSlots(deliverySource, addressId, deliveryType, expandedDay, surgeAreaId, cont);
    }
}
