package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys unchanged, and index and quantity are Double even for
 * whole numbers.
 */
@Serializable
public data class UpdateRegularsEventV1(
  public val frequency: String,
  public val id: String,
  public val index: Double,
  public val list: String,
  public val name: String,
  public val quantity: Double,
) : GoogleAnalyticsEvent {
  // Kept out of the constructor so equals, hashCode and toString ignore it.
  override val event: String = "update_regulars"
}
