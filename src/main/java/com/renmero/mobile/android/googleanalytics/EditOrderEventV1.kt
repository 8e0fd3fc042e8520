package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encoded keys are snake_case; "group_id" may be absent, while "osp_transaction_id" is always
 * required.
 */
@Serializable
data class EditOrderEventV1(
    @SerialName("group_id")
    val groupID: String? = null,
    @SerialName("osp_transaction_id")
    val ospTransactionID: String,
) : GoogleAnalyticsEvent {
    // Declared in the body so it stays out of equals, hashCode and toString.
    override val event: String = "edit_order"
}
