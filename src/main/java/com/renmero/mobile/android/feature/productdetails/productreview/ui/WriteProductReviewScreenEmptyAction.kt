/*
 * A shared no-op function object; invoking it does nothing.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.ui

internal object WriteProductReviewScreenEmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }
}
