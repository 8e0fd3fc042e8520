/*
 * Reports content block impressions and clicks through EventIdProvider. currentUuid holds the
 * latest impression id: trackImpression replaces it with a fresh id and reports it, and
 * createTrackingId stamps it on click events. A single id is shared by the whole instance, so a
 * click is tied to the most recent impression of any block.
 */
package com.renmero.mobile.android.feature.contentblock.analytics;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.util.uuid.UuidGenerator;
import com.renmero.mobile.android.feature.contentblock.analytics.events.ContentBlockClickedEvent;
import com.renmero.mobile.android.feature.contentblock.analytics.events.ContentBlockImpressionEvent;
import com.renmero.mobile.android.lib.contentblock.analytics.ContentBlockAnalyticsTracker;
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;

import java.util.UUID;
import javax.inject.Inject;

public final class ContentBlockAnalytics implements ContentBlockAnalyticsTracker {
    public final EventIdProvider analytics;
    public UUID currentUuid;
    public final UuidGenerator uuidProvider;

    @Inject
    public ContentBlockAnalytics(EventIdProvider analytics, UuidGenerator uuidProvider) {
        this.analytics = analytics;
        this.uuidProvider = uuidProvider;
        // Seeded at construction so that a click reported before any impression still carries an
        // id.
        this.currentUuid = uuidProvider.generate();
    }

    // Starts a new impression id and reports it.
    @Override
    public void trackImpression(ContentBlock contentBlock, UUID parentBlockUuid) {
        UUID impressionUuid = this.uuidProvider.generate();
        this.currentUuid = impressionUuid;
        this.analytics.createEventId(new ContentBlockImpressionEvent(contentBlock, parentBlockUuid, impressionUuid));
    }

    @Override
    public UUID createTrackingId(ContentBlock contentBlock, UUID parentBlockUuid) {
        // Returns whatever createEventId gives for the click event; currentUuid is read here,
        // never changed.
        return this.analytics.createEventId(new ContentBlockClickedEvent(contentBlock, parentBlockUuid, this.currentUuid));
    }
}
