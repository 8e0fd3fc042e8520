/*
 * Describes an add-to-regulars analytics event whose six payload properties are each mapped to a
 * JSON key. The event name is fixed in the class body rather than passed in.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AddToRegularsEventV1 (

	@SerialName("frequency")
    val frequency: String,

	@SerialName("id")
    val id: String,

	@SerialName("index")
    val index: Double,

	@SerialName("list")
    val list: String,

	@SerialName("name")
    val name: String,

	@SerialName("quantity")
    val quantity: Double
) : GoogleAnalyticsEvent {

	/**
	 * Not a constructor parameter, so callers cannot override it and every instance reports
	 * add_to_regulars.
	 */
	@SerialName("event")
    override val event: String = "add_to_regulars"
}
