/*
 * Implements SlotLoader by handing loadSlots to the data source's fetchCarriers, with the
 * coroutine Continuation passed through unchanged.
 */
package com.renmero.mobile.android.feature.slot.domain;

import com.renmero.mobile.android.lib.slot.data.SlotDataSource;
import com.renmero.mobile.android.lib.slot.domain.SlotLoader;

import kotlin.coroutines.Continuation;
import javax.inject.Inject;

public final class SlotSyncAdapter implements SlotLoader {
    public final SlotDataSource repository;

    @Inject
    public SlotSyncAdapter(SlotDataSource slotDataRepository) {
        // A null data source fails here, at construction.
        slotDataRepository.getClass();
        this.repository = slotDataRepository;
    }

    @Override
    public Object loadSlots(Continuation continuation) {
        return this.repository.fetchCarriers(continuation);
    }
}
