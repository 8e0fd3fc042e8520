package com.renmero.mobile.android.feature.productdetails.productreview.ui

/**
 * A shared no-op instance, so calling it has no effect.
 */
internal object WriteReviewPreviewEmptyAction1 : () -> Unit {
    override fun invoke() {
        // Empty lambda used in preview.
    }
}
