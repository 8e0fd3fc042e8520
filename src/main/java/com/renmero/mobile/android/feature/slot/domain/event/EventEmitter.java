/*
 * Write-only wrapper that forwards each slot event to the injected EventBus's suspending emit.
 */
package com.renmero.mobile.android.feature.slot.domain.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventEmitter {
    public final EventBus eventBus;

    public EventEmitter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final Object emit(SlotEvent slotEvent, Continuation<? super Unit> continuation) {
        Object emit = this.eventBus.emit(slotEvent, continuation);
        // The suspension marker passes through as is; a completed emit returns Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
