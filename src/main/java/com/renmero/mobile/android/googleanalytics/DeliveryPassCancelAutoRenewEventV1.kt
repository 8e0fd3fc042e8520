/*
 * Describes the cancel-auto-renew analytics event for a delivery pass, with a currency, an id and
 * a price.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeliveryPassCancelAutoRenewEventV1 (

	@SerialName("currency")
    val currency: DeliveryPassCancelAutoRenewEventV1Currency,

	@SerialName("id")
    val id: String,

	@SerialName("price")
    val price: Double
) : GoogleAnalyticsEvent {

	/**
	 * Set in the body, so each instance carries the same fixed name.
	 */
	@SerialName("event")
    override val event: String = "delivery_pass_cancel_auto_renew"
}
