package com.renmero.mobile.android.core.analytics.pageeventutil;

import com.renmero.mobile.android.core.analytics.EventIdProvider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import javax.inject.Inject;

/**
 * Creates helpers that depend on event ids from different sources and report
 * events accordingly, only when all the ids are there.
 */
public final class PageEventUtilFactory {
    public final EventIdProvider analytics;

    @Inject
    public PageEventUtilFactory(EventIdProvider analytics) {
        this.analytics = analytics;
    }

    public final UuidFunctionPageEvent createUuidFunctionPageEvent() {
        return new UuidFunctionPageEvent(analytics);
    }

    /**
     * The combiner is invoked with (event, uuid) and must return an AnalyticsEvent.
     */
    public final UuidEventCombiner createEventCombiner(Function2 combiner) {
        return new UuidEventCombiner(analytics, combiner);
    }

    public final DeferredUuidPageEvent createDeferredPageEvent() {
        return new DeferredUuidPageEvent(analytics);
    }

    /**
     * The factory's result is cast to AnalyticsEvent when reporting; any other type fails there
     * with ClassCastException.
     */
    public final FlaggedPageEvent createFlaggedPageEvent(Function1 factory) {
        return new FlaggedPageEvent(analytics, factory);
    }
}
