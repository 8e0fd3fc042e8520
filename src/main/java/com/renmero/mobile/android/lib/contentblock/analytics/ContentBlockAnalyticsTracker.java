package com.renmero.mobile.android.lib.contentblock.analytics;

import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock;

import java.util.UUID;

/**
 * Client for sending analytics events related to impressions.
 */
public interface ContentBlockAnalyticsTracker {

    /**
     * @param contentBlock the ContentBlock that was displayed
     * @param trackingId the trackingId of the displayed ContentBlock
     */
    void trackImpression(ContentBlock contentBlock, UUID trackingId);

    /**
     * @param contentBlock the ContentBlock being tracked
     * @param parentTrackingId the parent trackingId
     * @return a tracking id for the given ContentBlock
     */
    UUID createTrackingId(ContentBlock contentBlock, UUID parentTrackingId);

    /** createTrackingId's other name: the id that replaces a parent id for the block (content block view model). */
    default UUID createReplacementTrackingId(ContentBlock contentBlock, UUID parentTrackingId) {
        return createTrackingId(contentBlock, parentTrackingId);
    }
}
