/*
 * Serialized by constant name, so renaming RelatedProductsButtonClicked changes the output.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.Serializable

@Serializable
enum class RelatedProductsButtonClickedEventV1Name {
    RelatedProductsButtonClicked,
}
