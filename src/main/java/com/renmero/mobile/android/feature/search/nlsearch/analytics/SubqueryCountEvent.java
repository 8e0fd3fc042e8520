/*
 * Reports a subquery count and a search term as a parameter event rather than a page event.
 * serialize builds a ParameterEvent with two parameters, each holding a one-element list of
 * strings: NL_SUBQUERY_COUNT takes subqueryIndex and NL_SEARCH_TERM takes subquery. It then copies
 * this event's id onto the ParameterEvent and returns its serialization.
 */
package com.renmero.mobile.android.feature.search.nlsearch.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.ParameterEvent;
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig;
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

/**
 * Reports the NL subquery count together with the search term.
 */
public final class SubqueryCountEvent extends AnalyticsEvent implements WebEventSerializer {

    public final UUID sessionId;

    public final String subquery;

    /**
     * This is the value reported under NL_SUBQUERY_COUNT; for example, 4 is sent as the list
     * ["4"].
     */
    public final int subqueryIndex;

    public SubqueryCountEvent(UUID sessionId, String subquery, int subqueryIndex) {
        this.sessionId = sessionId;
        this.subquery = subquery;
        this.subqueryIndex = subqueryIndex;
    }

    @Override // com.renmero.mobile.android.core.analytics.AnalyticsEvent
    public UUID getSessionId() {
        return this.sessionId;
    }

    @Override // com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
    public String serialize(WebAnalyticsConfig configuration) {
        ParameterEvent analyticsEventSerializer = new ParameterEvent(
                getSessionId(),
                CollectionsKt.listOf(new ParameterEvent.EventParameter[]{
                        new ParameterEvent.EventParameter(ParameterEvent.EventParameter.EventParameterKey.NL_SUBQUERY_COUNT, CollectionsKt.listOf(String.valueOf(this.subqueryIndex))),
                        new ParameterEvent.EventParameter(ParameterEvent.EventParameter.EventParameterKey.NL_SEARCH_TERM, CollectionsKt.listOf(this.subquery))
                }));
        // Set on each call, since serialize builds a new ParameterEvent every time it runs.
        analyticsEventSerializer.setEventId(getEventId());
        return analyticsEventSerializer.serialize(configuration);
    }
}
