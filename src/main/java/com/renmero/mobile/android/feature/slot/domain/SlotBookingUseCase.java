/*
 * Forwards a slot reservation request unchanged to the repository's fetchSlots, with the coroutine
 * Continuation passed through.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.feature.slot.data.SlotRepository;

import java.util.List;
import java.util.UUID;

import kotlin.coroutines.Continuation;

public final class SlotBookingUseCase {
    public static final int DEFAULT_VALUE = SlotRepository.MODULE_MASK;
    public final SlotRepository repository;

    public SlotBookingUseCase(SlotRepository slotDataRepository) {
        // A null repository fails at construction.
        slotDataRepository.getClass();
        this.repository = slotDataRepository;
    }

    /**
     * None of the arguments is checked here; the return value is whatever fetchSlots returns.
     */
    public final Object reserveSlot(UUID orderId, String sessionId, String slotId, String newTimestamp, List list, Continuation continuation) {
        return this.repository.fetchSlots(orderId, sessionId, slotId, newTimestamp, list, continuation);
    }
}
