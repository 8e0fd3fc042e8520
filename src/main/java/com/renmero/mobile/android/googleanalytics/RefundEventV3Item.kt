/*
 * Describes one refunded item as a serializable value, with snake_case wire names for its id,
 * name, refund reason and optional seller. Equality and hashing check all five fields in the same
 * order. Seller stays null when it is not supplied.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class RefundEventV3Item(
    @SerialName(value = "item_id")
    public val itemID: String,

    @SerialName(value = "item_name")
    public val itemName: String,

    public val quantity: Double,

    @SerialName(value = "refund_reason")
    public val refundReason: String,

    @SerialName(value = "seller_id")
    public val sellerID: String? = null
) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundEventV3Item) return false
        if (this.itemID != other.itemID) return false
        if (this.itemName != other.itemName) return false
        // compareTo makes a NaN quantity match another NaN while keeping 0.0 and -0.0 apart, which
        // agrees with quantity.hashCode().
        if (this.quantity.compareTo(other.quantity) != 0) return false
        if (this.refundReason != other.refundReason) return false
        if (this.sellerID != other.sellerID) return false
        return true
    }

    public override fun hashCode(): Int {
        var result = itemID.hashCode()
        result = result * 31 + itemName.hashCode()
        result = result * 31 + quantity.hashCode()
        result = result * 31 + refundReason.hashCode()
        // Kotlin's nullable hashCode() extension returns 0 when sellerID is null, so an item
        // without a seller still hashes.
        result = result * 31 + sellerID.hashCode()
        return result
    }

    public override fun toString(): String {
        return "RefundEventV3Item(itemID=" + itemID + ", itemName=" + itemName + ", quantity=" + quantity + ", refundReason=" + refundReason + ", sellerID=" + sellerID + ')'
    }
}
