/*
 * Turns the view model's submit handler into a no-argument function object.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.ui

internal class SubmitClickedReference(private val viewModel: WriteProductReviewViewModel) : () -> Unit {
    override fun invoke() = viewModel.onSubmitClicked()
}
