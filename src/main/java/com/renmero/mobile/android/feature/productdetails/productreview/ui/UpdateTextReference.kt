/*
 * Forwards each field's new text, paired with its form field, to the view model.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.ui

internal class UpdateTextReference(private val viewModel: WriteProductReviewViewModel) : (ProductReviewForm, String) -> Unit {
    override fun invoke(form: ProductReviewForm, text: String) = viewModel.updateText(form, text)
}
