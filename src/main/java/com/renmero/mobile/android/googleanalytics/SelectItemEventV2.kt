/*
 * Analytics event for selecting an item, carrying a currency and an optional item list. Equality,
 * hashing and text form are written by hand over those two fields, so two events with equal fields
 * compare and hash alike.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public class SelectItemEventV2(
  public val currency: Currency,
  public val items: List<SelectItemEventV2Item>? = null,
) : GoogleAnalyticsEvent {
  override val event: String = "select_item"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SelectItemEventV2) return false

    return when {
      currency != other.currency -> false
      items != other.items -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    var result = currency.hashCode()
    // A null items list adds 0 to the hash, combined with the currency hash by the usual
    // multiplier of 31.
    result = 31 * result + (items?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SelectItemEventV2(currency=$currency, items=$items)"
  }
}
