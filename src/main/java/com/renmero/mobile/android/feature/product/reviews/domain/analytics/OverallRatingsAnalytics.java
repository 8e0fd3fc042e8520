/*
 * Turns rating events from the reviews screen into impression payloads. One builder maps an
 * overall rating summary to a dashboard entry, and the other maps a single review to a review
 * entry. Each builder reads getters from its event and pairs every value with a fixed field key in
 * a list, so the list order is the field order. The class holds no state, and callers use the
 * shared INSTANCE.
 */
package com.renmero.mobile.android.feature.product.reviews.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.EventBatch;

import kotlin.collections.CollectionsKt;

public final class OverallRatingsAnalytics {

    public static final OverallRatingsAnalytics INSTANCE = new OverallRatingsAnalytics();

    /**
     * Yields six fields: the overall rating first, then the counts for one to five stars in
     * ascending order. Adding a star level means adding both a getter call and a matching key
     * here.
     */
    public final EventBatch.ImpressionPayload buildOverallRatingsImpression(RatingSummaryEvent event) {
        return new EventBatch.ImpressionPayload(EventBatch.ImpressionPayload.EntryType.PRODUCT_OVERALL_RATINGS_DASHBOARD_IMPRESSION, CollectionsKt.listOf(new EventBatch.ImpressionPayload.EntryField[]{new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.OVERALL_RATING, event.getOverallRating()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RATING_COUNT_1_STAR, event.getRatingCount1Star()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RATING_COUNT_2_STAR, event.getRatingCount2Star()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RATING_COUNT_3_STAR, event.getRatingCount3Star()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RATING_COUNT_4_STAR, event.getRatingCount4Star()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RATING_COUNT_5_STAR, event.getRatingCount5Star())}));
    }

    /**
     * Yields four fields in this order: star rating, sequence, submitted date and retailer
     * response. Each value goes in as the event's getter returns it, with no conversion.
     */
    public final EventBatch.ImpressionPayload buildReviewImpression(ReviewImpressionEvent event) {
        return new EventBatch.ImpressionPayload(EventBatch.ImpressionPayload.EntryType.PRODUCT_REVIEW_IMPRESSION, CollectionsKt.listOf(new EventBatch.ImpressionPayload.EntryField[]{new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.PRODUCT_STAR_RATING, event.getProductStarRating()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SEQUENCE, event.getSequence()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.SUBMITTED_DATE, event.getSubmittedDate()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.RESPONSE_FROM_RETAILER, event.getResponseFromRetailer())}));
    }
}
