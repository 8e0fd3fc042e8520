/*
 * Records a tap on "See all" for one subquery carousel as a web page event. The constructor fixes
 * four values. serialize builds a PageEvent of type NL_CAROUSEL_SEE_ALL_CLICKED whose attributes
 * hold the subquery text and the two positions as strings. It copies this event's id onto that
 * PageEvent and returns the PageEvent's own serialization for the given configuration.
 */
package com.renmero.mobile.android.feature.search.nlsearch.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig;
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

/**
 * Sent when the user taps "See all" on a subquery carousel.
 */
public final class CarouselSeeAllClickedEvent extends AnalyticsEvent implements WebEventSerializer {

    public final UUID sessionId;

    public final String subquery;

    /**
     * Sent as the subqueryIndex attribute through String.valueOf, so 3 becomes "3";
     * carouselPosition is converted the same way.
     */
    public final int subqueryIndex;

    public final int carouselPosition;

    public CarouselSeeAllClickedEvent(UUID sessionId, String subquery, int subqueryIndex, int carouselPosition) {
        this.sessionId = sessionId;
        this.subquery = subquery;
        this.subqueryIndex = subqueryIndex;
        this.carouselPosition = carouselPosition;
    }

    @Override // com.renmero.mobile.android.core.analytics.AnalyticsEvent
    public UUID getSessionId() {
        return this.sessionId;
    }

    @Override // com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
    public String serialize(WebAnalyticsConfig configuration) {
        PageEvent analyticsEventSerializer = new PageEvent(
                getSessionId(),
                new PageEvent.Type("NL_CAROUSEL_SEE_ALL_CLICKED", "Clicking See All on a subquery carousel navigates to a regular search page for that subquery"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{
                        new PageEvent.PageAttribute("subquery", this.subquery),
                        new PageEvent.PageAttribute("subqueryIndex", String.valueOf(this.subqueryIndex)),
                        new PageEvent.PageAttribute("carouselPosition", String.valueOf(this.carouselPosition))
                })
        );
        // A new PageEvent is built on every call, so the id is copied each time to give the
        // payload this event's id.
        analyticsEventSerializer.setEventId(getEventId());
        return analyticsEventSerializer.serialize(configuration);
    }
}
