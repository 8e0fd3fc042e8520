/*
 * Builds analytics PageEvent objects for review actions. Each event is tied to the screen's
 * pageViewId and carries a fixed type code, a description and a list of string attributes.
 * instance is a shared object, which works because the class keeps no fields.
 */
package com.renmero.mobile.android.feature.product.details.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class ReviewEventMapper {
    public static final ReviewEventMapper instance = new ReviewEventMapper();

    public final PageEvent addReviewButtonClickedEvent(UUID pageViewId) {
        return new PageEvent(pageViewId, new PageEvent.Type("ADD_A_REVIEW_BUTTON_CLICKED", "User click the 'write a review' button"), CollectionsKt.emptyList());
    }

    /**
     * productId is sent as retailerProductId and itemId as productId. The rating is turned into
     * text, so 4 becomes "4".
     */
    public final PageEvent reviewSubmittedEvent(UUID pageViewId, String productId, String itemId, int reviewRating) {
        return new PageEvent(pageViewId, new PageEvent.Type("REVIEW_SUBMITTED_TOAST_DISPLAYED", "User sees the toast notification"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("retailerProductId", productId), new PageEvent.PageAttribute("productId", itemId), new PageEvent.PageAttribute("reviewRating", String.valueOf(reviewRating))}));
    }

    public final PageEvent showMoreReviewsEvent(UUID pageViewId) {
        return new PageEvent(pageViewId, new PageEvent.Type("SHOW_MORE_REVIEWS_BUTTON_CLICKED", "User clicked the 'show more reviews' button"), CollectionsKt.emptyList());
    }

    /**
     * Each flag becomes "true" or "false", and the attributes keep the order starRating,
     * reviewTitle, yourReview, nickName.
     */
    public final PageEvent writeReviewErrorEvent(UUID pageViewId, boolean starRating, boolean reviewTitle, boolean yourReview, boolean nickName) {
        return new PageEvent(pageViewId, new PageEvent.Type("WRITE_REVIEW_ERROR_ALERT_DISPLAYED", "User sees the validation errors"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("starRating", String.valueOf(starRating)), new PageEvent.PageAttribute("reviewTitle", String.valueOf(reviewTitle)), new PageEvent.PageAttribute("yourReview", String.valueOf(yourReview)), new PageEvent.PageAttribute("nickName", String.valueOf(nickName))}));
    }
}
