/*
 * Returns the repository's slot Flow for a UUID and an origin id, without transforming it.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.feature.slot.data.SlotRepository;

import java.util.UUID;

public final class SlotFlowProvider {
    public static final int DEFAULT_VALUE = SlotRepository.MODULE_MASK;
    public final SlotRepository repository;

    public SlotFlowProvider(SlotRepository slotDataRepository) {
        slotDataRepository.getClass();
        this.repository = slotDataRepository;
    }

    public final kotlinx.coroutines.flow.Flow observeSlots(UUID uuid, String originUuid) {
        // Only the UUID is null-checked; originUuid is passed on as given, null included.
        uuid.getClass();
        return this.repository.observeSlots(uuid, originUuid);
    }
}
