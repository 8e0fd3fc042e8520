/*
 * Analytics event for a recipe collection card being viewed, with the card's id, numeric index,
 * list and name. Equality and hashing are written out field by field over all four.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.Serializable

@Serializable
public class ViewRecipeCollectionCardEventV1(
  public val id: String,
  public val index: Double,
  public val list: String,
  public val name: String,
) : GoogleAnalyticsEvent {
  override val event: String = "view_recipe_collection_card"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewRecipeCollectionCardEventV1) return false

    return when {
      id != other.id -> false
      // compareTo gives a total order, unlike ==, so two NaN indexes count as equal, consistent
      // with index.hashCode below.
      index.compareTo(other.index) != 0 -> false
      list != other.list -> false
      name != other.name -> false
      else -> true
    }
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + index.hashCode()
    result = 31 * result + list.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "ViewRecipeCollectionCardEventV1(id=$id, index=$index, list=$list, name=$name)"
  }
}
