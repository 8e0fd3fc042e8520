/*
 * Implements ProductReviewsCallbacks with methods that ignore their arguments and return Unit.
 * Loading more, reporting, opening a review, tapping the rating summary or toggling replies
 * therefore has no effect.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReview
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsCallbacks
import org.joda.time.DateTime

class ProductDetailsScreenProductReviewsCallbacks : ProductReviewsCallbacks {
    override fun onLoadMore() = Unit
    override fun onReportClick(reviewId: String) = Unit
    override fun onReviewClick(review: ProductReview, sequence: Int) = Unit
    override fun onRatingSummaryClick(ratingSummary: ProductRatingSummary) = Unit
    override fun onViewRepliesChange(isViewReply: Boolean) = Unit
    /**
     * Returns an empty string for every date, so review dates show as blank text wherever this
     * formatter is used.
     */
    override fun formatReviewDate(dateTime: DateTime): String = ""
}
