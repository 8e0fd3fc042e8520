/*
 * Describes a checkout_walk analytics event whose fields are all optional, with two properties
 * serialized under snake_case keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let callers set only the fields they have.
 */
@Serializable
data class CheckoutWalkEventV1(
    val currency: Currency? = null,
    @SerialName("group_id")
    val groupID: String? = null,
    val index: Double? = null,
    val name: String? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String? = null,
    val value: Double? = null,
) : GoogleAnalyticsEvent {
    // Serialized, but not part of equals, hashCode or toString
    override val event: String = "checkout_walk"
}
