package com.renmero.mobile.android.feature.productdetails.productreview.ui

/**
 * A separate object from WriteReviewPreviewEmptyAction1, though both do nothing.
 */
internal object WriteReviewPreviewEmptyAction2 : () -> Unit {
    override fun invoke() {
        // Empty lambda used in preview.
    }
}
