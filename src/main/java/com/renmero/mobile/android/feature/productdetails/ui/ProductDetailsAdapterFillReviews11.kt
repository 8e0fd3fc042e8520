/*
 * Handles a reviews tap by first notifying the reviews view model of the click and then asking it
 * to show reviews for the held rating summary.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel

private class ProductDetailsAdapterFillReviews11(
    private val model: ProductReviewsViewModel,
    private val summary: ProductRatingSummary
) : Function0<Unit> {

    override fun invoke() {
        model.onReviewsClicked()
        model.showReviews(summary)
    }
}
