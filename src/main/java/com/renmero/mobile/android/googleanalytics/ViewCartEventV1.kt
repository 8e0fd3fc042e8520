package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * groupID and items default to null, so input lacking those keys still decodes; every other
 * constructor field is required.
 */
@Serializable
public data class ViewCartEventV1(
    @SerialName("cart_value") val cartValue: Double,
    val currency: Currency3,
    @SerialName("event_link") val eventLink: String,
    @SerialName("group_id") val groupID: String? = null,
    val items: List<ViewCartEventV1Item>? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    val type: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "view_cart"
}
