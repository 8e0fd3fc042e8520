/*
 * Waits for both an event id and a factory, in either order, then builds and reports one event
 * through EventIdProvider.
 */
package com.renmero.mobile.android.core.analytics.pageeventutil;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.EventIdProvider;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class UuidFunctionPageEvent implements UuidReceiver {
    public final EventIdProvider analytics;
    public Function1<? super UUID, ? extends AnalyticsEvent> factory;
    public UUID uuid;

    public UuidFunctionPageEvent(EventIdProvider analytics) {
        this.analytics = analytics;
    }

    @Override
    public void setUuid(UUID uuid) {
        this.uuid = uuid;
        report();
    }

    /**
     * Returns the created event id when the id is already known, otherwise null, and the report
     * then happens on the next setUuid.
     */
    public final UUID attachFactory(Function1<? super UUID, ? extends AnalyticsEvent> factory) {
        this.factory = factory;
        return report();
    }

    // Reports once both the id and the factory are known; the factory is used only once.
    public final UUID report() {
        UUID uuid = this.uuid;
        if (uuid == null) {
            return null;
        }

        Function1<? super UUID, ? extends AnalyticsEvent> factory = this.factory;
        if (factory == null) {
            return null;
        }

        // Cleared before invoking, so a further setUuid only stores the id and reports nothing
        // until another factory is attached.
        this.factory = null;
        return analytics.createEventId(factory.invoke(uuid));
    }
}
