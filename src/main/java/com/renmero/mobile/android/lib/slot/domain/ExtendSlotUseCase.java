package com.renmero.mobile.android.lib.slot.domain;

import io.reactivex.Completable;

/**
 * Extends the booked slot; completes when the slot is extended.
 */
public interface ExtendSlotUseCase {
    Completable invoke();
}
