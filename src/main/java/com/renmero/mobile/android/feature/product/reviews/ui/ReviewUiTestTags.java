/*
 * Builds indexed tag strings for review items and review images by appending the index to a fixed
 * prefix, so index 3 gives "product_review_ui_review_item_3". INSTANCE is a shared, stateless
 * instance.
 */
package com.renmero.mobile.android.feature.product.reviews.ui;

public final class ReviewUiTestTags {
    public static final ReviewUiTestTags INSTANCE = new ReviewUiTestTags();

    public final String reviewItemTestTag(int index) {
        StringBuilder builder = new StringBuilder();
        builder.append("product_review_ui_review_item_");
        builder.append(index);
        return builder.toString();
    }

    public final String reviewImageTestTag(int index) {
        StringBuilder builder = new StringBuilder();
        builder.append("product_review_ui_review_image_");
        builder.append(index);
        return builder.toString();
    }
}
