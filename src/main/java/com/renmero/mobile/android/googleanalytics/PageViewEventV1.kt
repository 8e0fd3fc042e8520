package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class PageViewEventV1(
    val isLoggedIn: Boolean? = null,
    @SerialName("retailer_customer_id") val retailerCustomerID: String? = null,
    @SerialName("screen_name") val screenName: String,
    @SerialName("transaction_id") val transactionID: String? = null,
) : GoogleAnalyticsEvent {
    // Declared in the body so it is serialized but left out of equals, hashCode and toString.
    override val event: String = "page_view"
}
