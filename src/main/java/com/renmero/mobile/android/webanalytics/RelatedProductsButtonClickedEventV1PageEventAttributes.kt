/*
 * Carries the attributes of a related-products button click: the triggering product ID and the
 * product count. They are serialized under the keys TOTAL_PRODUCTS and TRIGGER_PRODUCT_ID.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class RelatedProductsButtonClickedEventV1PageEventAttributes(
    @SerialName("TOTAL_PRODUCTS")
    val totalProducts: Int,
    @SerialName("TRIGGER_PRODUCT_ID")
    val triggerProductID: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelatedProductsButtonClickedEventV1PageEventAttributes) return false

        if (totalProducts != other.totalProducts) return false
        if (triggerProductID != other.triggerProductID) return false

        return true
    }

    /**
     * Computes 31 * totalProducts.hashCode() + triggerProductID.hashCode(). Since Int.hashCode
     * returns the value itself, a count of 2 contributes 62 before the ID's hash is added.
     */
    override fun hashCode(): Int {
        var result = totalProducts.hashCode()
        result = 31 * result + triggerProductID.hashCode()
        return result
    }

    override fun toString(): String {
        return "RelatedProductsButtonClickedEventV1PageEventAttributes(totalProducts=$totalProducts, triggerProductID=$triggerProductID)"
    }
}
