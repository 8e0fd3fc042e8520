package com.renmero.mobile.android.feature.productdetails.productreview.ui

/**
 * One shared no-op instance that ignores the form it receives.
 */
internal object WriteReviewPreviewOnFormChanged : (ProductReviewForm) -> Unit {
    override fun invoke(it: ProductReviewForm) {
        // Empty lambda used in preview.
    }
}
