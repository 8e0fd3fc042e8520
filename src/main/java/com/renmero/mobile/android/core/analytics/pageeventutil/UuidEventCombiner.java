/*
 * Merges a pending event with an event id through the combiner and reports the result once both
 * are set, whichever arrives first.
 */
package com.renmero.mobile.android.core.analytics.pageeventutil;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.EventIdProvider;

import java.util.UUID;

import kotlin.jvm.functions.Function2;

public final class UuidEventCombiner implements UuidReceiver {
    public final EventIdProvider analytics;
    public final Function2<AnalyticsEvent,UUID, AnalyticsEvent> combiner;
    public AnalyticsEvent event;
    public UUID uuid;

    public UuidEventCombiner(EventIdProvider analytics, Function2 combiner) {
        this.analytics = analytics;
        this.combiner = combiner;
    }

    @Override
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
        report();
    }

    public final void setEvent(AnalyticsEvent event) {
        this.event = event;
        report();
    }

    // Reports the pending event combined with the id, then drops it.
    public final void report() {
        UUID uuid = this.uuid;
        if (uuid != null) {
            AnalyticsEvent event = this.event;
            if (event != null) {
                analytics.createEventId(combiner.invoke(event, uuid));
                // The id is kept while the event is cleared, so each later setEvent reports
                // immediately and a repeated setUuid does not send the same event twice.
                this.event = null;
            }
        }
    }
}
