/*
 * Read-only wrapper that hands collectors the event flow of the injected EventBus.
 */
package com.renmero.mobile.android.feature.slot.domain.event;

import kotlinx.coroutines.flow.Flow;

public final class EventFlowProvider {
    public final EventBus eventBus;

    public EventFlowProvider(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public final Flow<SlotEvent> getEvents() {
        return this.eventBus.getEvents();
    }
}
