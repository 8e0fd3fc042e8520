/*
 * Builds image identifier strings by appending a review id and image index; for example, "r1" and
 * 2 give the suffix "_r1_2".
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

public final class ReviewImageTags {
    public static final ReviewImageTags INSTANCE = new ReviewImageTags();

    public final String imageCarouselItemTag(String reviewId, int index) {
        return "product_details_rating_review_image_carousel_item_" + reviewId + "_" + index;
    }
}
