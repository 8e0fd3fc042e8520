/*
 * Describes a select-item analytics event with a currency and an optional item list. The list
 * defaults to null, so callers may omit it.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SelectItemEventV1 (

	@SerialName("currency")
    val currency: SelectItemEventV1Currency,

	@SerialName("items")
    val items: List<SelectItemEventV1Item>? = null
) : GoogleAnalyticsEvent {

	/**
	 * A constant name that construction cannot change.
	 */
	@SerialName("event")
    override val event: String = "select_item"
}
