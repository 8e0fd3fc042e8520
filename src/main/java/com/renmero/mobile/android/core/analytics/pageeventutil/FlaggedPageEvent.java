/*
 * Reports the event built by a fixed factory only once armed by enable() and once an id is known,
 * whichever comes first.
 */
package com.renmero.mobile.android.core.analytics.pageeventutil;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.EventIdProvider;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class FlaggedPageEvent implements UuidReceiver {
    public final EventIdProvider analytics;
    public final Function1 factory;
    public boolean ready;
    public UUID uuid;

    public FlaggedPageEvent(EventIdProvider analytics, Function1 factory) {
        this.analytics = analytics;
        this.factory = factory;
    }

    // Reports once after each enable(), as soon as an id is known.
    private final void report() {
        if (this.ready) {
            UUID uuid = this.uuid;
            if (uuid != null) {
                // Disarms before reporting, so further setUuid calls stay silent until enable() is
                // called again; enable() with an id already set reports at once.
                this.ready = false;
                analytics.createEventId((AnalyticsEvent) factory.invoke(uuid));
            }
        }
    }

    @Override
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
        report();
    }

    public final void enable() {
        this.ready = true;
        report();
    }
}
