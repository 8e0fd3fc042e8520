package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class BeginCheckoutEventV3(
    val currency: String,
    @SerialName("event_link") val eventLink: String,
    @SerialName("group_id") val groupID: String? = null,
    val items: List<BeginCheckoutEventV3Item>? = null,
    @SerialName("osp_transaction_id") val ospTransactionID: String,
    val value: Double,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "begin_checkout"
}
