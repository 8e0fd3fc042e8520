/*
 * Analytics event for viewing items, holding the currency as a plain string and an optional item
 * list. The equals, hashCode and toString overrides cover both fields.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public class ViewItemEventV3(
  public val currency: String,
  public val items: List<ViewItemEventV3Item>? = null,
) : GoogleAnalyticsEvent {
  override val event: String = "view_item"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewItemEventV3) return false

    return when {
      currency != other.currency -> false
      items != other.items -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    var result = currency.hashCode()
    // A null items list contributes 0, so a missing list never throws here.
    result = 31 * result + (items?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ViewItemEventV3(currency=$currency, items=$items)"
  }
}
