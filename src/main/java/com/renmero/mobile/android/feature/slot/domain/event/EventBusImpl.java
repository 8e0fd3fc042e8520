/*
 * Backs the event bus with one shared flow. Collectors read a read-only view of it, and producers
 * write through emit. The flow replays the latest event to each new collector and buffers up to 64
 * more events.
 */
package com.renmero.mobile.android.feature.slot.domain.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class EventBusImpl implements EventBus {
    public final SharedFlow<SlotEvent> events;
    /**
     * Replay 1 and 64 extra slots with DROP_OLDEST mean emit does not wait for slow collectors.
     * When the buffer is full, the oldest event is discarded.
     */
    public final MutableSharedFlow<SlotEvent> sharedEvents = SharedFlowKt.MutableSharedFlow(1, 64, BufferOverflow.DROP_OLDEST);

    public EventBusImpl() {
        this.events = FlowKt.asSharedFlow(this.sharedEvents);
    }

    @Override // com.renmero.mobile.android.feature.slot.domain.event.EventBus
    public SharedFlow<SlotEvent> getEvents() {
        return this.events;
    }

    @Override // com.renmero.mobile.android.feature.slot.domain.event.EventBus
    public Object emit(SlotEvent slotEvent, Continuation<? super Unit> continuation) {
        Object emit = this.sharedEvents.emit(slotEvent, continuation);
        // Hands back the coroutine-suspended marker unchanged so the caller suspends; any other
        // result becomes Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
