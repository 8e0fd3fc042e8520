/*
 * Analytics event for sharing a recipe, identified by id and name under the fixed event name
 * share_recipe; equality compares both fields.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public class ShareRecipeEventV1(
  public val id: String,
  public val name: String,
) : GoogleAnalyticsEvent {
  override val event: String = "share_recipe"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ShareRecipeEventV1) return false

    return when {
      id != other.id -> false
      name != other.name -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Combines the two field hashes with multiplier 31, so equal id and name always give equal
    // hashes.
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "ShareRecipeEventV1(id=$id, name=$name)"
  }
}
