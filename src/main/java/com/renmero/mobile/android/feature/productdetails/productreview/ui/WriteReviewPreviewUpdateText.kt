/*
 * Sends preview text edits to the FieldState mapped to each form field.
 */
package com.renmero.mobile.android.feature.productdetails.productreview.ui

import com.renmero.mobile.android.core.ui.FieldState

internal class WriteReviewPreviewUpdateText(private val fieldStates: Map<ProductReviewForm, FieldState>) :
    (ProductReviewForm, String) -> Unit {
    override fun invoke(formItem: ProductReviewForm, value: String) {
        // A field with no entry in the map is skipped without error.
        fieldStates[formItem]?.onValueChanged(value)
    }
}
