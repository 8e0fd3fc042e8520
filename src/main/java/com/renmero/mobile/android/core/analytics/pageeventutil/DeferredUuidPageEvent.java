/*
 * Holds an event id and an event factory that may arrive in either order, and reports the built
 * event through EventIdProvider whenever both are present. Unlike UuidFunctionPageEvent, it keeps
 * the factory, so each later id reports a fresh event.
 */
package com.renmero.mobile.android.core.analytics.pageeventutil;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.EventIdProvider;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class DeferredUuidPageEvent implements UuidReceiver {
    public final EventIdProvider analytics;
    public Function1<? super UUID, ? extends AnalyticsEvent> factory;
    public UUID uuid;

    public DeferredUuidPageEvent(EventIdProvider analytics) {
        this.analytics = analytics;
    }

    // Reports whenever both are known; the factory is kept for later ids.
    private final UUID report() {
        UUID uuid = this.uuid;
        if (uuid == null) {
            return null;
        }

        Function1<? super UUID, ? extends AnalyticsEvent> factory = this.factory;
        if (factory == null) {
            return null;
        }

        return analytics.createEventId(factory.invoke(uuid));
    }

    @Override
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
        report();
    }

    /**
     * Replaces any earlier factory and returns the created event id, or null while no id has been
     * set yet.
     */
    public final UUID attachFactory(Function1<? super UUID, ? extends AnalyticsEvent> factory) {
        this.factory = factory;
        return report();
    }
}
