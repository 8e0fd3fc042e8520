/*
 * Records that a subquery was added and turns it into a web page event. serialize puts the session
 * id, the type NL_SUBQUERY_ADDED and two attributes into a PageEvent: the subquery text, and its
 * index as a decimal string. It gives that PageEvent this event's id and returns its serialization
 * for the given configuration.
 */
package com.renmero.mobile.android.feature.search.nlsearch.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig;
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

/**
 * Sent when subquery is added to the list
 */
public final class SubqueryAddedEvent extends AnalyticsEvent implements WebEventSerializer {

    public final UUID sessionId;

    public final String subquery;

    /**
     * Converted with String.valueOf on output, so 0 is sent as "0" and a negative value keeps its
     * minus sign.
     */
    public final int subqueryIndex;

    public SubqueryAddedEvent(UUID sessionId, String subquery, int subqueryIndex) {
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
        PageEvent analyticsEventSerializer = new PageEvent(
                getSessionId(),
                new PageEvent.Type("NL_SUBQUERY_ADDED", "User adds a sub-query (add/remove in scope)."),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{
                        new PageEvent.PageAttribute("subquery", this.subquery),
                        new PageEvent.PageAttribute("subqueryIndex", String.valueOf(this.subqueryIndex))
                })
        );
        // This runs before serializing so the output carries this event's id.
        analyticsEventSerializer.setEventId(getEventId());
        return analyticsEventSerializer.serialize(configuration);
    }
}
