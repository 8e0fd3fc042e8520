/*
 * Supplies a content type for each index of a review's image list, used by
 * ProductReviewSummaryCarouselKt.addReviewItems; invoke unboxes the Number index, and
 * contentTypeAt returns null for every index.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ContentTypeLookup implements Function1 {

    public final List images;

    public ContentTypeLookup(List list) {
        this.images = list;
    }

    // All items share the default (null) content type.
    public final Object contentTypeAt(int index) {
        this.images.get(index);
        return null;
    }

    @Override
    public Object invoke(Object o) {
        return contentTypeAt(((Number) o).intValue());
    }
}
