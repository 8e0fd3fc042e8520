package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.lib.slot.data.SlotDataSource;
import com.renmero.mobile.android.lib.slot.domain.UuidSlotSubmitter;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class SlotRepositoryAdapter implements UuidSlotSubmitter {
    public final SlotDataSource repository;

    public SlotRepositoryAdapter(SlotDataSource slotDataRepository) {
        slotDataRepository.getClass();
        this.repository = slotDataRepository;
    }

    @Override
    public Object submitSlot(UUID id, String slotId, String deliveryMethod, String comment, String timestamp, Continuation continuation) {
        return this.repository.createBooking(id, slotId, deliveryMethod, comment, timestamp, continuation);
    }
}
