package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * group_id may be absent and defaults to null, while method and proposition_type must always be
 * supplied.
 */
@Serializable
data class SelectDeliveryDestinationEventV2(
  @SerialName("group_id")
  val groupID: String? = null,
  val method: DeliveryMethod,
  @SerialName("proposition_type")
  val propositionType: PropositionType,
) : GoogleAnalyticsEvent {
  // Declared outside the constructor so it is serialized but left out of equals, hashCode and toString.
  override val event: String = "select_delivery_destination"
}
