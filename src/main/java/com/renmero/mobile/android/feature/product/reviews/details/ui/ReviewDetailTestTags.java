/*
 * Builds test-tag strings for review-detail images and thumbnails from an image index.
 */
package com.renmero.mobile.android.feature.product.reviews.details.ui;

public final class ReviewDetailTestTags {

    public static final ReviewDetailTestTags INSTANCE = new ReviewDetailTestTags();

    public final String imageTag(int imageIndex) {
        return "review_detail_screen_image_" + imageIndex;
    }

    /**
     * Selection is encoded in the tag: thumbnailTag(2, true) gives
     * review_detail_screen_thumbnail_selected_2, while thumbnailTag(2, false) gives
     * review_detail_screen_thumbnail_2.
     */
    public final String thumbnailTag(int imageIndex, boolean selected) {
        return selected ? "review_detail_screen_thumbnail_selected_" + imageIndex : "review_detail_screen_thumbnail_" + imageIndex;
    }
}
