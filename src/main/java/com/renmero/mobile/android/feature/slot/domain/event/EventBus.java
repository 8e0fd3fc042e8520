/*
 * Defines a slot event channel: a readable flow of SlotEvent values plus a suspending emit.
 */
package com.renmero.mobile.android.feature.slot.domain.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface EventBus {
    Flow<SlotEvent> getEvents();

    Object emit(SlotEvent slotEvent, Continuation<? super Unit> continuation);
}
