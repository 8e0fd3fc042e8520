/*
 * Describes one wishlist item for an analytics payload, with its ID, list name and name serialized
 * under snake_case keys.
 */
package com.renmero.mobile.android.googleanalytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The null defaults let quantity and seller_id be absent when decoding.
 */
@Serializable
public data class AddToWishlistEventV1Item(
  public val index: Double,
  @SerialName(value = "item_id")
  public val itemID: String,
  @SerialName(value = "item_list_name")
  public val itemListName: String,
  @SerialName(value = "item_name")
  public val itemName: String,
  public val quantity: Double? = null,
  @SerialName(value = "seller_id")
  public val sellerID: String? = null,
)
