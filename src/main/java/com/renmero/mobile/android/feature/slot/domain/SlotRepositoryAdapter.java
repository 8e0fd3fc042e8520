/*
 * Adapts SlotDataSource to two interfaces: submitSlot forwards its arguments straight to
 * createBooking, and invoke reuses submitSlot by moving its own parameters into submitSlot's
 * positions.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.core.common.reference.DeliveryReference;
import com.renmero.mobile.android.lib.slot.data.SlotDataSource;
import com.renmero.mobile.android.lib.slot.domain.CancelSlotUseCase;
import com.renmero.mobile.android.lib.slot.domain.UuidSlotSubmitter;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class SlotRepositoryAdapter implements UuidSlotSubmitter, CancelSlotUseCase {
    public final SlotDataSource repository;

    public SlotRepositoryAdapter(SlotDataSource slotDataRepository) {
        slotDataRepository.getClass();
        this.repository = slotDataRepository;
    }

    @Override
    public Object submitSlot(UUID id, String slotId, String deliveryMethod, String comment, String timestamp, Continuation continuation) {
        return this.repository.createBooking(id, slotId, deliveryMethod, comment, timestamp, continuation);
    }

    /**
     * Cancels the draft basket's booked slot through submitSlot, with no original cart proposition.
     */
    @Override
    public Object invoke(UUID correlationId, String draftBasketId, String shippingGroupType, DeliveryReference deliveryReference, Continuation continuation) {
        // draftBasketId goes in as slotId, deliveryMethod is null, shippingGroupType fills
        // comment, and the reference's value fills timestamp; a null deliveryReference fails on
        // getValue.
        return submitSlot(correlationId, draftBasketId, null, shippingGroupType, deliveryReference.getValue(), continuation);
    }
}
