package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * With no SerialName, id, index and name become the serialized keys unchanged.
 */
@Serializable
public data class ViewMenuCampaignEventV1(
  public val id: String,
  public val index: Double,
  public val name: String,
) : GoogleAnalyticsEvent {
  // Kept out of the constructor so equals, hashCode and toString ignore it.
  override val event: String = "view_menu_campaign"
}
