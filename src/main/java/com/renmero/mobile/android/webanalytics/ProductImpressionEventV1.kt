/*
 * Serializable product impression event that holds a list of products and an optional page event
 * ID, which is written under the key pageEventId. It implements EventTyped through its eventType
 * property.
 */
package com.renmero.mobile.android.webanalytics

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
public data class ProductImpressionEventV1 (

  @SerialName("pageEventId")
  public val pageEventID: String? = null,

  public val products: List<ProductImpressionEventV1Product>,

) : EventTyped {

  @Transient
  public val category: String = "product_impression"

  // Always written, even when it still holds the default
  @EncodeDefault
  override val eventType: String = "productImpressionEventV3"

}
