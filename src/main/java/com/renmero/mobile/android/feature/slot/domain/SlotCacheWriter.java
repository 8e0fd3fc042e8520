/*
 * Passes a collection of slots to the repository to be invalidated.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.feature.slot.data.SlotRepository;

import java.util.Collection;

public final class SlotCacheWriter {
    public static final int DEFAULT_VALUE = SlotRepository.MODULE_MASK;
    public final SlotRepository repository;

    public SlotCacheWriter(SlotRepository slotDataRepository) {
        slotDataRepository.getClass();
        this.repository = slotDataRepository;
    }

    public final void clearSlots(Collection collection) {
        // A null collection fails here, before the repository is called.
        collection.getClass();
        this.repository.invalidateSlots(collection);
    }
}
