package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Refund details.
 *
 * @property itemID Product ID
 * @property itemName Product name
 * @property quantity The number of items refunded
 * @property refundReason The reason for the refund
 * @property sellerID Seller ID
 */
@Serializable
public data class RefundEventV1Item(
    @SerialName("item_id")
    public val itemID: String,
    @SerialName("item_name")
    public val itemName: String,
    public val quantity: Double,
    @SerialName("refund_reason")
    public val refundReason: String,
    @SerialName("seller_id")
    public val sellerID: String? = null,
)
