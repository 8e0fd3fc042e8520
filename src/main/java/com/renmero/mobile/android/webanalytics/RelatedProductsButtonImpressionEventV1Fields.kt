/*
 * Field payload for the impression event, serialized under the key TRIGGER_PRODUCT_ID instead of
 * the property name.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RelatedProductsButtonImpressionEventV1Fields(
    @SerialName("TRIGGER_PRODUCT_ID")
    val triggerProductID: String,
)
