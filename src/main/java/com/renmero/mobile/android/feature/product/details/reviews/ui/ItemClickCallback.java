/*
 * Calls $onItemClick with the review id and the boxed index when invoked, and returns
 * Unit.INSTANCE. ImageItemContent builds a new one, stored with composer.v, only when its invalid
 * check is true or the held value equals r.a_5.a().
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemClickCallback implements Function0 {
    public final Function2 $onItemClick;
    public final ProductReviewUiModel $review;
    public final int $index;

    public ItemClickCallback(Function2 onItemClick, ProductReviewUiModel review, int index) {
        this.$onItemClick = onItemClick;
        this.$review = review;
        this.$index = index;
    }

    public final void onClick() {
        this.$onItemClick.invoke(this.$review.getId(), Integer.valueOf(this.$index));
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }
}
