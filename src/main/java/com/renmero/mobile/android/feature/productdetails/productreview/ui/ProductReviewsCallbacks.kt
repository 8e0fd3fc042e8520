package com.renmero.mobile.android.feature.productdetails.productreview.ui

import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.feature.productdetails.productreview.domain.model.ProductReview
import org.joda.time.DateTime

/**
 * What the reviews section of the product details screen reports back. sequence is the review's
 * position in the list.
 */
interface ProductReviewsCallbacks {
    fun onLoadMore()

    fun onReportClick(reviewId: String)

    fun onReviewClick(review: ProductReview, sequence: Int)

    fun onRatingSummaryClick(ratingSummary: ProductRatingSummary)

    fun onViewRepliesChange(isViewReply: Boolean)

    fun formatReviewDate(dateTime: DateTime): String
}
