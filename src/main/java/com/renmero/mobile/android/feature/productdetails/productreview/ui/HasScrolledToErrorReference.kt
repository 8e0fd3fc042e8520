/*
 * Exposes the view model's scrolled-to-error notification as a no-argument function.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.ui

internal class HasScrolledToErrorReference(private val viewModel: WriteProductReviewViewModel) : () -> Unit {
    override fun invoke() = viewModel.hasScrolledToError()
}
