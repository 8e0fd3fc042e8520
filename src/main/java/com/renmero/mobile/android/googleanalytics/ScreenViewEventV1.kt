/*
 * Models a screen-view analytics event whose camel-case properties are serialized under snake_case
 * keys. Only screenName is required; every other field defaults to null.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScreenViewEventV1(
    @SerialName("banner_id")
    val bannerID: String? = null,
    @SerialName("banner_name")
    val bannerName: String? = null,
    @SerialName("cart_value")
    val cartValue: Double? = null,
    @SerialName("customer_id")
    val customerID: String? = null,
    @SerialName("is_logged_in")
    val isLoggedIn: Boolean? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String? = null,
    @SerialName("page_type")
    val pageType: String? = null,
    @SerialName("region_id")
    val regionID: String? = null,
    @SerialName("region_name")
    val regionName: String? = null,
    @SerialName("screen_name")
    val screenName: String,
    @SerialName("transaction_type")
    val transactionType: String? = null,
) : GoogleAnalyticsEvent {
    /**
     * Callers cannot set this value. kotlinx.serialization treats its initializer as a default, so
     * it is written only when the format encodes defaults.
     */
    override val event: String = "screen_view"
}
