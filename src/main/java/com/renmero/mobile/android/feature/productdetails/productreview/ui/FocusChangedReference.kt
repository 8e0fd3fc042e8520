/*
 * Wraps the view model's focus handler as a plain function taking the focused form field.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.ui

internal class FocusChangedReference(private val viewModel: WriteProductReviewViewModel) : (ProductReviewForm) -> Unit {
    override fun invoke(form: ProductReviewForm) = viewModel.onFocusChanged(form)
}
